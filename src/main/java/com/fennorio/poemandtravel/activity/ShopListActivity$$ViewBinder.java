/*
 * Fills ShopListActivity's seven annotated view fields from the layout by resource ID and wires
 * four of them to the activity's all, sort, filter and upToTop methods. bind must run after the
 * content view is set, because every lookup is required and the finder fails when an ID is absent.
 * unbind clears the fields afterwards.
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

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type. The description strings appear
   * only in the error the finder raises when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_ShopActivity, "field 'tbShopActivity'");
    target.tbShopActivity = finder.castView(view, R.id.tb_ShopActivity, "field 'tbShopActivity'");
    view = finder.findRequiredView(source, R.id.lv_Shop_list, "field 'lvShopList'");
    target.lvShopList = finder.castView(view, R.id.lv_Shop_list, "field 'lvShopList'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    target.rlModulenameRefresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    view = finder.findRequiredView(source, R.id.prl_all, "field 'prlAll' and method 'all'");
    target.prlAll = finder.castView(view, R.id.prl_all, "field 'prlAll'");
    // Clicks go through ButterKnife's debouncing listener, which drops a second tap that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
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
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.tbShopActivity = null;
    target.lvShopList = null;
    target.rlModulenameRefresh = null;
    target.prlAll = null;
    target.prlSort = null;
    target.prlFilter = null;
    target.ivUpToTop = null;
  }
}
