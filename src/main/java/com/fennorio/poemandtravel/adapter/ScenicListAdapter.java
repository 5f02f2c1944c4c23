/*
 * Shows one hotel row for each entry of store_list in a plain list view. getView inflates a row
 * only when there is none to recycle and keeps a ButterKnife holder in its tag. It then rewrites
 * every field, so a recycled row shows no leftovers. The review count and the price each choose
 * between a real value and a placeholder text.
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

public class ScenicListAdapter extends BaseAdapter {
    private List<HotelListBean.DatasEntity.StoreListEntity> store_list;
    private Context context;
    public ScenicListAdapter(Context context, List<HotelListBean.DatasEntity.StoreListEntity> store_list) {
        this.context = context;
      this.store_list=store_list;
    }

    /**
     * Only swaps the list reference. The list view redraws from it once the caller notifies the
     * adapter, for example with notifyDataSetChanged.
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
        // Returns the position rather than the entry. Callers read store_list for data.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The entry is fetched before the view is set up, so a position outside the list throws
        // before any inflating.
        HotelListBean.DatasEntity.StoreListEntity storeListEntity=store_list.get(position);
        ViewHolder viewHolder=null;
     if (view==null){
         view= LayoutInflater.from(context).inflate(R.layout.item_hotel_list,null);
         viewHolder=new ViewHolder(view);
         view.setTag(viewHolder);
     }
        viewHolder= (ViewHolder) view.getTag();
        // Glide shows the waiting image while the label loads and the error image if loading
        // fails.
        Glide.with(context).load(storeListEntity.getStore_label()).placeholder(R.mipmap.wating_loading).error(R.mipmap.error_loading).into(viewHolder.ivItemHotelIcon);
        viewHolder.tvItemHotelAdress.setText(storeListEntity.getStore_address());
        viewHolder.tvItemHotelName.setText(storeListEntity.getStore_name());
        // A review count of 0 shows the no-reviews text. Otherwise, for example 12 becomes
        // "共有12人评价".
        if (storeListEntity.getEval_num()==0){
            viewHolder.tvItemHotelEvaluate.setText("暂无评价");
        }else {
            viewHolder.tvItemHotelEvaluate.setText("共有"+storeListEntity.getEval_num()+"人评价");
        }
        // The literal comes first in equals, so a null price reaches the null check without
        // throwing. An empty or null price hides the two price markers and shows the no-price text
        // at size 14; a price shows them again at the layout's size 16, as a recycled row may
        // have changed them.
        if ("".equals(storeListEntity.getMin_price())||storeListEntity.getMin_price()==null){
            viewHolder.tvItemHotelPriceUP.setVisibility(View.INVISIBLE);
            viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
            viewHolder.tvItemHotelPrice.setText("暂无报价");
            viewHolder.tvItemHotelPrice.setTextSize(14);
        }else {
            viewHolder.tvItemHotelPriceUP.setVisibility(View.VISIBLE);
            viewHolder.tvItemHotelPriceLogo.setVisibility(View.VISIBLE);
            viewHolder.tvItemHotelPrice.setTextSize(16);
            viewHolder.tvItemHotelPrice.setText(storeListEntity.getMin_price());
        }
        // The star value is shown with 分 appended, for example 4 becomes "4分".
        viewHolder.tvItemHotelScore.setText(storeListEntity.getStore_star()+"分");
        return view;
    }
    /**
     * Holder for one hotel row. The constructor fills all eight fields through ButterKnife.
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
