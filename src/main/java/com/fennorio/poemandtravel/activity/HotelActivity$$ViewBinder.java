/*
 * Wires HotelActivity's layout views into its fields and click handlers. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. The
 * description strings name the field, and the method where there is one, so a missing view or
 * wrong type can be reported. Clicks on prlDate go to gotoDate, while six other views all go to
 * the single onClick(View), which tells them apart by id. unbind only nulls the fields again.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.view.MyExpandableListViewextends;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * T is HotelActivity or a subclass, so its package-private fields can be assigned directly; that
 * works only because this class sits in the same package.
 */
public class HotelActivity$$ViewBinder<T extends HotelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order shown, and the first required view that is missing or of the wrong
   * type stops binding, which leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its cast, while
    // view still holds that view.
    View view;
    view = finder.findRequiredView(source, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    target.tbHotelActivity = finder.castView(view, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    view = finder.findRequiredView(source, R.id.sib_hotel_banner, "field 'sibHotelBanner'");
    target.sibHotelBanner = finder.castView(view, R.id.sib_hotel_banner, "field 'sibHotelBanner'");
    view = finder.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, R.id.tv_hotel_name, "field 'tvHotelName'");
    view = finder.findRequiredView(source, R.id.iv_icon_comment, "field 'ivIconComment'");
    target.ivIconComment = finder.castView(view, R.id.iv_icon_comment, "field 'ivIconComment'");
    view = finder.findRequiredView(source, R.id.iv_icon_map, "field 'ivIconMap'");
    target.ivIconMap = finder.castView(view, R.id.iv_icon_map, "field 'ivIconMap'");
    view = finder.findRequiredView(source, R.id.iv_icon_details, "field 'ivIconDetails'");
    target.ivIconDetails = finder.castView(view, R.id.iv_icon_details, "field 'ivIconDetails'");
    view = finder.findRequiredView(source, R.id.iv_icon_canlender, "field 'ivIconCanlender'");
    target.ivIconCanlender = finder.castView(view, R.id.iv_icon_canlender, "field 'ivIconCanlender'");
    view = finder.findRequiredView(source, R.id.tv_info_canlender, "field 'tvInfoCanlender'");
    target.tvInfoCanlender = finder.castView(view, R.id.tv_info_canlender, "field 'tvInfoCanlender'");
    // The description names both the field and gotoDate because this view carries a click binding
    // as well as a field.
    view = finder.findRequiredView(source, R.id.prl_date, "field 'prlDate' and method 'gotoDate'");
    target.prlDate = finder.castView(view, R.id.prl_date, "field 'prlDate'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not open the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDate();
      }
    });
    // The share icon and the five views after it that have click bindings all pass the clicked
    // view itself, so HotelActivity.onClick must switch on its id; a new id added here needs a
    // matching case there, or its click does nothing.
    view = finder.findRequiredView(source, R.id.iv_icon_share, "field 'ivIconShare' and method 'onClick'");
    target.ivIconShare = finder.castView(view, R.id.iv_icon_share, "field 'ivIconShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_collect, "field 'ivIconCollect' and method 'onClick'");
    target.ivIconCollect = finder.castView(view, R.id.iv_icon_collect, "field 'ivIconCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_days_num, "field 'tvDaysNum'");
    target.tvDaysNum = finder.castView(view, R.id.tv_days_num, "field 'tvDaysNum'");
    view = finder.findRequiredView(source, R.id.prl_hotel_details, "field 'prlHotelDetails' and method 'onClick'");
    target.prlHotelDetails = finder.castView(view, R.id.prl_hotel_details, "field 'prlHotelDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView succeeds only if the layout declares the app's MyExpandableListViewextends class
    // for this id.
    view = finder.findRequiredView(source, R.id.el_hotel_room_list, "field 'elHotelRoomList'");
    target.elHotelRoomList = finder.castView(view, R.id.el_hotel_room_list, "field 'elHotelRoomList'");
    view = finder.findRequiredView(source, R.id.sv_hotel, "field 'svHotel'");
    target.svHotel = finder.castView(view, R.id.sv_hotel, "field 'svHotel'");
    view = finder.findRequiredView(source, R.id.prl_comment, "field 'prlComment' and method 'onClick'");
    target.prlComment = finder.castView(view, R.id.prl_comment, "field 'prlComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prl_nag, "field 'prlNag' and method 'onClick'");
    target.prlNag = finder.castView(view, R.id.prl_nag, "field 'prlNag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_eat, "field 'ivIconEat'");
    target.ivIconEat = finder.castView(view, R.id.iv_icon_eat, "field 'ivIconEat'");
    view = finder.findRequiredView(source, R.id.prl_hotel_eat, "field 'prlHotelEat' and method 'onClick'");
    target.prlHotelEat = finder.castView(view, R.id.prl_hotel_eat, "field 'prlHotelEat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same 19 fields that bind set, so the activity drops its view references; the click
   * listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tbHotelActivity = null;
    target.sibHotelBanner = null;
    target.tvHotelName = null;
    target.ivIconComment = null;
    target.ivIconMap = null;
    target.ivIconDetails = null;
    target.ivIconCanlender = null;
    target.tvInfoCanlender = null;
    target.prlDate = null;
    target.ivIconShare = null;
    target.ivIconCollect = null;
    target.tvDaysNum = null;
    target.prlHotelDetails = null;
    target.elHotelRoomList = null;
    target.svHotel = null;
    target.prlComment = null;
    target.prlNag = null;
    target.ivIconEat = null;
    target.prlHotelEat = null;
  }
}
