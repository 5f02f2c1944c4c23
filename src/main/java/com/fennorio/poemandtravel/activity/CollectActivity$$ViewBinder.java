/*
 * ButterKnife binder for CollectActivity. It copies the required toolbar view from the source into
 * the activity's field, and unbind clears that field again.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_CollectActivity, "field 'tbCollectActivity'");
    target.tbCollectActivity = finder.castView(view, R.id.tb_CollectActivity, "field 'tbCollectActivity'");
  }

  @Override public void unbind(T target) {
    target.tbCollectActivity = null;
  }
}
