/*
 * Shows orders in an expandable list. Each group row is one order bean, and each child row is one
 * entry of that order's extend_order_goods list. getChildType picks one of two child layouts, and
 * the list recycles a convertView only for a child of the same type, so the holder read back from
 * its tag matches the layout. The last goods row of an order whose isIf_deliver is true gets a
 * button whose tag carries the group position, and CancelClickListener hands that position to
 * myOnClick. The list passed in is kept by reference and read on every call.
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

public class TrueIndentEvaluateEpAdapter extends BaseExpandableListAdapter {

    /**
     * Used for LayoutInflater and for Glide.with when rows are filled.
     */
    private Context context;

    /**
     * Must be non-null, and each bean's getExtend_order_goods must be non-null, or the count and
     * view methods throw NullPointerException.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans;

    /**
     * The values must stay below the count returned by getChildTypeCount.
     */
    final int TYPE_1 = 0;

    /**
     * The child type used for every goods row except the last one of an order with isIf_deliver
     * true.
     */
    final int TYPE_2 = 1;

    /**
     * Set on the tvCancel button of each TYPE_1 row; it receives the group position stored in that
     * button's tag.
     */
    private CancelClickListener cancelClickListener;

    private PayClickListener payClickListener;

    /**
     * The pay listener comes before the cancel listener in the arguments, the reverse of the field
     * order.
     */
    public TrueIndentEvaluateEpAdapter(Context context, List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans, PayClickListener payClickListener, CancelClickListener cancelClickListener) {
        this.context = context;
        this.orderListBeans = orderListBeans;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
    }

    /**
     * Only swaps the reference. The list redraws after the caller calls notifyDataSetChanged,
     * which this method does not do.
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

        // For example, an order with three goods entries yields three child rows.
        return orderListBeans.get(groupPosition).getExtend_order_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position, not the order bean, so callers look the order up in
        // orderListBeans themselves.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds false, the list treats them as meaningful
        // only for the current data.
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
        // Only a freshly inflated row gets a new holder; a reused row already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_true_indent_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }

        // Reads the holder back for new and reused rows alike, so the fill below has a single
        // path.
        groupViewHolder = (GroupViewHolder) convertView.getTag();
        groupViewHolder.indentCode.setText("订单编号：" + orderListBeans.get(groupPosition).getOrder_sn());
        groupViewHolder.indentType.setText(orderListBeans.get(groupPosition).getState_desc());
        groupViewHolder.storeName.setText(orderListBeans.get(groupPosition).getStore_name());
        // The goods amount is inserted as-is between a fixed label and a fixed suffix, with no
        // number formatting.
        groupViewHolder.indentPrice.setText("订单总计：" + orderListBeans.get(groupPosition).getGoods_amount() + "元");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        ViewHolder1 viewHolder1 = null;

        // Computed once so that inflation, the tag cast and the fill all follow the same layout
        // choice.
        int type = getChildType(groupPosition, childPosition);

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

            // A recycled convertView comes from a child of the same type, so this cast matches the
            // holder stored when that row was inflated.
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
                Glide.with(context)
                        .load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url())
                        .into(viewHolder.ivItemHotelIcon);

                viewHolder.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());

                viewHolder.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");

                // INVISIBLE hides these views but keeps their space, so the row layout does not
                // shift.
                viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);

                viewHolder.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());


                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()),
                        Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));

                viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);

                viewHolder.tvItemHotelPrice.setVisibility(View.INVISIBLE);

                viewHolder.tvCancel.setText("立即评价");
                // The tag is rewritten on every fill because a recycled row may previously have
                // shown a different order.
                viewHolder.tvCancel.setTag(groupPosition);
                viewHolder.tvCancel.setOnClickListener(cancelClickListener);

                // The pay button stays hidden in this layout; only tvCancel is shown and wired.
                viewHolder.tvPay.setVisibility(View.INVISIBLE);

                break;

            // TYPE_2 rows have no buttons, so only the goods image, name, unit price and quantity
            // are filled.
            case TYPE_2:
                Glide.with(context)
                        .load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url())
                        .into(viewHolder1.ivItemHotelIcon);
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
        // Children are not selectable, so child rows give no row-click callback. Actions reach the
        // caller only through tvCancel's listener.
        return false;
    }


    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // For example, with three goods entries and isIf_deliver true, only childPosition 2 gives
        // 2 + 1 == 3 and gets TYPE_1. Children 0 and 1, and every child of an order with
        // isIf_deliver false, get TYPE_2.
        if (childPosition + 1 == orderListBeans.get(groupPosition).getExtend_order_goods().size() && orderListBeans.get(groupPosition).isIf_deliver()) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public int getChildTypeCount() {
        // Must stay at least one greater than the largest type value; getChildType returns only 0
        // or 1.
        return 2;
    }


    /**
     * Holder for TYPE_1 rows. It is kept in the row's tag so recycled rows skip the view lookups.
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
            // Runs the generated binder, which fills every @Bind field and fails if any id is
            // missing from the view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for TYPE_2 rows. It has the same fields as ViewHolder except the tvCancel and tvPay
     * buttons.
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
     * getGroupView writes to the four text fields only; storeIcon is bound but keeps whatever the
     * layout shows.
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
     * Turns the clicked view's tag into a position before calling myOnClick. The tag must be an
     * Integer, as getChildView sets with groupPosition; a null tag throws on unboxing, and a
     * non-Integer tag fails the cast.
     */
    public static abstract class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            myOnClick((int) view.getTag(), view);
        }

        public abstract void myOnClick(int position, View view);
    }

    /**
     * Follows the same contract as CancelClickListener: subclasses implement myOnClick and receive
     * the Integer tag of the clicked view as the position.
     */
    public static abstract class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            myOnClick((int) view.getTag(), view);
        }

        public abstract void myOnClick(int position, View view);
    }
}
