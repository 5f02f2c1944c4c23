/*
 * Connects the views of a ShopIndentActivity layout to the activity's fields and click handler.
 * bind looks up each of eight view ids in source, casts each result to its field's type and stores
 * it on target, and attaches a click listener to five of them. unbind later clears the same eight
 * fields.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class ShopIndentActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.ShopIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each lookup must stay directly before its own
    // setOnClickListener call, which acts on whichever view was found last.
    View view;
    // The quoted text names the field, and the method where there is one, so the failure reported
    // for a missing required view says which binding it was.
    view = finder.findRequiredView(source, R.id.tb_shop_indent_activity, "field 'tbShopIndentActivity'");
    target.tbShopIndentActivity = finder.castView(view, R.id.tb_shop_indent_activity, "field 'tbShopIndentActivity'");
    view = finder.findRequiredView(source, R.id.tv_nead_pay, "field 'tvNeadPay' and method 'onClick'");
    target.tvNeadPay = finder.castView(view, R.id.tv_nead_pay, "field 'tvNeadPay'");
    // Each of the five tab labels gets its own debouncing listener that suppresses rapid repeat
    // clicks and then forwards the clicked view to target.onClick, which tells the labels apart by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no_rece, "field 'tvNoRece' and method 'onClick'");
    target.tvNoRece = finder.castView(view, R.id.tv_no_rece, "field 'tvNoRece'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_can_rece, "field 'tvCanRece' and method 'onClick'");
    target.tvCanRece = finder.castView(view, R.id.tv_can_rece, "field 'tvCanRece'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_re_fund, "field 'tvReFund' and method 'onClick'");
    target.tvReFund = finder.castView(view, R.id.tv_re_fund, "field 'tvReFund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The layout and the pager are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.prl_user_choice, "field 'prlUserChoice'");
    target.prlUserChoice = finder.castView(view, R.id.prl_user_choice, "field 'prlUserChoice'");
    view = finder.findRequiredView(source, R.id.vp_indent, "field 'vpIndent'");
    target.vpIndent = finder.castView(view, R.id.vp_indent, "field 'vpIndent'");
  }

  /**
   * Nulls every field assigned in bind, so the target stops referencing the views; listeners
   * already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tbShopIndentActivity = null;
    target.tvNeadPay = null;
    target.tvNoRece = null;
    target.tvCanRece = null;
    target.tvComplete = null;
    target.tvReFund = null;
    target.prlUserChoice = null;
    target.vpIndent = null;
  }
}
