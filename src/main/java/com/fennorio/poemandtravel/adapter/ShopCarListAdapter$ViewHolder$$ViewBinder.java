/*
 * Fills a cart item holder from its row view and empties it again: bind looks up six views by id
 * in the source and casts each onto the matching holder field, and unbind sets the same six fields
 * to null.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ShopCarListAdapter$ViewHolder$$ViewBinder<T extends ShopCarListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only text for the error raised when the id is missing from the
        // source or the view is not of the field's class.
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
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views, so after unbind
        // the holder can no longer update that row.
        target.ivGoodsIcon = null;
        target.ivGoodsName = null;
        target.ivGoodsPrice = null;
        target.ivMinus = null;
        target.ivAdd = null;
        target.tvRoomNums = null;
    }
}
