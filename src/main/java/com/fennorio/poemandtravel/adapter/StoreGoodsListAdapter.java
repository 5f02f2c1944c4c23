/*
 * Shows a list of goods entries as rows of the item_hotel_list layout. getView inflates a row only
 * when no recycled view is passed in, keeps that row's widgets in a ViewHolder stored as its tag,
 * and refills the text and image from the entry at that position on every call. The constructor
 * stores the given list reference, so later changes to that list are what getCount and getView
 * read.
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
import com.fennorio.poemandtravel.entity.StoreGoodsListBean;

import java.util.List;

public class StoreGoodsListAdapter extends BaseAdapter {
    private List<StoreGoodsListBean.DatasBean.GoodsListBean> goods_list;
    private Context context;

    public StoreGoodsListAdapter(Context context,List<StoreGoodsListBean.DatasBean.GoodsListBean> goods_list) {
        this.context = context;
        this.goods_list=goods_list;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw as soon as the list view asks for
        // the count.
        return goods_list.size();
    }

    @Override
    public Object getItem(int position) {
        return goods_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row reuse its bound widgets without
            // looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every shown field is written on each call, because a recycled row still holds the
        // previous entry's values.
        viewHolder.tvItemHotelName.setText(goods_list.get(position).getGoods_name());
        viewHolder.tvItemHotelPrice.setText(goods_list.get(position).getGoods_price());
        // The score gets a suffix; a star value of 5 shows as "5分", and an evaluation count of 12
        // below shows as "12人评价".
        viewHolder.tvItemHotelScore.setText(goods_list.get(position).getEvaluation_good_star()+"分");
        viewHolder.tvItemHotelAdress.setText(goods_list.get(position).getGoods_jingle());
        viewHolder.tvItemHotelEvaluate.setText(goods_list.get(position).getEvaluation_count()+"人评价");
        // Glide ties the load to the context's lifecycle, and loading into a reused ImageView
        // replaces any earlier request for that view.
        Glide.with(context)
                .load(goods_list.get(position).getGoods_image_url())
                .into(viewHolder.ivItemHotelIcon);
        return convertView;
    }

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
        @Bind(R.id.tv_item_hotel_price_logo)
        TextView tvItemHotelPriceLogo;
        @Bind(R.id.tv_item_hotel_price)
        TextView tvItemHotelPrice;
        @Bind(R.id.tv_item_hotel_price_up)
        TextView tvItemHotelPriceUp;

        ViewHolder(View view) {
            // Fills the fields from the row view passed in; getView reads them only after this
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
