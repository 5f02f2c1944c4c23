/*
 * Binds virtual-goods orders to rows inflated from item_virtual_pay and passes taps on each row's
 * pay and cancel buttons to caller-supplied listeners. getView fills a cached ViewHolder from the
 * order at the given position. It tags both buttons with that position, and the abstract listener
 * classes unbox the tag and hand the subclass an int position. Button text and visibility are
 * never changed here, so each row shows the buttons as the layout defines them. The caller's list
 * is kept by reference and is not copied.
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

public class VirtualPayListAdapter extends BaseAdapter {
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Context context;
    /**
     * One formatter per adapter, reused for every row; the pattern keeps only the day, in the
     * default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CancelClickListener cancelClickListener;
    private PayClickListener payClickListener;

    /**
     * The listeners are shared by all rows; each click identifies its row through the button's
     * tag.
     */
    public VirtualPayListAdapter(Context context, List<VirrualOrderListBean.DatasBean
            .OrderListBean> listBeanList, PayClickListener payClickListener,CancelClickListener cancelClickListener) {
        this.listBeanList = listBeanList;
        this.context = context;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
    }

    /**
     * Only replaces the reference; call notifyDataSetChanged afterwards for the list view to
     * redraw.
     */
    public void setListBeanList(List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException on a null list, so set a list first, even an empty one.
        return listBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and shift when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Without a recycled row, inflate one and cache its children in a ViewHolder on the row's
        // tag, so later binds avoid findViewById.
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
        // Works for both fresh and recycled rows, since every row carries its holder as its tag.
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.indentType.setText(listBeanList.get(position).getOrder_state_text());
        Glide.with(context).load(listBeanList.get(position).getGoods_image_url()).into(viewHolder.goodsIcon);
        viewHolder.goodsName.setText(listBeanList.get(position).getGoods_name());
        viewHolder.storeName.setText(listBeanList.get(position).getStore_name());
        viewHolder.indentPrice.setText("￥" + listBeanList.get(position).getOrder_amount());
        viewHolder.indentName.setText(listBeanList.get(position).getOrder_sn());
        // add_time holds seconds and Date wants milliseconds, so "90" becomes 90000. A null or
        // non-numeric value throws NumberFormatException during binding.
        viewHolder.indentDate.setText("日期：" + simpleDateFormat.format(new Date(Long.parseLong
                (listBeanList.get(position).getAdd_time()) * 1000)));
        viewHolder.goodsNums.setText("x" + listBeanList.get(position).getGoods_num());
        viewHolder.tvPay.setOnClickListener(payClickListener);
        // Rebinding the tag on each call keeps a recycled button pointing at its current row, not
        // its previous one.
        viewHolder.tvPay.setTag(position);
        viewHolder.tvCancel.setOnClickListener(cancelClickListener);
        viewHolder.tvCancel.setTag(position);

        return convertView;
    }

    /**
     * Caches the row's child views; the fields not assigned in getView stay null.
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

    public static abstract class CancelClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Unboxes the position tag. A null tag throws NullPointerException and a non-Integer
            // tag throws ClassCastException.
            myOnClick((Integer) v.getTag(), v);
        }

        /**
         * Implementations receive the row position and map it back to an order in their own list.
         */
        public abstract void myOnClick(int position, View v);

    }

    public static abstract class PayClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Same tag-to-position conversion as the cancel listener.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);

    }


}
