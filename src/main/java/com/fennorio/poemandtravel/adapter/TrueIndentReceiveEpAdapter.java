/*
 * Shows orders as an expandable list in which each group row is one order, with its store, state,
 * number and total. Each child row is one goods item of that order. One list of order beans is
 * read by every count, type and view method, and setOrderListBeans can swap it. getChildType picks
 * the child layout, and getChildView builds or reuses the matching holder and fills it. On the
 * last item of an order awaiting receipt, getChildView tags two buttons with the group position so
 * the caller's PayClickListener and CancelClickListener get that position back on click.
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

/**
 * 确认收货
 */

public class TrueIndentReceiveEpAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Indexed by group position, and each bean's getExtend_order_goods list is indexed by child
     * position. Every method reads it directly, so it must not be null.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans;

    /**
     * Child view type values. They must stay within 0 to getChildTypeCount() minus one, because
     * the list keeps one recycle pool per type.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    private PayClickListener payClickListener;

    /**
     * Only replaces the reference that all other methods read. No view is refreshed here.
     */
    public void setOrderListBeans(List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans) {
        this.orderListBeans = orderListBeans;
    }

    private CancelClickListener cancelClickListener;

    public TrueIndentReceiveEpAdapter(Context context, List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans, PayClickListener payClickListener, CancelClickListener cancelClickListener) {
        this.context = context;
        this.orderListBeans = orderListBeans;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
    }

    @Override
    public int getGroupCount() {
        return orderListBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children equal the order's goods count, so an order with an empty goods list shows only
        // its header.
        return orderListBeans.get(groupPosition).getExtend_order_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, boxed, rather than a bean. The ids below are positions too,
        // which is why hasStableIds reports false.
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

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A holder is created only on a fresh inflate and stored in the view's tag. A recycled
        // convertView already carries one, so the tag read below serves both paths.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_true_indent_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        groupViewHolder = (GroupViewHolder) convertView.getTag();
        // All four texts are rewritten on every call because a recycled header still shows the
        // previous order's values.
        groupViewHolder.indentCode.setText("订单编号：" + orderListBeans.get(groupPosition).getOrder_sn());
        groupViewHolder.indentType.setText(orderListBeans.get(groupPosition).getState_desc());
        groupViewHolder.storeName.setText(orderListBeans.get(groupPosition).getStore_name());
        groupViewHolder.indentPrice.setText("订单总计：" + orderListBeans.get(groupPosition).getGoods_amount() + "元");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is computed first because it decides both which layout to inflate and which
        // holder class a recycled row's tag contains.
        int type = getChildType(groupPosition, childPosition);
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            switch (type) {
                case TYPE_1:
                    convertView = layoutInflater.inflate(R.layout.item_true_indent_child, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_2:
                    convertView = layoutInflater.inflate(R.layout.item_true_indent_child_, null);
                    viewHolder1 = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder1);
                    break;
            }
        } else {
            // The cast matches because getChildTypeCount reports two types and the list only hands
            // back a convertView built for the same type. A mismatch would throw
            // ClassCastException.
            switch (type) {
                case TYPE_1:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                Glide
                        .with(context)
                        .load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url())
                        .into(viewHolder.ivItemHotelIcon);
                viewHolder.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                viewHolder.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                // INVISIBLE hides the view but keeps its space. It is reapplied on every bind
                // because the row may be recycled.
                viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()), Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));
                viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelPrice.setVisibility(View.INVISIBLE);
                viewHolder.tvCancel.setText("查看物流");
                // Both buttons carry the group position, not the child position, so the listeners
                // identify the order. For example, the last item of group 2 tags both buttons with
                // 2. The tag is reset on every bind so a recycled row never reports an older
                // position.
                viewHolder.tvCancel.setTag(groupPosition);
                viewHolder.tvCancel.setOnClickListener(cancelClickListener);
                viewHolder.tvPay.setText("确认收货");
                viewHolder.tvPay.setTag(groupPosition);
                viewHolder.tvPay.setOnClickListener(payClickListener);
                break;

            // Plain rows show the same goods data but have no buttons, so no tags or listeners are
            // set.
            case TYPE_2:
                Glide
                        .with(context)
                        .load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url())
                        .into(viewHolder1.ivItemHotelIcon);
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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows themselves cannot be selected, while the two buttons still receive their own
        // clicks.
        return false;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // TYPE_1 only for the last child of an order whose state text equals 待收货. For example,
        // with 3 goods children 0 and 1 get TYPE_2 and child 2 gets TYPE_1. The literal sits on
        // the left of equals, so a null state yields TYPE_2 instead of throwing.
        if (childPosition + 1 == orderListBeans.get(groupPosition).getExtend_order_goods().size() && "待收货".equals(orderListBeans.get(groupPosition).getState_desc())) {
            return TYPE_1;
        } else return TYPE_2;
    }

    @Override
    public int getChildTypeCount() {
        // Must match the number of distinct values getChildType can return, here TYPE_1 and
        // TYPE_2.
        return 2;
    }

    /**
     * Holder for the button row, filled by the generated ViewHolder binder through
     * ButterKnife.bind. Its fields must stay non-private for that binder to assign them.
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
     * Same views as ViewHolder minus the two buttons, matching the plain child layout.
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

    /**
     * Header-row holder, bound from item_true_indent_group by its generated binder.
     */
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
     * Subclasses implement myOnClick to act on an order chosen by group position.
     */
    public static abstract class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag must hold an Integer. A view with no tag fails here with
            // NullPointerException when unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Same unwrapping as PayClickListener, for the other button of the same row.
     */
    public static abstract class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
