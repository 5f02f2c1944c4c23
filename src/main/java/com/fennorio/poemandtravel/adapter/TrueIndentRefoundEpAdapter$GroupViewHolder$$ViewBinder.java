/*
 * Connects a GroupViewHolder to a group row: bind finds each of the five required views by id in
 * source, casts it to the field's type and stores it on the target, and unbind clears the same
 * five fields.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TrueIndentRefoundEpAdapter$GroupViewHolder$$ViewBinder<T extends TrueIndentRefoundEpAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and fails with an error naming the field if the id is absent, so every
   * id must exist in the group row layout.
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

  /**
   * Drops every view reference set in bind, so the holder must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.storeIcon = null;
    target.storeName = null;
    target.indentType = null;
    target.indentCode = null;
    target.indentPrice = null;
  }
}
