/*
 * Binds TravelsActivity's toolbar, progress bar and web view fields to views found in source, and
 * unbind nulls them again. Each lookup fails if its id is missing, so the layout must contain all
 * three.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TravelsActivity$$ViewBinder<T extends TravelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_TravelsActivity, "field 'tbTravelsActivity'");
    target.tbTravelsActivity = finder.castView(view, R.id.tb_TravelsActivity, "field 'tbTravelsActivity'");
    view = finder.findRequiredView(source, R.id.pb_travels, "field 'pbTravels'");
    target.pbTravels = finder.castView(view, R.id.pb_travels, "field 'pbTravels'");
    view = finder.findRequiredView(source, R.id.wb_travels, "field 'wbTravels'");
    target.wbTravels = finder.castView(view, R.id.wb_travels, "field 'wbTravels'");
  }

  /**
   * Run this once the views are no longer needed, so the activity holds no stale references.
   */
  @Override public void unbind(T target) {
    target.tbTravelsActivity = null;
    target.pbTravels = null;
    target.wbTravels = null;
  }
}
