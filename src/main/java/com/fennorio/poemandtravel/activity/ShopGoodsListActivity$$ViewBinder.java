/*
 * ButterKnife binder for ShopGoodsListActivity: bind finds the toolbar and the goods ListView by
 * id, casts them to the field types and assigns them to the activity, and unbind sets both fields
 * back to null. The quoted text names the field in the error reported when a required view is not
 * found.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class ShopGoodsListActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.ShopGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_shopGoodsListActivity, "field 'tbShopGoodsListActivity'");
    target.tbShopGoodsListActivity = finder.castView(view, R.id.tb_shopGoodsListActivity, "field 'tbShopGoodsListActivity'");
    view = finder.findRequiredView(source, R.id.lv_shop_goods_list, "field 'lvShopGoodsList'");
    target.lvShopGoodsList = finder.castView(view, R.id.lv_shop_goods_list, "field 'lvShopGoodsList'");
  }

  @Override
  public void unbind(T target) {
    target.tbShopGoodsListActivity = null;
    target.lvShopGoodsList = null;
  }
}
