/*
 * ButterKnife binder for ShopWebViewActivity: bind looks up the toolbar and the WebView by id,
 * casts each to its field type and stores it on the activity, while unbind nulls both fields. The
 * quoted descriptions are the field names used when reporting a missing view.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ShopWebViewActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.ShopWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_shopWebViewActivity, "field 'tbShopWebViewActivity'");
    target.tbShopWebViewActivity = finder.castView(view, R.id.tb_shopWebViewActivity, "field 'tbShopWebViewActivity'");
    view = finder.findRequiredView(source, R.id.wv_shop_goods, "field 'wvShopGoods'");
    target.wvShopGoods = finder.castView(view, R.id.wv_shop_goods, "field 'wvShopGoods'");
  }

  @Override
  public void unbind(T target) {
    target.tbShopWebViewActivity = null;
    target.wvShopGoods = null;
  }
}
