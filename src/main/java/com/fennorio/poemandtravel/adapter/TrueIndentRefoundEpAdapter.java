/*
 * Feeds an expandable list of orders: each entry in orderListBeans becomes a group row with order
 * number, state, store name and goods total, and each item in that order's extend_order_goods
 * becomes a child row with image, name, unit price and quantity. Rows are reused through
 * convertView, and a holder kept in each view's tag means ids are looked up once per inflation.
 * getChildType picks the child layout and holder class, and getChildView reads the tag as the
 * holder of that type. The two abstract listener classes turn an Integer in a clicked view's tag
 * into a position for subclasses.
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

public class TrueIndentRefoundEpAdapter extends BaseExpandableListAdapter  {

    private Context context;

    /**
     * Must be non-null, since the counts and row builders index into it without checks.
     */
    private List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans;

    private PayClickListener payClickListener;
    private CancelClickListener cancelClickListener;

    public TrueIndentRefoundEpAdapter(Context context, List<TrueIndentListBean.DatasBean.OrderGroupListBean.OrderListBean> orderListBeans, PayClickListener payClickListener, CancelClickListener cancelClickListener) {
        this.context = context;
        this.orderListBeans = orderListBeans;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
    }

    /**
     * Only swaps the reference; the caller must then call notifyDataSetChanged, or the list keeps
     * rows and counts from the old data.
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
        // An order whose goods list is empty still shows a group row, with no children under it.
        return orderListBeans.get(groupPosition).getExtend_order_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position, not the order bean, so callers needing the order must read
        // orderListBeans at that index.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: after the data
        // changes, the same id can name a different order.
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

    static class GroupViewHolder{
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

        GroupViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null){
            // The holder is stored in the tag so that a recycled row skips the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_true_indent_group,null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        groupViewHolder = (GroupViewHolder) convertView.getTag();

        // Labels are built by concatenation, e.g. an order_sn of 1001 shows as 订单编号：1001 and a
        // goods_amount of 58.00 as 订单总计：58.00元.
        groupViewHolder.indentCode.setText("订单编号：" + orderListBeans.get(groupPosition).getOrder_sn());
        groupViewHolder.indentType.setText(orderListBeans.get(groupPosition).getState_desc());
        groupViewHolder.storeName.setText(orderListBeans.get(groupPosition).getStore_name());
        groupViewHolder.indentPrice.setText("订单总计：" + orderListBeans.get(groupPosition).getGoods_amount() + "元");

        return convertView;
    }

    /**
     * Child type values must lie in 0 to getChildTypeCount()-1, here 0 and 1, because the list
     * uses them as indices into its per-type recycling pools.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not enabled, so the list delivers no item clicks for them, while
        // buttons inside a child row still get their own clicks.
        return false;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // every child currently uses the layout without pay/cancel buttons
        return TYPE_2;
    }

    @Override
    public int getChildTypeCount() {
        // Must be greater than every value getChildType can return, since the list sizes its
        // per-type pools from this count.
        return 2;
    }

    static class ViewHolder{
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
        TextView tvItemHotelPriceUp; //划线价格
        @Bind(R.id.goods_info)
        PercentLinearLayout goodsInfo;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_pay)
        TextView tvPay;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Same fields as ViewHolder without the cancel and pay buttons, matching the layout inflated
     * for TYPE_2.
     */
    static class ViewHolder1{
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
        TextView tvItemHotelPriceUp; //划线价格
        @Bind(R.id.goods_info)
        PercentLinearLayout goodsInfo;

        ViewHolder1(View view){
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        // The type is computed once and reused by all three switches, so the inflated layout, the
        // holder cast from the tag and the holder that gets filled always agree.
        final int type=getChildType(groupPosition, childPosition);
        if (convertView == null){
            LayoutInflater layoutInflater =LayoutInflater.from(context);
            switch (type){
                case TYPE_1:
                    convertView = layoutInflater.inflate(R.layout.item_true_indent_child,null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_2:
                    convertView = layoutInflater.inflate(R.layout.item_true_indent_child_,null);
                    viewHolder1 = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder1);
                    break;
            }
        }else{
            switch (type){
                case TYPE_1:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        switch (type){
            case TYPE_1:
                // Every value is read from the same goods entry at groupPosition and
                // childPosition; Glide loads the image URL into the icon asynchronously.
                Glide.with(context).load(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_image_url()).into(viewHolder.ivItemHotelIcon);
                viewHolder.tvItemHotelName.setText(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_name());
                viewHolder.tvItemHotelEvaluate.setText("单价:" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price() + "元");
                // INVISIBLE rather than GONE keeps the struck-through price's space in the row, so
                // the layout does not shift.
                viewHolder.tvItemHotelPriceUp.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelAdress.setText("数量：" + orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num());
                MyMath.mul(Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_num()), Double.parseDouble(orderListBeans.get(groupPosition).getExtend_order_goods().get(childPosition).getGoods_price()));

                viewHolder.tvItemHotelPriceLogo.setVisibility(View.INVISIBLE);
                viewHolder.tvItemHotelPrice.setVisibility(View.INVISIBLE);

                break;
            case TYPE_2:
                // Fills the row the same way as TYPE_1 but through viewHolder1, the only holder
                // set on this path; viewHolder is null here.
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
     * The position comes from the clicked view's tag, so whoever attaches this listener must first
     * set that tag to an Integer. Any other tag type throws ClassCastException, and a null tag
     * throws NullPointerException on unboxing.
     */
    public abstract static class CancelClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(),v);
        }
        public abstract void myOnClick(int position, View v);
    }

    /**
     * Works like CancelClickListener: the clicked view's tag must hold an Integer position before
     * the click arrives.
     */
    public abstract static class PayClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(),v);
        }
        public abstract void myOnClick(int position, View v);
    }

}
