/*
 * Binds completed virtual-goods orders to rows inflated from item_virtual_pay and passes clicks on
 * the two row buttons to caller-supplied listeners. getView fills a cached ViewHolder from the
 * order at the given position and tags each button with that position. The abstract listener
 * classes read that tag back and hand the subclass an int position. The pay button is relabelled
 * to ask for a review and is hidden once the order's evaluation state is "1". The cancel button
 * becomes a complaint button and is hidden once the order has been complained about. The adapter
 * keeps the caller's list by reference and does not copy it.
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

public class VirtualCompleteListAdapter extends BaseAdapter {
    private List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList;
    private Context context;
    /**
     * Created once per adapter and reused for every row; the yyyy-MM-dd pattern keeps only the
     * calendar day, in the device's default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CancelClickListener cancelClickListener;
    private PayClickListener payClickListener;

    /**
     * One listener instance serves every row, because each click takes its row position from the
     * button's tag, not from the listener.
     */
    public VirtualCompleteListAdapter(Context context, List<VirrualOrderListBean.DatasBean
            .OrderListBean> listBeanList, PayClickListener payClickListener,CancelClickListener cancelClickListener) {
        this.listBeanList = listBeanList;
        this.context = context;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
    }

    /**
     * Only swaps the reference; the attached list view redraws only after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setListBeanList(List<VirrualOrderListBean.DatasBean.OrderListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, so a list must be set first, even an empty
        // one.
        return listBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. Inflate one and store its
        // looked-up children in a ViewHolder on the row's tag, so later binds skip findViewById.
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
        // Read the holder back on both paths; a recycled row still carries the holder stored when
        // it was first inflated.
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.indentType.setText(listBeanList.get(position).getOrder_state_text());
        Glide.with(context).load(listBeanList.get(position).getGoods_image_url()).into(viewHolder.goodsIcon);
        viewHolder.goodsName.setText(listBeanList.get(position).getGoods_name());
        viewHolder.storeName.setText(listBeanList.get(position).getStore_name());
        viewHolder.indentPrice.setText("￥" + listBeanList.get(position).getOrder_amount());
        viewHolder.indentName.setText(listBeanList.get(position).getOrder_sn());
        // add_time is a string of seconds since the epoch, multiplied by 1000 for Date's
        // milliseconds (for example "90" becomes 90000). A null or non-numeric string makes
        // parseLong throw NumberFormatException, and the row fails to bind.
        viewHolder.indentDate.setText("日期：" + simpleDateFormat.format(new Date(Long.parseLong
                (listBeanList.get(position).getAdd_time()) * 1000)));
        viewHolder.goodsNums.setText("x" + listBeanList.get(position).getGoods_num());
        viewHolder.tvPay.setOnClickListener(payClickListener);
        // The position tag is rewritten on every bind, not only at inflation, so a recycled button
        // reports its current row rather than the one it showed before.
        viewHolder.tvPay.setTag(position);
        // Both labels are set on every bind, overriding whatever text the shared item_virtual_pay
        // layout gives these buttons.
        viewHolder.tvPay.setText("立即评价");
        viewHolder.tvCancel.setOnClickListener(cancelClickListener);
        viewHolder.tvCancel.setTag(position);
        viewHolder.tvCancel.setText("投诉");
        // recycled rows may carry a hidden button from an earlier item
        if ("1".equals(listBeanList.get(position).getEvaluation_state())){
            // Only an evaluation_state of exactly "1" hides the review button. Any other value,
            // including null, shows it, because the constant sits on the left of equals.
            viewHolder.tvPay.setVisibility(View.GONE);
        } else {
            viewHolder.tvPay.setVisibility(View.VISIBLE);
        }
        // is_complain true hides the complaint button; false shows it again.
        if (listBeanList.get(position).isIs_complain()){
            viewHolder.tvCancel.setVisibility(View.GONE);
        } else {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the child views found at inflation; only the fields assigned in getView are ever set.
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
            // Unboxes the Integer tag written in getView. A clicked view with a null tag throws
            // NullPointerException; one with a non-Integer tag throws ClassCastException.
            myOnClick((Integer) v.getTag(), v);
        }

        /**
         * Receives the row position and the clicked view, so the subclass can look up the order in
         * its own copy of the list.
         */
        public abstract void myOnClick(int position, View v);

    }

    public static abstract class PayClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Same position unboxing as the cancel listener, with the same need for an Integer
            // tag.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);

    }


}
