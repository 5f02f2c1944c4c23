/*
 * Binds virtual-goods orders to rows inflated from item_virtual_use, which also shows each order's
 * exchange code. getView fills a cached ViewHolder from the order at the given position. Only the
 * cancel button is wired up: it is tagged with the row position and given the caller's listener.
 * The abstract CancelClickListener unboxes that tag and passes the position to its subclass. The
 * pay button is looked up but never changed, so it keeps the layout's text and visibility. The
 * caller's list is kept by reference.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.VirrualOrderListBean;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VirtualUseListAdapter extends BaseAdapter {
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Context context;
    /**
     * One formatter for all rows; day precision in the default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CancelClickListener cancelClickListener;

    /**
     * The single cancel listener is shared by every row; clicks carry their row through the view
     * tag.
     */
    public VirtualUseListAdapter(Context context, List<VirrualOrderListBean.DatasBean
            .OrderListBean> listBeanList,CancelClickListener cancelClickListener) {
        this.listBeanList = listBeanList;
        this.context = context;
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Only replaces the reference; the list view redraws once notifyDataSetChanged is called.
     */
    public void setListBeanList(List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the list is null, so set at least an empty list.
        return listBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // When no recycled row is available, inflate item_virtual_use and cache its children,
        // including the code field, in a holder on the row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_virtual_use, null);
            viewHolder = new ViewHolder();
            viewHolder.indentIcon = (TextView) convertView.findViewById(R.id.indent_icon);
            viewHolder.indentName = (TextView) convertView.findViewById(R.id.indent_name);
            viewHolder.indentType = (TextView) convertView.findViewById(R.id.indent_type);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.store_name);
            viewHolder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
            viewHolder.goodsNums = (TextView) convertView.findViewById(R.id.goods_nums);
            viewHolder.indentDate = (TextView) convertView.findViewById(R.id.indent_date);
            viewHolder.indentPrice = (TextView) convertView.findViewById(R.id.indent_price);
            viewHolder.tvPay = (TextView) convertView.findViewById(R.id.tv_pay);
            viewHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
            viewHolder.tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            viewHolder.vrCode = (TextView) convertView.findViewById(R.id.vr_code);
            convertView.setTag(viewHolder);
        }
        // Both fresh and recycled rows reach this line with a holder already on the tag.
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.indentType.setText(listBeanList.get(position).getOrder_state_text());
        Glide.with(context).load(listBeanList.get(position).getGoods_image_url()).into(viewHolder.goodsIcon);
        viewHolder.goodsName.setText(listBeanList.get(position).getGoods_name());
        viewHolder.storeName.setText(listBeanList.get(position).getStore_name());
        viewHolder.indentPrice.setText("￥" + listBeanList.get(position).getOrder_amount());
        viewHolder.indentName.setText(listBeanList.get(position).getOrder_sn());
        // add_time is seconds and Date wants milliseconds, so "90" becomes 90000. A null or
        // non-numeric string throws NumberFormatException.
        viewHolder.indentDate.setText("日期：" + simpleDateFormat.format(new Date(Long.parseLong
                (listBeanList.get(position).getAdd_time()) * 1000)));
        viewHolder.goodsNums.setText("x" + listBeanList.get(position).getGoods_num());
        // A null vr_code is shown as the text null after the label.
        viewHolder.vrCode.setText("兑换码："+listBeanList.get(position).getVr_code());
        viewHolder.tvCancel.setOnClickListener(cancelClickListener);
        // Rewritten on each bind so a recycled button reports its current position.
        viewHolder.tvCancel.setTag(position);

        return convertView;
    }

    /**
     * Caches child views; vrCode exists only in this adapter's holder.
     */
    static class ViewHolder {
        //比例布局
        PercentRelativeLayout prlIndentHead, prlIndentBody, prlOrderInfo;
        //头
        TextView indentIcon, indentName, indentType;
        //身体
        TextView indentPriceIcon;
        ImageView goodsIcon;
        TextView goodsName, storeName, goodsNums, indentPrice, indentDate;
        //底部
        TextView tvPay, tvCancel,vrCode;
    }

    public static abstract class CancelClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set in getView. A null tag throws NullPointerException and
            // any other type throws ClassCastException.
            myOnClick((Integer) v.getTag(), v);
        }

        /**
         * Subclasses receive the row position and the clicked view.
         */
        public abstract void myOnClick(int position, View v);

    }


}
