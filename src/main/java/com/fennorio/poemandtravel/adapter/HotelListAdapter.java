/*
 * Supplies one row per store to a list widget, filling item_hotel_list with the store's label
 * image, address, name, evaluation count, lowest price and star score. getView reuses rows through
 * a ViewHolder kept in each view's tag. It loads the image with Glide, and picks the texts and
 * label visibility for each row from the store's values. setStore_list swaps in a new list, which
 * the next getCount or getView call reads; nothing here asks the widget to refresh.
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
import com.fennorio.poemandtravel.entity.HotelListBean;

import java.util.List;

public class HotelListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and must be non-null whenever the widget asks for the count or a row.
     */
    private List<HotelListBean.DatasEntity.StoreListEntity> store_list;

    public HotelListAdapter(Context context, List<HotelListBean.DatasEntity.StoreListEntity> store_list) {
        this.context = context;
        this.store_list = store_list;
    }

    /**
     * Only replaces the reference. The widget still needs to be told the data changed before it
     * rebuilds rows from the new list.
     */
    public void setStore_list(List<HotelListBean.DatasEntity.StoreListEntity> store_list) {
        this.store_list = store_list;
    }

    @Override
    public int getCount() {
        return store_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the store entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before any view work, so a position outside store_list throws before anything is
        // inflated.
        HotelListBean.DatasEntity.StoreListEntity storeListEntity = store_list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout_ attributes are not applied against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Reads the tag on both paths; a recycled row already carries the holder set when it was
        // inflated.
        holder = (ViewHolder) convertView.getTag();
        // Shows wating_loading while the label URL loads and error_loading if the load fails.
        // Calling into on a recycled ImageView replaces any request still running for the row's
        // earlier store.
        Glide.with(context).load(storeListEntity.getStore_label())
                .placeholder(R.mipmap.wating_loading)
                .error(R.mipmap.error_loading)
                .into(holder.ivItemHotelIcon);
        holder.tvItemHotelAdress.setText(storeListEntity.getStore_address());
        holder.tvItemHotelName.setText(storeListEntity.getStore_name());
        // Zero evaluations shows 暂无评价; five shows 共有5人评价. Both branches set the text, so a
        // recycled row never keeps the previous store's count.
        if (storeListEntity.getEval_num() == 0) {
            holder.tvItemHotelEvaluate.setText("暂无评价");
        } else {
            holder.tvItemHotelEvaluate.setText("共有" + storeListEntity.getEval_num() + "人评价");
        }
        // A null or empty price both count as having no quote. In that case the price-up and
        // price-logo labels are hidden and "暂无报价" takes the price's place; a priced store shows
        // them again, as a recycled row may have hidden them.
        if (storeListEntity.getMin_price() == null || "".equals(storeListEntity.getMin_price())) {
            holder.tvItemHotelPriceUP.setVisibility(View.INVISIBLE);
            holder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
            holder.tvItemHotelPrice.setText("暂无报价");
        } else {
            holder.tvItemHotelPriceUP.setVisibility(View.VISIBLE);
            holder.tvItemHotelPriceLogo.setVisibility(View.VISIBLE);
            holder.tvItemHotelPrice.setText(storeListEntity.getMin_price());
        }
        // Appends 分 to the star value; a store star of 4 gives 4分.
        holder.tvItemHotelScore.setText(storeListEntity.getStore_star() + "分");
        return convertView;
    }

    /**
     * Holds the row's eight views, filled through ButterKnife when the holder is created, so
     * rebinding a recycled row skips view lookups.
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
        @Bind(R.id.tv_item_hotel_price)
        TextView tvItemHotelPrice;
        @Bind(R.id.tv_item_hotel_price_logo)
        TextView tvItemHotelPriceLogo;
        @Bind(R.id.tv_item_hotel_price_up)
        TextView tvItemHotelPriceUP;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
