/*
 * Wires the five views of an order's group row into a GroupViewHolder by resource id, and clears
 * them again on unbind. bind looks up each id under source, and findRequiredView fails, quoting
 * the field description, if that id is missing from the inflated layout.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TrueIndentCompeletedAdapter$GroupViewHolder$$ViewBinder<T extends TrueIndentCompeletedAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found View to the field's declared type, so a layout whose id holds a
   * different widget class fails here rather than later in the adapter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.indent_type, "field 'indentType'");
    target.indentType = finder.castView(view, R.id.indent_type, "field 'indentType'");
    view = finder.findRequiredView(source, R.id.indent_code, "field 'indentCode'");
    target.indentCode = finder.castView(view, R.id.indent_code, "field 'indentCode'");
    view = finder.findRequiredView(source, R.id.indent_price, "field 'indentPrice'");
    target.indentPrice = finder.castView(view, R.id.indent_price, "field 'indentPrice'");
  }

  @Override public void unbind(T target) {
    target.storeIcon = null;
    target.storeName = null;
    target.indentType = null;
    target.indentCode = null;
    target.indentPrice = null;
  }
}
