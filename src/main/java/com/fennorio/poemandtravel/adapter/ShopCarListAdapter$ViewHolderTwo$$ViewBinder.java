/*
 * Fills the holder for a group's last cart item, which carries both the item controls and the
 * group's order summary. bind resolves twelve views by id: the six item views that the plain item
 * holder also binds, then two layout containers, the order price and count labels, and the cancel
 * and all-order labels. unbind nulls the same twelve fields. The layout given as source must
 * contain every one of these ids, because each lookup is required and fails when the id is absent.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ShopCarListAdapter$ViewHolderTwo$$ViewBinder<T extends ShopCarListAdapter.ViewHolderTwo>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
        target.ivGoodsIcon = finder.castView(view, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
        view = finder.findRequiredView(source, R.id.iv_goods_name, "field 'ivGoodsName'");
        target.ivGoodsName = finder.castView(view, R.id.iv_goods_name, "field 'ivGoodsName'");
        view = finder.findRequiredView(source, R.id.iv_goods_price, "field 'ivGoodsPrice'");
        target.ivGoodsPrice = finder.castView(view, R.id.iv_goods_price, "field 'ivGoodsPrice'");
        view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
        target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_room_nums, "field 'tvRoomNums'");
        target.tvRoomNums = finder.castView(view, R.id.tv_room_nums, "field 'tvRoomNums'");
        // The two containers are cast to their holder field types, PercentRelativeLayout and
        // RelativeLayout, so these ids must name views of those classes or the cast fails.
        view = finder.findRequiredView(source, R.id.prl_goods_info, "field 'prlGoodsInfo'");
        target.prlGoodsInfo = finder.castView(view, R.id.prl_goods_info, "field 'prlGoodsInfo'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_nums, "field 'tvOrderNums'");
        target.tvOrderNums = finder.castView(view, R.id.tv_order_nums, "field 'tvOrderNums'");
        view = finder.findRequiredView(source, R.id.prl_order_price, "field 'prlOrderPrice'");
        target.prlOrderPrice = finder.castView(view, R.id.prl_order_price, "field 'prlOrderPrice'");
        // This cancel label is the view that ShopCarListAdapter later tags with a position pair
        // and hands the pay click listener.
        view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel'");
        target.tvOrderCancel = finder.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'");
        view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll'");
        target.tvOrderAll = finder.castView(view, R.id.tv_order_all, "field 'tvOrderAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all twelve fields mirrors bind field for field, so the holder keeps no view once
        // unbound.
        target.ivGoodsIcon = null;
        target.ivGoodsName = null;
        target.ivGoodsPrice = null;
        target.ivMinus = null;
        target.ivAdd = null;
        target.tvRoomNums = null;
        target.prlGoodsInfo = null;
        target.tvOrderPrice = null;
        target.tvOrderNums = null;
        target.prlOrderPrice = null;
        target.tvOrderCancel = null;
        target.tvOrderAll = null;
    }
}
