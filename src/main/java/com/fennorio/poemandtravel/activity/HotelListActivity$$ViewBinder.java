/*
 * Binds the hotel list screen's eight view fields to views found by id, and wires the clicks of
 * five of them to the screen's methods. bind looks up each view in source, casts it into the
 * target's field and, for clickable views, adds a listener that calls the target method. It must
 * run after the layout is inflated, since every lookup is required. unbind clears the eight fields
 * and leaves the listeners on the views.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fennorio.poemandtravel.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class HotelListActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.HotelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time when the id is absent from the layout, and the quoted
    // text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    // castView casts the found view to the field's own type, so a layout view of another type
    // fails here rather than at first use.
    target.tbHotelActivity = finder.castView(view, R.id.tb_HotelActivity, "field 'tbHotelActivity'");
    view = finder.findRequiredView(source, R.id.lv_hotel_list, "field 'lvHotelList'");
    target.lvHotelList = finder.castView(view, R.id.lv_hotel_list, "field 'lvHotelList'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    target.rlModulenameRefresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    // The description names both the field and the click method, since one lookup serves both the
    // field and the listener added below.
    view = finder.findRequiredView(source, R.id.iv_main_location, "field 'ivMainLocation' and method 'gotoMap'");
    target.ivMainLocation = finder.castView(view, R.id.iv_main_location, "field 'ivMainLocation'");
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The listener closes over the final target, so it calls the instance passed to bind.
        target.gotoMap();
      }
    });
    // The shared local is reassigned for each view, and each listener is set right after its own
    // lookup.
    view = finder.findRequiredView(source, R.id.prl_sort, "field 'prlSort' and method 'sort'");
    target.prlSort = finder.castView(view, R.id.prl_sort, "field 'prlSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sort();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_filter, "field 'prlFilter' and method 'filter'");
    target.prlFilter = finder.castView(view, R.id.prl_filter, "field 'prlFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.filter();
      }
    });
    // This view calls the target's argument-less onClick method and not an OnClickListener method.
    view = finder.findRequiredView(source, R.id.prl_all, "field 'prlAll' and method 'onClick'");
    target.prlAll = finder.castView(view, R.id.prl_all, "field 'prlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up_to_top, "field 'ivUpToTop' and method 'upToTop'");
    target.ivUpToTop = finder.castView(view, R.id.iv_up_to_top, "field 'ivUpToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.upToTop();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views; the listeners set in bind
    // are not removed here.
    target.tbHotelActivity = null;
    target.lvHotelList = null;
    target.rlModulenameRefresh = null;
    target.ivMainLocation = null;
    target.prlSort = null;
    target.prlFilter = null;
    target.prlAll = null;
    target.ivUpToTop = null;
  }
}
