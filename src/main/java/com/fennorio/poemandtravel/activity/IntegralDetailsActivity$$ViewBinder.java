/*
 * Finds the six views of IntegralDetailsActivity by resource ID: the toolbar, two text views, two
 * title rows and the list. It casts each view to its field's type and assigns it. Unbinding sets
 * every one of those fields back to null.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class IntegralDetailsActivity$$ViewBinder<T extends IntegralDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's description, so a missing ID or a view of the wrong type
    // points to the field involved. The six lookup-and-cast pairs do not depend on each other's
    // order.
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tvNums'");
    target.tvNums = finder.castView(view, R.id.tv_nums, "field 'tvNums'");
    view = finder.findRequiredView(source, R.id.tb_integral_activity, "field 'tbIntegralActivity'");
    target.tbIntegralActivity = finder.castView(view, R.id.tb_integral_activity, "field 'tbIntegralActivity'");
    view = finder.findRequiredView(source, R.id.tv_can_use, "field 'tvCanUse'");
    target.tvCanUse = finder.castView(view, R.id.tv_can_use, "field 'tvCanUse'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_title2, "field 'llTitle2'");
    target.llTitle2 = finder.castView(view, R.id.ll_title2, "field 'llTitle2'");
    view = finder.findRequiredView(source, R.id.lv_integral, "field 'lvIntegral'");
    target.lvIntegral = finder.castView(view, R.id.lv_integral, "field 'lvIntegral'");
  }

  @Override
  public void unbind(T target) {
    // After unbind all six fields are null, so the activity must not touch them afterwards.
    target.tvNums = null;
    target.tbIntegralActivity = null;
    target.tvCanUse = null;
    target.llTitle = null;
    target.llTitle2 = null;
    target.lvIntegral = null;
  }
}
