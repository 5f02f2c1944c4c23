/*
 * Shows a list of goods as hotel-style rows, one for each entry of the given list. getView reuses
 * the holder tagged on a row, loads the image with placeholder and error images, and fills the
 * name, jingle text, evaluation count, price and star score from the entry. setShop_list only
 * swaps the list reference, so the rows on screen change once the list view next asks the adapter
 * for its count and views.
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
import com.fennorio.poemandtravel.entity.ShopListBean;

import java.util.List;

/**
 * shop list 适配器
 */
public class ShopListAdapter extends BaseAdapter {
    private Context context;
    private List<ShopListBean.DatasEntity.GoodsListEntity> shop_list;

    public ShopListAdapter(Context context, List<ShopListBean.DatasEntity.GoodsListEntity> shop_list) {
        this.context = context;
        this.shop_list = shop_list;
    }

    public void setShop_list(List<ShopListBean.DatasEntity.GoodsListEntity> shop_list) {
        this.shop_list = shop_list;
    }

    @Override
    public int getCount() {
        return shop_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entry; data must be read from shop_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry is read before the view is prepared, so an out-of-range position fails before
        // any inflation.
        ShopListBean.DatasEntity.GoodsListEntity goodsListEntity=shop_list.get(position);
        // A new row gets its holder stored as its tag, and a recycled row keeps the holder from
        // its first inflation, so the lookup below serves both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        Glide.with(context).load(goodsListEntity.getGoods_image_url())
                .placeholder(R.mipmap.wating_loading)
                .error(R.mipmap.error_loading).into(viewHolder.ivItemHotelIcon);
        viewHolder.tvItemHotelAdress.setText(goodsListEntity.getGoods_jingle());
        viewHolder.tvItemHotelName.setText(goodsListEntity.getGoods_name());
        // A count of exactly "0" shows 暂无评价, and any other value such as "12" reads 共有12人评价; a
        // null count throws here.
        if (goodsListEntity.getEvaluation_count().equals("0")) {
            viewHolder.tvItemHotelEvaluate.setText("暂无评价");
        } else {
            viewHolder.tvItemHotelEvaluate.setText("共有" + goodsListEntity.getEvaluation_count() + "人评价");
        }
        // A null or empty price hides the two price labels and shows 暂无报价 instead of an amount.
        // Rows are recycled, so a priced row shows the labels again.
        if (goodsListEntity.getGoods_price() == null || "".equals(goodsListEntity.getGoods_price())) {
            viewHolder.tvItemHotelPriceUP.setVisibility(View.INVISIBLE);
            viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
            viewHolder.tvItemHotelPrice.setText("暂无报价");
        } else {
            viewHolder.tvItemHotelPriceUP.setVisibility(View.VISIBLE);
            viewHolder.tvItemHotelPriceLogo.setVisibility(View.VISIBLE);
            viewHolder.tvItemHotelPrice.setText(goodsListEntity.getGoods_price());
        }
        // The star value is shown with 分 appended, so a score of 4.5 appears as 4.5分.
        viewHolder.tvItemHotelScore.setText(goodsListEntity.getEvaluation_good_star() + "分");
        return convertView;
    }

    //    viewholder
    static class ViewHolder {
        @Bind(R.id.iv_item_hotel_icon)
        ImageView ivItemHotelIcon;
        @Bind(R.id.tv_item_hotel_name)
        TextView tvItemHotelName;
        @Bind(R.id.tv_item_hotel_score)
        TextView tvItemHotelScore;
        @Bind(R.id.tv_item_hotel_evaluate)
        TextView tvItemHotelEvaluate;
        @Bind(R.id.tv_item_hotel_adress)
        TextView tvItemHotelAdress;
        @Bind(R.id.tv_item_hotel_price_up)
        TextView tvItemHotelPriceUP;
        @Bind(R.id.tv_item_hotel_price)
        TextView tvItemHotelPrice;
        @Bind(R.id.tv_item_hotel_price_logo)
        TextView tvItemHotelPriceLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
