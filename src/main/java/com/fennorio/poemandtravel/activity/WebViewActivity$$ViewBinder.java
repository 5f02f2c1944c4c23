/*
 * ButterKnife binder for WebViewActivity: bind finds the toolbar, the progress bar and the WebView
 * by id, casts each, and assigns it to the activity's field; unbind clears all three. The quoted
 * text names the field reported when a view id is missing.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_WebViewActivity, "field 'tbWebViewActivity'");
    target.tbWebViewActivity = finder.castView(view, R.id.tb_WebViewActivity, "field 'tbWebViewActivity'");
    view = finder.findRequiredView(source, R.id.pb_web_view, "field 'pbWebView'");
    target.pbWebView = finder.castView(view, R.id.pb_web_view, "field 'pbWebView'");
    view = finder.findRequiredView(source, R.id.wb_web_view, "field 'wbWebView'");
    target.wbWebView = finder.castView(view, R.id.wb_web_view, "field 'wbWebView'");
  }

  @Override public void unbind(T target) {
    target.tbWebViewActivity = null;
    target.pbWebView = null;
    target.wbWebView = null;
  }
}
