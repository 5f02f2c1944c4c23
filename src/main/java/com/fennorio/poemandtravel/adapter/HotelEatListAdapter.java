/*
 * Gives a list widget one row per goods entry and fills item_hotel_list with that entry's name,
 * price, image, jingle text, star score and evaluation count. getView inflates a row only when no
 * recycled view is passed in. It stores a new ViewHolder as the row's tag, and the holder's
 * constructor binds its fields through ButterKnife. The list given to the constructor is kept by
 * reference, and its size is the row count.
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
import com.fennorio.poemandtravel.activity.HotelEatListBean;

import java.util.List;

public class HotelEatListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on each getCount and getView call, so changes made to this list appear in rows built
     * afterwards.
     */
    private List<HotelEatListBean.DatasBean.GoodsListBean> goods_list;

    public HotelEatListAdapter(Context context, List<HotelEatListBean.DatasBean.GoodsListBean> goods_list) {
        this.context = context;
        this.goods_list = goods_list;
    }

    @Override
    public int getCount() {
        return goods_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the goods entry; the entry is reached only
        // through goods_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the XML root are not resolved against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Runs for new and recycled rows alike. A recycled view comes from this adapter, so its
        // tag is a ViewHolder.
        viewHolder= (ViewHolder) convertView.getTag();

        //为itemView绑定数据
        viewHolder.tvItemHotelName.setText(goods_list.get(position).getGoods_name());
        viewHolder.tvItemHotelPrice.setText(goods_list.get(position).getGoods_price());
        Glide.with(context).load(goods_list.get(position).getGoods_image_url()).into(viewHolder.ivItemHotelIcon);
        viewHolder.tvItemHotelAdress.setText(goods_list.get(position).getGoods_jingle());
        // Appends 分 to the star value; a star value of 4 shows as 4分.
        viewHolder.tvItemHotelScore.setText(goods_list.get(position).getEvaluation_good_star() + "分");
        // Set on every row, so a recycled row stays hidden too. INVISIBLE keeps the label's space
        // in the layout.
        viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
        // Count followed by 人评价; 12 evaluations show as 12人评价.
        viewHolder.tvItemHotelEvaluate.setText(goods_list.get(position).getEvaluation_count() + "人评价");
        return convertView;
    }

    /**
     * Keeps the row's views so that rebinding a recycled row needs no lookups. The binder class
     * fills these package-visible fields.
     */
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
            ButterKnife.bind(this, view);
        }
    }
}
