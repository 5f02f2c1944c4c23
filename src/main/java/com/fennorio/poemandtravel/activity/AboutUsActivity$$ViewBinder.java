/*
 * ButterKnife binder for AboutUsActivity. bind looks up the required toolbar in the given source
 * and casts it into the activity's field, and unbind sets that field back to null.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_about_us_activity, "field 'tbAboutUsActivity'");
    target.tbAboutUsActivity = finder.castView(view, R.id.tb_about_us_activity, "field 'tbAboutUsActivity'");
  }

  @Override public void unbind(T target) {
    target.tbAboutUsActivity = null;
  }
}
