/*
 * Banner that draws each BannerItem as a picture only; the title is never read here.
 */
package com.fennorio.poemandtravel.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/*只显示图片的轮播图*/
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {
    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        // Creates a new center-cropped ImageView on each call, filled asynchronously by Glide from
        // the mDatas entry at that position.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(mDatas.get(position).imgUrl).into(imageView);
        return imageView;
    }
}
