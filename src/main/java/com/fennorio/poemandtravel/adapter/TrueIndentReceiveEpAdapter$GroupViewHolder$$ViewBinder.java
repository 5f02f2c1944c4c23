/*
 * Binds the five header-row views of the expandable order list to a GroupViewHolder and clears
 * them again. ButterKnife reaches bind when the holder's constructor calls ButterKnife.bind on an
 * inflated group row. If unbind is called, it sets the fields back to null.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

/**
 * Fills GroupViewHolder from a group row. Every id must exist, or binding throws an error naming
 * the quoted field, and its view must have the field's type.
 */
public class TrueIndentReceiveEpAdapter$GroupViewHolder$$ViewBinder<T extends TrueIndentReceiveEpAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id stops binding and leaves every later
    // field unset.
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

  @Override
  public void unbind(T target) {
    // All five fields become null, so any setText on them afterwards throws NullPointerException.
    target.storeIcon = null;
    target.storeName = null;
    target.indentType = null;
    target.indentCode = null;
    target.indentPrice = null;
  }
}
