/*
 * Connects HotelScenicIndentActivity to its views. bind finds the toolbar, four tab labels, the
 * percent layout and the pager by id and stores each in the activity's fields. It also routes
 * clicks on all four labels to one shared onClick, which tells them apart by view id. unbind nulls
 * every field that bind set, which releases the views.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class HotelScenicIndentActivity$$ViewBinder<T extends HotelScenicIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_VirtualOrdeActivity, "field 'tbVirtualOrdeActivity'");
    target.tbVirtualOrdeActivity = finder.castView(view, R.id.tb_VirtualOrdeActivity, "field 'tbVirtualOrdeActivity'");
    // The description names both the field and the onClick method, so an error for a missing view
    // mentions both.
    view = finder.findRequiredView(source, R.id.tv_nead_pay, "field 'tvNeadPay' and method 'onClick'");
    target.tvNeadPay = finder.castView(view, R.id.tv_nead_pay, "field 'tvNeadPay'");
    // DebouncingOnClickListener drops extra clicks that come in quick succession, then hands the
    // clicked view to the activity's onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_can_use, "field 'tvCanUse' and method 'onClick'");
    target.tvCanUse = finder.castView(view, R.id.tv_can_use, "field 'tvCanUse'");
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
    view = finder.findRequiredView(source, R.id.prl_user_choice, "field 'prlUserChoice'");
    target.prlUserChoice = finder.castView(view, R.id.prl_user_choice, "field 'prlUserChoice'");
    view = finder.findRequiredView(source, R.id.vp_user_indent, "field 'vpUserIndent'");
    target.vpUserIndent = finder.castView(view, R.id.vp_user_indent, "field 'vpUserIndent'");
  }

  /**
   * Sets every bound field back to null, so none of them can be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tbVirtualOrdeActivity = null;
    target.tvNeadPay = null;
    target.tvCanUse = null;
    target.tvComplete = null;
    target.tvReFund = null;
    target.prlUserChoice = null;
    target.vpUserIndent = null;
  }
}
