/*
 * Fills the five view fields of a hotel room group row's holder from that row's view tree, and
 * clears them again. In bind, each field is found by its resource id through the Finder and then
 * cast to the field's type. The field name passed with each lookup lets a missing view fail with a
 * message that names that field.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class HotelRoomExpandableListViewAdapter$ViewHolder$$ViewBinder<T extends HotelRoomExpandableListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_hotel_room_icon, "field 'ivItemHotelRoomIcon'");
    target.ivItemHotelRoomIcon = finder.castView(view, R.id.iv_item_hotel_room_icon, "field 'ivItemHotelRoomIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_room_name, "field 'tvItemHotelRoomName'");
    target.tvItemHotelRoomName = finder.castView(view, R.id.tv_item_hotel_room_name, "field 'tvItemHotelRoomName'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_room_depict, "field 'tvItemHotelRoomDepict'");
    target.tvItemHotelRoomDepict = finder.castView(view, R.id.tv_item_hotel_room_depict, "field 'tvItemHotelRoomDepict'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
    view = finder.findRequiredView(source, R.id.tv_hotel_room_price, "field 'tvHotelRoomPrice'");
    target.tvHotelRoomPrice = finder.castView(view, R.id.tv_hotel_room_price, "field 'tvHotelRoomPrice'");
  }

  /**
   * Sets to null each field that bind filled, so the holder stops holding the row's views. Any
   * later use of a field without a new bind gets null.
   */
  @Override public void unbind(T target) {
    target.ivItemHotelRoomIcon = null;
    target.tvItemHotelRoomName = null;
    target.tvItemHotelRoomDepict = null;
    target.ivRightIcon = null;
    target.tvHotelRoomPrice = null;
  }
}
