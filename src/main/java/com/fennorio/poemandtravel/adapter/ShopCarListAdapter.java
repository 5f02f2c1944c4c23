/*
 * Shows a shopping cart as an expandable list in which each group is one store's items, taken from
 * a list of item lists. The group row shows the store name read from the group's first item. Each
 * child row shows one item with add and minus buttons, and a group's last child uses a second
 * layout that also shows the group's total count, total price and a cancel label. Clicks are
 * routed to the three listeners passed in: every button is tagged with an int pair of group and
 * child position, which the listener's onClick unpacks before calling myOnClick. getChildType and
 * isLastChild must agree so that recycled rows come back with the holder type that getChildView
 * casts to.
 */
package com.fennorio.poemandtravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.ShopCartListBean;
import com.fennorio.poemandtravel.utils.MyMath;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * Description:购物车适配器
 */
public class ShopCarListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The outer index is the group and the inner index is the child; the adapter keeps the
     * caller's list reference, so edits made to that list are what later calls read.
     */
    private List<List<ShopCartListBean.DatasBean.CartListBean>> cart_list;

    public ShopCarListAdapter(Context context, List<List<ShopCartListBean.DatasBean.CartListBean>> cart_list, AddClickListener addClickListener, MinusClickListener minusClickListener, PayClickListener payClickListener) {
        this.context = context;
        this.cart_list = cart_list;
        this.addClickListener = addClickListener;
        this.minusClickListener = minusClickListener;
        this.payClickListener = payClickListener;
    }

    @Override
    public int getGroupCount() {
        return cart_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cart_list.get(groupPosition).size();
    }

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

    /**
     * Child ids are only the child position, so children in different groups share ids; together
     * with position-based group ids, this is why hasStableIds returns false.
     */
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_group, null);
            GroupViewHolder groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
        // The store name comes from the group's first item, so every group must hold at least one
        // item or get(0) throws.
        groupViewHolder.storeName.setText(cart_list.get(groupPosition).get(0).getStore_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only one of the two holders is set on each call, chosen by isLastChild; the other stays
        // null.
        ViewHolder viewHolder = null;
        ViewHolderTwo viewHolderTwo = null;
        if (convertView == null) {
            if (!isLastChild) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_layout_two, null);
                viewHolderTwo = new ViewHolderTwo(convertView);
                convertView.setTag(viewHolderTwo);
            }
        } else {
            // A recycled view is cast to the holder that matches isLastChild. This works only
            // because getChildType gives the last child its own type, so the list never hands a
            // last-child view to an ordinary row, or the reverse.
            if (!isLastChild) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolderTwo = (ViewHolderTwo) convertView.getTag();
            }
        }

        if (!isLastChild) {
            Glide.with(context).load(cart_list.get(groupPosition).get(childPosition).getGoods_image_url()).into(viewHolder.ivGoodsIcon);
            viewHolder.ivGoodsName.setText(
                    cart_list.get(groupPosition).get(childPosition).getGoods_name());
            viewHolder.tvRoomNums.setText(
                    cart_list.get(groupPosition).get(childPosition).getGoods_num());
            viewHolder.ivGoodsPrice.setText("¥" +
                    cart_list.get(groupPosition).get(childPosition).getGoods_price());

            // One array tags both buttons, and the listeners read element 0 as the group and
            // element 1 as the child; for example, {0, 1} is the second item of the first store.
            int position[] = {groupPosition, childPosition};
            viewHolder.ivAdd.setTag(position);
            viewHolder.ivMinus.setTag(position);

            // Tags and listeners are set on every bind, not only when the row is inflated, so a
            // recycled row always reports its current position.
            viewHolder.ivAdd.setOnClickListener(addClickListener);
            viewHolder.ivMinus.setOnClickListener(minusClickListener);
        } else {
            Glide.with(context).load(cart_list.get(groupPosition).get(childPosition).getGoods_image_url()).into(viewHolderTwo.ivGoodsIcon);
            viewHolderTwo.ivGoodsName.setText(
                    cart_list.get(groupPosition).get(childPosition).getGoods_name());
            viewHolderTwo.tvRoomNums.setText(
                    cart_list.get(groupPosition).get(childPosition).getGoods_num());
            viewHolderTwo.ivGoodsPrice.setText("¥" +
                    cart_list.get(groupPosition).get(childPosition).getGoods_price());

            //计算合计价格和总件数
            int all_nums = 0;
            double all_price = 0;
            // The totals cover every item in the group, including this last one; two items whose
            // goods_num are 2 and 1 give 共3件商品. Each goods_num must parse as an int and each
            // goods_sum as a double, or a NumberFormatException ends the call.
            for (int i = 0; i < cart_list.get(groupPosition).size(); i++) {
                all_nums += Integer.parseInt(cart_list.get(groupPosition).get(i).getGoods_num());
                all_price = MyMath.add(all_price, Double.parseDouble(cart_list.get(groupPosition).get(i).getGoods_sum()));
            }
            viewHolderTwo.tvOrderNums.setText("共" + all_nums + "件商品");
            viewHolderTwo.tvOrderPrice.setText("合计:¥" + MyMath.round(all_price, 2));

            int position[] = {groupPosition, childPosition};

            viewHolderTwo.ivAdd.setTag(position);
            viewHolderTwo.ivMinus.setTag(position);
            // The cancel label gets the same position pair and the pay listener, so the handler
            // learns from the group index which store's order was acted on.
            viewHolderTwo.tvOrderCancel.setTag(position);

            viewHolderTwo.ivAdd.setOnClickListener(addClickListener);
            viewHolderTwo.ivMinus.setOnClickListener(minusClickListener);
            viewHolderTwo.tvOrderCancel.setOnClickListener(payClickListener);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means a tap on a child row does not reach a child click listener;
        // interaction goes only through the tagged buttons.
        return false;
    }

    // 绘制item所需的两个布局文件的type值
    private static final int CHILDTYPE_ONE = 0;
    private static final int CHILDTYPE_TWO = 1;

    // 有几种布局
    @Override
    public int getChildTypeCount() {
        return 2;
    }

    // 确定当前的条目中子条目渲染的布局文件的id
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // In a group of three items, child 2 equals size 3 minus 1 and gets CHILDTYPE_TWO, while
        // children 0 and 1 get CHILDTYPE_ONE. This matches isLastChild, and a getChildTypeCount of
        // 2 covers both values.
        return childPosition == cart_list.get(groupPosition).size() - 1 ? CHILDTYPE_TWO : CHILDTYPE_ONE;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @Bind(R.id.iv_goods_name)
        TextView ivGoodsName;
        @Bind(R.id.iv_goods_price)
        TextView ivGoodsPrice;
        @Bind(R.id.iv_minus)
        ImageView ivMinus;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_room_nums)
        TextView tvRoomNums;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderTwo {
        @Bind(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @Bind(R.id.iv_goods_name)
        TextView ivGoodsName;
        @Bind(R.id.iv_goods_price)
        TextView ivGoodsPrice;
        @Bind(R.id.iv_minus)
        ImageView ivMinus;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_room_nums)
        TextView tvRoomNums;
        @Bind(R.id.prl_goods_info)
        PercentRelativeLayout prlGoodsInfo;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        @Bind(R.id.tv_order_nums)
        TextView tvOrderNums;
        @Bind(R.id.prl_order_price)
        RelativeLayout prlOrderPrice;
        @Bind(R.id.tv_order_cancel)
        TextView tvOrderCancel;
        @Bind(R.id.tv_order_all)
        TextView tvOrderAll;

        ViewHolderTwo(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GroupViewHolder {
        @Bind(R.id.store_icon)
        ImageView storeIcon;
        @Bind(R.id.store_name)
        TextView storeName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //增加按钮点击事件监听
    public static abstract class AddClickListener implements View.OnClickListener {

        /**
         * The clicked view's tag is cast to the int pair set in getChildView, so this listener
         * only works on views tagged there; any other view fails with an exception.
         */
        @Override
        public void onClick(View v) {
            int position[] = (int[]) v.getTag();
            myOnClick(position[0], position[1], v);
        }

        public abstract void myOnClick(int groupPosition, int childPosition, View view);
    }

    //减少点击事件监听
    public static abstract class MinusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position[] = (int[]) v.getTag();
            myOnClick(position[0], position[1], v);
        }

        public abstract void myOnClick(int groupPosition, int childPosition, View view);
    }

    //提交点击事件监听
    public static abstract class PayClickListener implements View.OnClickListener {

        /**
         * This listener does the same unpacking for the cancel label, which exists only on a
         * group's last row, so childPosition here is always that group's last index.
         */
        @Override
        public void onClick(View v) {
            int position[] = (int[]) v.getTag();
            myOnClick(position[0], position[1], v);
        }

        public abstract void myOnClick(int groupPosition, int childPosition, View view);
    }

    private AddClickListener addClickListener;
    private MinusClickListener minusClickListener;
    private PayClickListener payClickListener;
}
