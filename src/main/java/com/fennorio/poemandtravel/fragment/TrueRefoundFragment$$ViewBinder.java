/*
 * Fills the fragment's refresh layout and expandable list fields from the inflated view, and
 * clears both on unbind so the fragment's callbacks can tell the view is gone.
 */
package com.fennorio.poemandtravel.fragment;

import android.view.View;

import butterknife.ButterKnife;


import com.fennorio.poemandtravel.R;

public class TrueRefoundFragment$$ViewBinder<T extends com.fennorio.poemandtravel.fragment.TrueRefoundFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    target.rlModulenameRefresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'");
    view = finder.findRequiredView(source, R.id.lv_indent, "field 'lvIndent'");
    target.lvIndent = finder.castView(view, R.id.lv_indent, "field 'lvIndent'");
  }

  @Override
  public void unbind(T target) {
    target.rlModulenameRefresh = null;
    target.lvIndent = null;
  }
}
