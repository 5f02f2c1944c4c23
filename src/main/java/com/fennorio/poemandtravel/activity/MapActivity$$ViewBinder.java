/*
 * Fills MapActivity's toolbar and map view fields from its layout, and clears them again on
 * unbind.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.fennorio.poemandtravel.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source; the quoted field name appears in the error
    // raised when that view is absent from the layout.
    view = finder.findRequiredView(source, R.id.tb_MapActivity, "field 'tbMapActivity'");
    target.tbMapActivity = finder.castView(view, R.id.tb_MapActivity, "field 'tbMapActivity'");
    view = finder.findRequiredView(source, R.id.mv_map_activity, "field 'mvMapActivity'");
    target.mvMapActivity = finder.castView(view, R.id.mv_map_activity, "field 'mvMapActivity'");
  }

  /**
   * Nulls both fields so the target stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.tbMapActivity = null;
    target.mvMapActivity = null;
  }
}
