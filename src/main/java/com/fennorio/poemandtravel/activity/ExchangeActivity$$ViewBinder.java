/*
 * ButterKnife binder for ExchangeActivity. It fills the toolbar, progress bar and WebView fields
 * from the source, and unbind clears all three.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_ExchangeActivity, "field 'tbExchangeActivity'");
    target.tbExchangeActivity = finder.castView(view, R.id.tb_ExchangeActivity, "field 'tbExchangeActivity'");
    view = finder.findRequiredView(source, R.id.pb_exchange, "field 'pbExchange'");
    target.pbExchange = finder.castView(view, R.id.pb_exchange, "field 'pbExchange'");
    // The WebView must be bound before onCreate configures it and loads the page.
    view = finder.findRequiredView(source, R.id.wb_exchange, "field 'wbExchange'");
    target.wbExchange = finder.castView(view, R.id.wb_exchange, "field 'wbExchange'");
  }

  @Override public void unbind(T target) {
    target.tbExchangeActivity = null;
    target.pbExchange = null;
    target.wbExchange = null;
  }
}
