/*
 * Binds the comment list view (lv_comment) and the refresh layout (rl_modulename_refresh) from
 * source into the fragment on bind, and clears both fields on unbind.
 */
package com.fennorio.poemandtravel.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fennorio.poemandtravel.R;

public class StoreGoodFragment$$ViewBinder<T extends com.fennorio.poemandtravel.fragment.StoreGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so both views must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    target.rlModulenameRefresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
  }

  @Override public void unbind(T target) {
    // After this runs, the fragment's request callbacks find lvComment null and know the view is
    // gone.
    target.lvComment = null;
    target.rlModulenameRefresh = null;
  }
}
