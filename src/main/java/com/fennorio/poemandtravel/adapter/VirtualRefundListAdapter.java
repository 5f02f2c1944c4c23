/*
 * Binds virtual-goods orders to rows inflated from item_virtual_pay, reusing that layout while
 * hiding both of its buttons. getView fills a cached ViewHolder from the order at the given
 * position. It shows the state, image, names, price, order number, date and quantity. There are no
 * click listeners, so rows are display-only. The caller's list is kept by reference.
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

public class VirtualRefundListAdapter extends BaseAdapter {
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Context context;
    /**
     * Shared by all rows; formats dates as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Takes no listeners, unlike the sibling order adapters.
     */
    public VirtualRefundListAdapter(Context context, List<VirrualOrderListBean.DatasBean
            .OrderListBean> listBeanList) {
        this.listBeanList = listBeanList;
        this.context = context;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged to refresh the list.
     */
    public void setListBeanList(List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return listBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and cache child views only when no recycled row is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_virtual_pay, null);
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
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.indentType.setText(listBeanList.get(position).getOrder_state_text());
        Glide.with(context).load(listBeanList.get(position).getGoods_image_url()).into(viewHolder.goodsIcon);
        viewHolder.goodsName.setText(listBeanList.get(position).getGoods_name());
        viewHolder.storeName.setText(listBeanList.get(position).getStore_name());
        viewHolder.indentPrice.setText("￥" + listBeanList.get(position).getOrder_amount());
        viewHolder.indentName.setText(listBeanList.get(position).getOrder_sn());
        // Seconds from add_time are multiplied by 1000 for Date, e.g. "90" gives 90000 ms. A null
        // or non-numeric value throws NumberFormatException.
        viewHolder.indentDate.setText("日期：" + simpleDateFormat.format(new Date(Long.parseLong
                (listBeanList.get(position).getAdd_time()) * 1000)));
        viewHolder.goodsNums.setText("x" + listBeanList.get(position).getGoods_num());
        // Both buttons are hidden on every bind, so the shared layout's buttons never appear in
        // this list, whatever the layout sets by default.
        viewHolder.tvCancel.setVisibility(View.GONE);
        viewHolder.tvPay.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Cached child views; only those assigned in getView are set.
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
        TextView tvPay, tvCancel;
    }


}
