/*
 * Connects the three views of ScenicDetilsActivity's layout to its fields and clears them again in
 * unbind. No click listeners are set.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ScenicDetilsActivity$$ViewBinder<T extends ScenicDetilsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_scenic_detils_Activity, "field 'tbScenicDetilsActivity'");
    target.tbScenicDetilsActivity = finder.castView(view, R.id.tb_scenic_detils_Activity, "field 'tbScenicDetilsActivity'");
    // vLine is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_scenic_detils_info, "field 'tvScenicDetilsInfo'");
    target.tvScenicDetilsInfo = finder.castView(view, R.id.tv_scenic_detils_info, "field 'tvScenicDetilsInfo'");
  }

  @Override public void unbind(T target) {
    target.tbScenicDetilsActivity = null;
    target.vLine = null;
    target.tvScenicDetilsInfo = null;
  }
}
