/*
 * Wires HotelMapActivity to its layout: bind finds the toolbar and the map view by id and stores
 * them in the activity's fields, and unbind clears both so the activity stops holding the views.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.fennorio.poemandtravel.R;

public class HotelMapActivity$$ViewBinder<T extends HotelMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // and castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tb_MapActivity, "field 'tbMapActivity'");
    target.tbMapActivity = finder.castView(view, R.id.tb_MapActivity, "field 'tbMapActivity'");
    view = finder.findRequiredView(source, R.id.mv_map_activity, "field 'mvMapActivity'");
    target.mvMapActivity = finder.castView(view, R.id.mv_map_activity, "field 'mvMapActivity'");
  }

  @Override
  public void unbind(T target) {
    target.tbMapActivity = null;
    target.mvMapActivity = null;
  }
}
