/*
 * Looks up the required view with id lv_Store in source and casts it into the fragment's lvStore
 * field on bind, then clears that field on unbind.
 */
package com.fennorio.poemandtravel.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class StoreCollectListFragment$$ViewBinder<T extends com.fennorio.poemandtravel.fragment.StoreCollectListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_Store, "field 'lvStore'");
    target.lvStore = finder.castView(view, R.id.lv_Store, "field 'lvStore'");
  }

  @Override public void unbind(T target) {
    // Nulling the field lets the fragment drop its list view after ButterKnife.unbind.
    target.lvStore = null;
  }
}
