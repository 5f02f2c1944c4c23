/*
 * Shows a list of orders as an expandable list: each order is a group row with its number, state,
 * store name and total, and each goods item in the order is a child row. Both row kinds read
 * straight from the shared orderListBeans list by position, so group positions index that list and
 * child positions index each order's extend_order_goods. getChildType picks one of two child
 * layouts, and getChildView inflates, recycles and fills them with holders whose fields
 * ButterKnife binds through the generated binders. Pay and cancel clicks carry the group position
 * in the view tag and reach the abstract listeners passed to the constructor.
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

public class TrueIndentEpAdapter extends BaseExpandableListAdapter {
    /**
     * Orders shown by the adapter, one per group; every getter indexes it directly, so it must not
     * be null and positions must stay within its size.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans;
    private Context context;

    /**
     * Swaps the reference that all getters read; the list is held as given, not copied.
     */
    public void setOrderListBeans(List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans) {
        this.orderListBeans = orderListBeans;
    }

    /**
     * Child view types; ExpandableListView expects values from 0 up to getChildTypeCount() minus
     * one, so these must stay 0 and 1.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private PayClickListener payClickListener;
    private CancelClickListener cancelClickListener;

    /**
     * Stores the list and listeners as given; the listeners are attached to the pay and cancel
     * buttons of each order's last goods row.
     */
    public TrueIndentEpAdapter(Context context, List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans, PayClickListener payClickListener, CancelClickListener cancelClickListener) {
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
        // Each order's goods list supplies its children, so an order with no goods shows no child
        // rows; a null goods list would throw here.
        return orderListBeans.get(groupPosition).getExtend_order_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself boxed as an Integer, not the order bean; callers that need
        // the order must index orderListBeans.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false: the same id can point
        // at a different order after the list changes.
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
        // Inflate and build a holder only for a fresh view; a recycled view already carries its
        // GroupViewHolder in the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_true_indent_group, null);
            GroupViewHolder groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
        // Prefixes the order number with a Chinese label meaning order number.
        groupViewHolder.indentCode.setText("订单编号：" + orderListBeans.get(groupPosition).getOrder_sn());
        groupViewHolder.indentType.setText(orderListBeans.get(groupPosition).getState_desc());
        groupViewHolder.storeName.setText(orderListBeans.get(groupPosition).getStore_name());
        // Adds a total label and a yuan suffix, so goods_amount "128.00" shows as 订单总计：128.00元.
        groupViewHolder.indentPrice.setText("订单总计：" + orderListBeans.get(groupPosition).getGoods_amount() + "元");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is computed first because it decides both the layout to inflate and which
        // holder class the tag holds.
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
            // Casting the tag by type relies on the list handing back only views made for the same
            // child type, which getChildType and getChildTypeCount make possible.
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
                // Glide loads the goods image into the icon in the background, so the row can be
                // shown before the image arrives.
                Glide.with(context).load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url()).into(viewHolder.ivItemHotelIcon);
                viewHolder.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                // Unit price and, two lines below, quantity get Chinese labels, and price gets a
                // yuan suffix, so price "30" with quantity "2" reads 单价:30元 and 数量：2.
                viewHolder.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()),
                        Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));
                // Price views are hidden, leaving unit price and quantity as the only figures in
                // the row.
                viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelPrice.setVisibility(View.INVISIBLE);
                // The group position goes into each button's tag so the shared listener can tell
                // which order was clicked; the listeners read it back as an Integer.
                viewHolder.tvPay.setTag(groupPosition);
                viewHolder.tvPay.setOnClickListener(payClickListener);
                viewHolder.tvCancel.setTag(groupPosition);
                viewHolder.tvCancel.setOnClickListener(cancelClickListener);
                break;
            case TYPE_2:
                // Same filling as above, for rows other than the last, which have no pay or cancel
                // buttons to wire.
                Glide.with(context).load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url()).into(viewHolder1.ivItemHotelIcon);
                viewHolder1.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                viewHolder1.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                viewHolder1.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder1.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()),
                        Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));
                viewHolder1.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder1.tvItemHotelPrice.setVisibility(View.INVISIBLE);
                break;
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take selection; the pay and cancel buttons still receive their own
        // clicks.
        return false;
    }

    // The last goods item of an order uses the layout with the pay and cancel buttons.
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // For an order with 3 goods, child 2 gives 2 + 1 == 3 and TYPE_1, while children 0 and 1
        // get TYPE_2; a single-goods order's only child is TYPE_1.
        if (childPosition + 1 == orderListBeans.get(groupPosition).getExtend_order_goods().size()) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType returns, or recycled views could
        // come back with the wrong holder.
        return 2;
    }

    /**
     * Turns a cancel click into a call carrying the group position; subclasses implement
     * myOnClick.
     */
    public static abstract class CancelClickListener implements View.OnClickListener {
        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            // The tag must be the Integer set in getChildView; a view without one fails on the
            // cast or on unboxing.
            myOnClick((Integer) v.getTag(), v);
        }
    }

    /**
     * Works like CancelClickListener but is attached to the pay button.
     */
    public static abstract class PayClickListener implements View.OnClickListener {
        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }
    }

    /**
     * Holds the group row's views; ButterKnife fills the fields through the generated binder, so
     * they must stay non-private.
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
     * Holder for an order's last goods row, the only child layout with cancel and pay buttons.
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
     * Holder for every goods row but the last; its layout has no cancel or pay buttons.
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
}
