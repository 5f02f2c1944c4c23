/*
 * Binds NavigationActivity's toolbar and map view fields from its layout and clears them on
 * unbind; findRequiredView throws, naming the field, if an id is missing.
 */
package com.fennorio.poemandtravel.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_NavigationActivity, "field 'tbNavigationActivity'");
    target.tbNavigationActivity = finder.castView(view, R.id.tb_NavigationActivity, "field 'tbNavigationActivity'");
    view = finder.findRequiredView(source, R.id.mv_navigation, "field 'mvNavigation'");
    target.mvNavigation = finder.castView(view, R.id.mv_navigation, "field 'mvNavigation'");
  }

  /**
   * Dropping both references lets the views be released; the fields stay null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.tbNavigationActivity = null;
    target.mvNavigation = null;
  }
}
