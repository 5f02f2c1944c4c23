/*
 * Connects each view field of a RoomReservationActivity to its widget in the layout, and later
 * releases those fields. The bind method looks up every id through the finder and casts the result
 * into the matching target field. It also attaches click handling to the add, minus and pay
 * widgets, and unbind nulls the same fields again. Every lookup asks for a required view, so
 * binding stops with an error from the finder if an id is absent from the layout.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * The bound type T lets a subclass of the activity reuse this binder, because every field is
 * written through the T reference.
 */
public class RoomReservationActivity$$ViewBinder<T extends RoomReservationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string passed with a lookup names the field, and the method if there is one,
   * so a failure message shows which binding broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so any listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tb_HotelDetailsActivity, "field 'tbHotelDetailsActivity'");
    target.tbHotelDetailsActivity = finder.castView(view, R.id.tb_HotelDetailsActivity, "field 'tbHotelDetailsActivity'");
    view = finder.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, R.id.tv_hotel_name, "field 'tvHotelName'");
    view = finder.findRequiredView(source, R.id.tv_room_date, "field 'tvRoomDate'");
    target.tvRoomDate = finder.castView(view, R.id.tv_room_date, "field 'tvRoomDate'");
    view = finder.findRequiredView(source, R.id.tv_room_time, "field 'tvRoomTime'");
    target.tvRoomTime = finder.castView(view, R.id.tv_room_time, "field 'tvRoomTime'");
    view = finder.findRequiredView(source, R.id.tv_room_type, "field 'tvRoomType'");
    target.tvRoomType = finder.castView(view, R.id.tv_room_type, "field 'tvRoomType'");
    // tvAdd both fills a field and receives a listener, which is why its description also names
    // the onClick method.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // All three listeners forward to the same target.onClick, which tells the widgets apart by
    // switching on the view id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_nums, "field 'tvRoomNums'");
    target.tvRoomNums = finder.castView(view, R.id.tv_room_nums, "field 'tvRoomNums'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onClick'");
    target.tvMinus = finder.castView(view, R.id.tv_minus, "field 'tvMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_name_icon, "field 'ivUserNameIcon'");
    target.ivUserNameIcon = finder.castView(view, R.id.iv_user_name_icon, "field 'ivUserNameIcon'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.iv_user_phone_icon, "field 'ivUserPhoneIcon'");
    target.ivUserPhoneIcon = finder.castView(view, R.id.iv_user_phone_icon, "field 'ivUserPhoneIcon'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_money_icon, "field 'tvMoneyIcon'");
    target.tvMoneyIcon = finder.castView(view, R.id.tv_money_icon, "field 'tvMoneyIcon'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // A quick double tap on pay is filtered in the same way before it reaches onClick.
    view = finder.findRequiredView(source, R.id.bt_user_pay, "field 'btUserPay' and method 'onClick'");
    target.btUserPay = finder.castView(view, R.id.bt_user_pay, "field 'btUserPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast here is to the percent layout library's PercentRelativeLayout rather than to a
    // framework view type.
    view = finder.findRequiredView(source, R.id.prl_user_money, "field 'prlUserMoney'");
    target.prlUserMoney = finder.castView(view, R.id.prl_user_money, "field 'prlUserMoney'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_tip_icon, "field 'tvTipIcon'");
    target.tvTipIcon = finder.castView(view, R.id.tv_tip_icon, "field 'tvTipIcon'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tbHotelDetailsActivity = null;
    target.tvHotelName = null;
    target.tvRoomDate = null;
    target.tvRoomTime = null;
    target.tvRoomType = null;
    target.tvAdd = null;
    target.tvRoomNums = null;
    target.tvMinus = null;
    target.tvUserName = null;
    target.ivUserNameIcon = null;
    target.etUserName = null;
    target.tvUserPhone = null;
    target.ivUserPhoneIcon = null;
    target.etUserPhone = null;
    target.tvMoneyIcon = null;
    target.tvMoney = null;
    target.btUserPay = null;
    target.prlUserMoney = null;
    target.tvTip = null;
    target.tvTipIcon = null;
  }
}
