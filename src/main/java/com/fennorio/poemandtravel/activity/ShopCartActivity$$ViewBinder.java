/*
 * ButterKnife binder for ShopCartActivity: bind looks up the toolbar and the expandable list by
 * id, casts them, and stores them in the activity's fields; unbind clears both fields again. Each
 * quoted string names the field in the error reported when its view is missing from the layout.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ShopCartActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_shopCartActivity, "field 'tbShopCartActivity'");
    target.tbShopCartActivity = finder.castView(view, R.id.tb_shopCartActivity, "field 'tbShopCartActivity'");
    view = finder.findRequiredView(source, R.id.elv_shop_cart, "field 'elvShopCart'");
    target.elvShopCart = finder.castView(view, R.id.elv_shop_cart, "field 'elvShopCart'");
  }

  @Override
  public void unbind(T target) {
    target.tbShopCartActivity = null;
    target.elvShopCart = null;
  }
}
