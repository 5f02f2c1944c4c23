/*
 * Binds and releases the icon, name and price views of GoodsListAdapter.ViewHolder by id. bind
 * runs when the holder calls ButterKnife.bind.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row layout lacks the id. castView fails
    // the same way if the view is not the field's widget type.
    view = finder.findRequiredView(source, R.id.iv_item_hotel_icon, "field 'ivItemHotelIcon'");
    target.ivItemHotelIcon = finder.castView(view, R.id.iv_item_hotel_icon, "field 'ivItemHotelIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_name, "field 'tvItemHotelName'");
    target.tvItemHotelName = finder.castView(view, R.id.tv_item_hotel_name, "field 'tvItemHotelName'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
    target.tvItemHotelPrice = finder.castView(view, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
  }

  @Override public void unbind(T target) {
    target.ivItemHotelIcon = null;
    target.tvItemHotelName = null;
    target.tvItemHotelPrice = null;
  }
}
