/*
 * Feeds an expandable list of orders: each group row is one order, and each child row is one goods
 * entry from that order's extend_order_goods list. getGroupView and getChildView inflate a row
 * only when no recycled view is passed in. They keep a holder in the view's tag and then fill text
 * and images from the backing list. getChildType splits children into two layouts, and the last
 * goods of an order gets the variant with refund and complaint buttons. Those buttons carry the
 * group index in their tag, and the two abstract listener classes unpack it and pass it to
 * myOnClick.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.TrueIndentListBean;
import com.fennorio.poemandtravel.utils.MyMath;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

public class TrueIndentCompeletedAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Backing list read by every count, type and view method; group positions index it directly.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans;

    /**
     * Child view type ids; Android expects values from 0 to getChildTypeCount() - 1, and these two
     * meet that.
     */
    final  int  TYPE_1 = 0;
    final  int  TYPE_2 = 1;

    private CancelClickListener cancelClickListener;
    private PayClickListener payClickListener;

    public TrueIndentCompeletedAdapter(Context context, List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans, PayClickListener payClickListener, CancelClickListener cancelClickListener) {
        this.context = context;
        this.orderListBeans = orderListBeans;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;

    }

    /**
     * Swaps the list that all later counts, types and row fills read from.
     */
    public void setOrderListBeans(List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans) {
        this.orderListBeans = orderListBeans;
    }

    @Override
    public int getGroupCount() {
        return orderListBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return orderListBeans.get(groupPosition).getExtend_order_goods().size();
    }

    /**
     * Group and child objects are only the boxed positions, not order data, so callers must look
     * entries up in the list themselves.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they do not stay with an entry when the list changes, which is
     * what returning false reports.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row gets its holder stored as the tag. A recycled row already has one, so the
        // next line reads the tag on both paths.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_true_indent_group, null);
            GroupViewHolder groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
        // Labels are prefixed with order-number and order-total text, and the total gets a yuan
        // suffix.
        groupViewHolder.indentCode.setText("订单编号：" + orderListBeans.get(groupPosition).getOrder_sn());
        groupViewHolder.indentType.setText(orderListBeans.get(groupPosition).getState_desc());
        groupViewHolder.storeName.setText(orderListBeans.get(groupPosition).getStore_name());
        groupViewHolder.indentPrice.setText("订单总计：" + orderListBeans.get(groupPosition).getGoods_amount() + "元");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is worked out before inflation. The list hands back a recycled convertView only
        // for the same type, so it can be cast to the matching holder class.
        int type = getChildType(groupPosition, childPosition);
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        // Exactly one of viewHolder and viewHolder1 is non-null after this block, chosen by type,
        // and the final switch uses only that one.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            switch (type) {
                case TYPE_1:
                    // Inflating with a null parent means the root layout params from the item XML
                    // are not applied.
                    convertView = inflater.inflate(R.layout.item_true_indent_child, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;

                case TYPE_2:
                    convertView = inflater.inflate(R.layout.item_true_indent_child_, null);
                    viewHolder1 = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder1);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;

                case TYPE_2:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        // Both branches show the goods image, name, unit price and quantity. They hide the
        // price-up, price-logo and price views with INVISIBLE, which keeps their space in the
        // layout.
        switch (type) {
            case TYPE_1:
                Glide.with(context).load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url()).into(viewHolder.ivItemHotelIcon);
                viewHolder.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                viewHolder.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()), Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));
                viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelPrice.setVisibility(View.INVISIBLE);
                // Buttons are tagged with the group index, not the child index, so the listener
                // reports which order was tapped. The tag is set again on each bind because a
                // recycled row may have come from another group.
                viewHolder.tvPay.setTag(groupPosition);
                // The pay button is relabelled as a refund request, and the cancel button as a
                // complaint.
                viewHolder.tvPay.setText("申请退款");
                viewHolder.tvPay.setOnClickListener(payClickListener);
                viewHolder.tvCancel.setText("立即投诉");
                viewHolder.tvCancel.setTag(groupPosition);
                viewHolder.tvCancel.setOnClickListener(cancelClickListener);
                break;

            case TYPE_2:
                Glide.with(context).load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url()).into(viewHolder1.ivItemHotelIcon);
                viewHolder1.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                viewHolder1.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                viewHolder1.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder1.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()), Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));
                viewHolder1.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder1.tvItemHotelPrice.setVisibility(View.INVISIBLE);
                break;
        }
        return convertView;
    }

    /**
     * Returning false keeps child rows from being selected or reported through child-click
     * callbacks; the row buttons still handle their own clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Must match the number of distinct values getChildType returns, so the list keeps a separate
     * recycle pool for each layout.
     */
    @Override
    public int getChildTypeCount() {

        return 2;
    }

    /**
     * Only the last child of each group is TYPE_1. For an order with three goods, positions 0 and
     * 1 give 0 + 1 != 3 and 1 + 1 != 3, so they are TYPE_2. Position 2 gives 3 == 3, so it is
     * TYPE_1.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return childPosition + 1 == orderListBeans.get(groupPosition).getExtend_order_goods().size() ? TYPE_1 : TYPE_2;
    }

    static class GroupViewHolder {
        @Bind(R.id.store_icon)
        ImageView storeIcon;
        @Bind(R.id.store_name)
        TextView storeName;
        @Bind(R.id.indent_type)
        TextView indentType;
        @Bind(R.id.indent_code)
        TextView indentCode;
        @Bind(R.id.indent_price)
        TextView indentPrice;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the last-child layout, which adds the cancel and pay buttons.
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
        @Bind(R.id.goods_info)
        PercentLinearLayout goodsInfo;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_pay)
        TextView tvPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the other child rows, with the same views as ViewHolder minus the two buttons.
     */
    static class ViewHolder1 {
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
        @Bind(R.id.goods_info)
        PercentLinearLayout goodsInfo;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //item 的 取消按钮的 点击接口
    public static abstract class CancelClickListener implements View.OnClickListener {

        /**
         * The tag must be an Integer, as getChildView sets it; a view with no tag would fail on
         * unboxing.
         */
        @Override
        public void onClick(View view) {
            myOnClick((Integer) view.getTag(), view);
        }

        /**
         * position is the group index of the order whose row was tapped.
         */
        public abstract void myOnClick(int position, View v);
    }

    /**
     * Unpacks the tag the same way as CancelClickListener, for the pay button that is labelled as
     * a refund request.
     */
    public static abstract class PayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            myOnClick((Integer) view.getTag(), view);
        }

        public abstract void myOnClick(int position, View v);
    }
}
