/*
 * Lists RelateGoodsBean entries from GoodsInfosBean in a ListView. getView reuses the
 * item_hotel_list row layout and keeps a ButterKnife-bound holder in the row tag. On each call it
 * loads the image URL through Glide and sets the name and raw price text.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.GoodsInfosBean;

import java.util.List;

/*商品详情侧拉栏：同店铺的相关商品*/
public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsInfosBean.DatasBean.RelateGoodsBean> list;

    public GoodsListAdapter(Context context, List<GoodsInfosBean.DatasBean.RelateGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Unlike GoodsCommentAdapter there is no null check here. The list given to the
        // constructor must be non-null, or getCount throws NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // finish loading the previous item's picture.
        Glide.with(context).load(list.get(position).getGoods_image_url()).into(viewHolder.ivItemHotelIcon);
        viewHolder.tvItemHotelName.setText(list.get(position).getGoods_name());
        // The price string is shown as received, with no currency sign or formatting.
        viewHolder.tvItemHotelPrice.setText(list.get(position).getGoods_price());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_item_hotel_icon)
        ImageView ivItemHotelIcon;
        @Bind(R.id.tv_item_hotel_name)
        TextView tvItemHotelName;
        @Bind(R.id.tv_item_hotel_price)
        TextView tvItemHotelPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
