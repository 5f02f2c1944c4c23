/*
 * Wires the views of the hotel details screen into the fields of a HotelDetailsActivity, then
 * clears them again. bind is called with the inflated content as source. For each of the 22 fields
 * it looks up the view by resource ID, casts it to the field's declared type and stores it on the
 * target. The phone row also gets a click handler that forwards to the activity's onClick. unbind
 * sets the same 22 fields back to null, so bind must run first and the target's view fields are
 * unusable after unbind.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * The bound T lets one binder serve HotelDetailsActivity and any subclass of it. Every field is
 * written directly, so Java access rules require those fields to be non-private and reachable from
 * this package.
 */
public class HotelDetailsActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.HotelDetailsActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source){
    View view;
    view = finder.findRequiredView(source, R.id.tb_HotelDetailsActivity, "field 'tbHotelDetailsActivity'");
    // castView casts the found view to the field's type, so a layout whose tb_HotelDetailsActivity
    // is not a Toolbar fails here rather than later when the toolbar is used.
    target.tbHotelDetailsActivity = finder.castView(view, R.id.tb_HotelDetailsActivity, "field 'tbHotelDetailsActivity'");
    view = finder.findRequiredView(source, R.id.blue_location, "field 'blueLocation'");
    target.blueLocation = finder.castView(view, R.id.blue_location, "field 'blueLocation'");
    view = finder.findRequiredView(source, R.id.tv_blue_location, "field 'tvBlueLocation'");
    target.tvBlueLocation = finder.castView(view, R.id.tv_blue_location, "field 'tvBlueLocation'");
    view = finder.findRequiredView(source, R.id.tv_info_adress, "field 'tvInfoAdress'");
    target.tvInfoAdress = finder.castView(view, R.id.tv_info_adress, "field 'tvInfoAdress'");
    view = finder.findRequiredView(source, R.id.prl_adress, "field 'prlAdress'");
    target.prlAdress = finder.castView(view, R.id.prl_adress, "field 'prlAdress'");
    view = finder.findRequiredView(source, R.id.phone_icon, "field 'phoneIcon'");
    target.phoneIcon = finder.castView(view, R.id.phone_icon, "field 'phoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_info_phone, "field 'tvInfoPhone'");
    target.tvInfoPhone = finder.castView(view, R.id.tv_info_phone, "field 'tvInfoPhone'");
    // The description names both the field and the onClick method because this one view serves two
    // bindings. It is looked up once, and the same view is used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.prl_phone, "field 'prlPhone' and method 'onClick'");
    target.prlPhone = finder.castView(view, R.id.prl_phone, "field 'prlPhone'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the phone row reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which lets the activity branch on its ID.
        target.onClick(p0);
      }
    });
    // The remaining lookups repeat the find-then-cast pattern for the facilities, amenity and
    // introduction views. If one ID is missing, every field after it in this order stays unset.
    view = finder.findRequiredView(source, R.id.facilities_icon, "field 'facilitiesIcon'");
    target.facilitiesIcon = finder.castView(view, R.id.facilities_icon, "field 'facilitiesIcon'");
    view = finder.findRequiredView(source, R.id.tv_facilities, "field 'tvFacilities'");
    target.tvFacilities = finder.castView(view, R.id.tv_facilities, "field 'tvFacilities'");
    view = finder.findRequiredView(source, R.id.tv_hotel_intent, "field 'tvHotelIntent'");
    target.tvHotelIntent = finder.castView(view, R.id.tv_hotel_intent, "field 'tvHotelIntent'");
    view = finder.findRequiredView(source, R.id.tv_hotel_wifi, "field 'tvHotelWifi'");
    target.tvHotelWifi = finder.castView(view, R.id.tv_hotel_wifi, "field 'tvHotelWifi'");
    view = finder.findRequiredView(source, R.id.tv_hotel_park, "field 'tvHotelPark'");
    target.tvHotelPark = finder.castView(view, R.id.tv_hotel_park, "field 'tvHotelPark'");
    view = finder.findRequiredView(source, R.id.tv_hotel_restaurant, "field 'tvHotelRestaurant'");
    target.tvHotelRestaurant = finder.castView(view, R.id.tv_hotel_restaurant, "field 'tvHotelRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_hotel_hotWater, "field 'tvHotelHotWater'");
    target.tvHotelHotWater = finder.castView(view, R.id.tv_hotel_hotWater, "field 'tvHotelHotWater'");
    view = finder.findRequiredView(source, R.id.tv_hotel_meeting_room, "field 'tvHotelMeetingRoom'");
    target.tvHotelMeetingRoom = finder.castView(view, R.id.tv_hotel_meeting_room, "field 'tvHotelMeetingRoom'");
    view = finder.findRequiredView(source, R.id.tv_hotel_gym, "field 'tvHotelGym'");
    target.tvHotelGym = finder.castView(view, R.id.tv_hotel_gym, "field 'tvHotelGym'");
    view = finder.findRequiredView(source, R.id.tv_hotel_Wake_up, "field 'tvHotelWakeUp'");
    target.tvHotelWakeUp = finder.castView(view, R.id.tv_hotel_Wake_up, "field 'tvHotelWakeUp'");
    view = finder.findRequiredView(source, R.id.introduce_icon, "field 'introduceIcon'");
    target.introduceIcon = finder.castView(view, R.id.introduce_icon, "field 'introduceIcon'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_introduce_info, "field 'tvIntroduceInfo'");
    target.tvIntroduceInfo = finder.castView(view, R.id.tv_introduce_info, "field 'tvIntroduceInfo'");
  }

  /**
   * Clears exactly the fields set in bind, so the target no longer holds references into the view
   * tree. The listener placed on prl_phone stays on that view.
   */
  @Override
  public void unbind(T target){
    target.tbHotelDetailsActivity = null;
    target.blueLocation = null;
    target.tvBlueLocation = null;
    target.tvInfoAdress = null;
    target.prlAdress = null;
    target.phoneIcon = null;
    target.tvPhone = null;
    target.tvInfoPhone = null;
    target.prlPhone = null;
    target.facilitiesIcon = null;
    target.tvFacilities = null;
    target.tvHotelIntent = null;
    target.tvHotelWifi = null;
    target.tvHotelPark = null;
    target.tvHotelRestaurant = null;
    target.tvHotelHotWater = null;
    target.tvHotelMeetingRoom = null;
    target.tvHotelGym = null;
    target.tvHotelWakeUp = null;
    target.introduceIcon = null;
    target.tvIntroduce = null;
    target.tvIntroduceInfo = null;
  }
}
