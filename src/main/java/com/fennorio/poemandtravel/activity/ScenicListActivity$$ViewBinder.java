/*
 * Wires a ScenicListActivity's views to its fields and click methods, and clears them again. bind
 * looks up each required view by id in source and casts it into the matching target field. For
 * five of those views it also attaches a click listener that calls a method on the target. unbind
 * nulls the same eight fields. Every lookup is required, so bind must run after the target's
 * layout has been set.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class ScenicListActivity$$ViewBinder<T extends ScenicListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener calls a method on the final target, not
    // on view, so reassigning view later does not change which method a click reaches.
    View view;
    // The description string only appears in the error that ButterKnife raises when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.tb_ScenicActivity, "field 'tbScenicActivity'");
    target.tbScenicActivity = finder.castView(view, R.id.tb_ScenicActivity, "field 'tbScenicActivity'");
    view = finder.findRequiredView(source, R.id.lv_Scenic_list, "field 'lvScenicList'");
    target.lvScenicList = finder.castView(view, R.id.lv_Scenic_list, "field 'lvScenicList'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    target.rlModulenameRefresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    view = finder.findRequiredView(source, R.id.iv_scenic_location, "field 'ivScenicLocation' and method 'gotoMap'");
    target.ivScenicLocation = finder.castView(view, R.id.iv_scenic_location, "field 'ivScenicLocation'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap starts gotoMap only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMap();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_all, "field 'prlAll' and method 'onClick'");
    target.prlAll = finder.castView(view, R.id.prl_all, "field 'prlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_sort, "field 'prlSort' and method 'sort'");
    target.prlSort = finder.castView(view, R.id.prl_sort, "field 'prlSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_filter, "field 'prlFilter' and method 'filter'");
    target.prlFilter = finder.castView(view, R.id.prl_filter, "field 'prlFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up_to_top, "field 'ivUpToTop' and method 'upToTop'");
    target.ivUpToTop = finder.castView(view, R.id.iv_up_to_top, "field 'ivUpToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upToTop();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners added in bind stay on the views and
   * still refer to the target.
   */
  @Override
  public void unbind(T target) {
    target.tbScenicActivity = null;
    target.lvScenicList = null;
    target.rlModulenameRefresh = null;
    target.ivScenicLocation = null;
    target.prlAll = null;
    target.prlSort = null;
    target.prlFilter = null;
    target.ivUpToTop = null;
  }
}
