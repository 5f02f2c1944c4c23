/*
 * ButterKnife binder for RoomPayActivity. It fills the toolbar, the order-number, amount and
 * buyer-message text views and the pay button, and sends button clicks to pay. unbind nulls all
 * five fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class RoomPayActivity$$ViewBinder<T extends RoomPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_RoomPayActivity, "field 'tbRoomPayActivity'");
    target.tbRoomPayActivity = finder.castView(view, R.id.tb_RoomPayActivity, "field 'tbRoomPayActivity'");
    // These three text views hold the order number, amount and buyer message that the payment
    // screen displays.
    view = finder.findRequiredView(source, R.id.tv_pay_order_sn, "field 'tvPayOrderSn'");
    target.tvPayOrderSn = finder.castView(view, R.id.tv_pay_order_sn, "field 'tvPayOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_amount, "field 'tvPayOrderAmount'");
    target.tvPayOrderAmount = finder.castView(view, R.id.tv_pay_order_amount, "field 'tvPayOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_pay_buyer_msg, "field 'tvPayBuyerMsg'");
    target.tvPayBuyerMsg = finder.castView(view, R.id.tv_pay_buyer_msg, "field 'tvPayBuyerMsg'");
    // The pay button is stored as a field and is also the click target, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'pay'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    // Debouncing ignores a second tap that arrives before the first is handled, so a double tap
    // triggers pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener remains attached to the button view.
   */
  @Override public void unbind(T target) {
    target.tbRoomPayActivity = null;
    target.tvPayOrderSn = null;
    target.tvPayOrderAmount = null;
    target.tvPayBuyerMsg = null;
    target.btPay = null;
  }
}
