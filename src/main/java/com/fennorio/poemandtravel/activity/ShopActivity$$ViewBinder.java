/*
 * Connects ShopActivity's view fields and click handling to its inflated layout. bind looks up
 * each view by resource ID in source through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. For twelve of the views it also attaches a debounced listener that
 * forwards every click to the target's single onClick(View). unbind clears the same forty-six
 * fields so the activity no longer refers to the views. bind must run after the layout has been
 * set on the source; unbind clears the field assignments but leaves the listeners on the views.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

/**
 * The type parameter allows any ShopActivity subclass to be bound. The fields written here have no
 * access modifier on ShopActivity, which is why this class must stay in the same package.
 */
public class ShopActivity$$ViewBinder<T extends com.fennorio.poemandtravel.activity.ShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where the views are looked up; for ButterKnife.bind(this) in an activity, source
   * is that activity. findRequiredView throws with the quoted field description when the ID is
   * absent, and castView throws naming the field when the view's class does not match the declared
   * type. A layout change that drops or retypes any of these IDs therefore fails when bind runs,
   * not later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below attaches to the view
    // found just before it. Moving a lookup between a find and its listener would put that
    // listener on the wrong view.
    View view;
    // Lookups run in field order. The first missing or mistyped view aborts bind and leaves every
    // later field null.
    view = finder.findRequiredView(source, R.id.sib_shop_banner, "field 'sibShopBanner'");
    target.sibShopBanner = finder.castView(view, R.id.sib_shop_banner, "field 'sibShopBanner'");
    view = finder.findRequiredView(source, R.id.tb_shopActivity, "field 'tbShopActivity'");
    target.tbShopActivity = finder.castView(view, R.id.tb_shopActivity, "field 'tbShopActivity'");
    view = finder.findRequiredView(source, R.id.tv_shop_icon, "field 'tvShopIcon'");
    target.tvShopIcon = finder.castView(view, R.id.tv_shop_icon, "field 'tvShopIcon'");
    view = finder.findRequiredView(source, R.id.icon_shop, "field 'iconShop'");
    target.iconShop = finder.castView(view, R.id.icon_shop, "field 'iconShop'");
    // This description names both the field and onClick because the view also gets a click
    // listener. The castView message names only the field, since a cast can only fail on the field
    // type.
    view = finder.findRequiredView(source, R.id.prl_go_shop, "field 'prlGoShop' and method 'onClick'");
    target.prlGoShop = finder.castView(view, R.id.prl_go_shop, "field 'prlGoShop'");
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the main
    // thread re-enables them after the current one. A rapid double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it. All twelve listeners call the
        // same onClick, which tells the views apart by their ID.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.icon_collect, "field 'iconCollect'");
    target.iconCollect = finder.castView(view, R.id.icon_collect, "field 'iconCollect'");
    view = finder.findRequiredView(source, R.id.prl_go_collect, "field 'prlGoCollect' and method 'onClick'");
    target.prlGoCollect = finder.castView(view, R.id.prl_go_collect, "field 'prlGoCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart'");
    target.tvShopCart = finder.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'");
    view = finder.findRequiredView(source, R.id.icon_shop_cart, "field 'iconShopCart'");
    target.iconShopCart = finder.castView(view, R.id.icon_shop_cart, "field 'iconShopCart'");
    view = finder.findRequiredView(source, R.id.prl_go_shop_cart, "field 'prlGoShopCart' and method 'onClick'");
    target.prlGoShopCart = finder.castView(view, R.id.prl_go_shop_cart, "field 'prlGoShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Here the clickable view is the TextView itself, not a wrapping layout as with the collect,
    // shop and cart controls above.
    view = finder.findRequiredView(source, R.id.tv_put_shop_cart, "field 'tvPutShopCart' and method 'onClick'");
    target.tvPutShopCart = finder.castView(view, R.id.tv_put_shop_cart, "field 'tvPutShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvBuyNow gets no listener. The purchase click is wired on R.id.buy at the end of bind.
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    view = finder.findRequiredView(source, R.id.prl_user_op, "field 'prlUserOp'");
    target.prlUserOp = finder.castView(view, R.id.prl_user_op, "field 'prlUserOp'");
    view = finder.findRequiredView(source, R.id.iv_shop_share, "field 'ivShopShare' and method 'onClick'");
    target.ivShopShare = finder.castView(view, R.id.iv_shop_share, "field 'ivShopShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The target field is declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.iv_shop_share_line, "field 'ivShopShareLine'");
    // The found view is stored directly.
    target.ivShopShareLine = view;
    view = finder.findRequiredView(source, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'");
    target.tvShopGoodsName = finder.castView(view, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_shop_goods_price_icon, "field 'tvShopGoodsPriceIcon'");
    target.tvShopGoodsPriceIcon = finder.castView(view, R.id.tv_shop_goods_price_icon, "field 'tvShopGoodsPriceIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_goods_maket_price_icon, "field 'tvShopGoodsMaketPriceIcon'");
    target.tvShopGoodsMaketPriceIcon = finder.castView(view, R.id.tv_shop_goods_maket_price_icon, "field 'tvShopGoodsMaketPriceIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_goods_maket_price, "field 'tvShopGoodsMaketPrice'");
    target.tvShopGoodsMaketPrice = finder.castView(view, R.id.tv_shop_goods_maket_price, "field 'tvShopGoodsMaketPrice'");
    view = finder.findRequiredView(source, R.id.tv_shop_ems, "field 'tvShopEms'");
    target.tvShopEms = finder.castView(view, R.id.tv_shop_ems, "field 'tvShopEms'");
    view = finder.findRequiredView(source, R.id.tv_shop_sales, "field 'tvShopSales'");
    target.tvShopSales = finder.castView(view, R.id.tv_shop_sales, "field 'tvShopSales'");
    view = finder.findRequiredView(source, R.id.tv_shop_stock, "field 'tvShopStock'");
    target.tvShopStock = finder.castView(view, R.id.tv_shop_stock, "field 'tvShopStock'");
    // This row and tv_put_shop_cart both forward to onClick, where each opens the right drawer.
    view = finder.findRequiredView(source, R.id.prl_user_choice, "field 'prlUserChoice' and method 'onClick'");
    target.prlUserChoice = finder.castView(view, R.id.prl_user_choice, "field 'prlUserChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These four views only display review labels; the clickable container is
    // prl_user_goods_assess below.
    view = finder.findRequiredView(source, R.id.tv_shop_assess_icon, "field 'tvShopAssessIcon'");
    target.tvShopAssessIcon = finder.castView(view, R.id.tv_shop_assess_icon, "field 'tvShopAssessIcon'");
    view = finder.findRequiredView(source, R.id.iv_shop_assess_icon, "field 'ivShopAssessIcon'");
    target.ivShopAssessIcon = finder.castView(view, R.id.iv_shop_assess_icon, "field 'ivShopAssessIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_good_assess_icon, "field 'tvShopGoodAssessIcon'");
    target.tvShopGoodAssessIcon = finder.castView(view, R.id.tv_shop_good_assess_icon, "field 'tvShopGoodAssessIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_good_assess, "field 'tvShopGoodAssess'");
    target.tvShopGoodAssess = finder.castView(view, R.id.tv_shop_good_assess, "field 'tvShopGoodAssess'");
    view = finder.findRequiredView(source, R.id.prl_user_goods_assess, "field 'prlUserGoodsAssess' and method 'onClick'");
    target.prlUserGoodsAssess = finder.castView(view, R.id.prl_user_goods_assess, "field 'prlUserGoodsAssess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.prl_goods_pic_info, "field 'prlGoodsPicInfo' and method 'onClick'");
    target.prlGoodsPicInfo = finder.castView(view, R.id.prl_goods_pic_info, "field 'prlGoodsPicInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Store icon, name and rating views are display-only; clicks on the store row are handled by
    // prl_shop_info.
    view = finder.findRequiredView(source, R.id.iv_shop_icon, "field 'ivShopIcon'");
    target.ivShopIcon = finder.castView(view, R.id.iv_shop_icon, "field 'ivShopIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_assess, "field 'tvShopAssess'");
    target.tvShopAssess = finder.castView(view, R.id.tv_shop_assess, "field 'tvShopAssess'");
    view = finder.findRequiredView(source, R.id.prl_shop_info, "field 'prlShopInfo' and method 'onClick'");
    target.prlShopInfo = finder.castView(view, R.id.prl_shop_info, "field 'prlShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The call icon is display-only; its wrapping layout prl_call receives the click.
    view = finder.findRequiredView(source, R.id.iv_shop_call, "field 'ivShopCall'");
    target.ivShopCall = finder.castView(view, R.id.iv_shop_call, "field 'ivShopCall'");
    view = finder.findRequiredView(source, R.id.prl_call, "field 'prlCall' and method 'onClick'");
    target.prlCall = finder.castView(view, R.id.prl_call, "field 'prlCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Same split as the call row: the image shows the icon, and prl_goin takes the click.
    view = finder.findRequiredView(source, R.id.iv_shop_in, "field 'ivShopIn'");
    target.ivShopIn = finder.castView(view, R.id.iv_shop_in, "field 'ivShopIn'");
    view = finder.findRequiredView(source, R.id.prl_goin, "field 'prlGoin' and method 'onClick'");
    target.prlGoin = finder.castView(view, R.id.prl_goin, "field 'prlGoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_goods_price, "field 'tvShopGoodsPrice'");
    target.tvShopGoodsPrice = finder.castView(view, R.id.tv_shop_goods_price, "field 'tvShopGoodsPrice'");
    // The activity later uses drawerLayout to open and close the right-side panel, and rightDrawer
    // to list related goods.
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    target.rightDrawer = finder.castView(view, R.id.right_drawer, "field 'rightDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // goodsIconC, goodsNameC and goodsPriceC show the goods currently on the page; ShopActivity
    // fills them in initView and updates them again when a drawer row is tapped.
    view = finder.findRequiredView(source, R.id.goods_icon_c, "field 'goodsIconC'");
    target.goodsIconC = finder.castView(view, R.id.goods_icon_c, "field 'goodsIconC'");
    view = finder.findRequiredView(source, R.id.goods_name_c, "field 'goodsNameC'");
    target.goodsNameC = finder.castView(view, R.id.goods_name_c, "field 'goodsNameC'");
    view = finder.findRequiredView(source, R.id.goods_price_c, "field 'goodsPriceC'");
    target.goodsPriceC = finder.castView(view, R.id.goods_price_c, "field 'goodsPriceC'");
    // buy is the last lookup. If any earlier lookup throws, this listener is never attached.
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the views. Nothing is
   * null-checked, so this also runs after a partial bind. Calling bind again reassigns all of the
   * fields.
   */
  @Override
  public void unbind(T target) {
    target.sibShopBanner = null;
    target.tbShopActivity = null;
    target.tvShopIcon = null;
    target.iconShop = null;
    target.prlGoShop = null;
    target.tvCollect = null;
    target.iconCollect = null;
    target.prlGoCollect = null;
    target.tvShopCart = null;
    target.iconShopCart = null;
    target.prlGoShopCart = null;
    target.tvPutShopCart = null;
    target.tvBuyNow = null;
    target.prlUserOp = null;
    target.ivShopShare = null;
    target.ivShopShareLine = null;
    target.tvShopGoodsName = null;
    target.tvShopGoodsPriceIcon = null;
    target.tvShopGoodsMaketPriceIcon = null;
    target.tvShopGoodsMaketPrice = null;
    target.tvShopEms = null;
    target.tvShopSales = null;
    target.tvShopStock = null;
    target.prlUserChoice = null;
    target.tvShopAssessIcon = null;
    target.ivShopAssessIcon = null;
    target.tvShopGoodAssessIcon = null;
    target.tvShopGoodAssess = null;
    target.prlUserGoodsAssess = null;
    target.prlGoodsPicInfo = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.ivRightIcon = null;
    target.tvShopAssess = null;
    target.prlShopInfo = null;
    target.ivShopCall = null;
    target.prlCall = null;
    target.ivShopIn = null;
    target.prlGoin = null;
    target.tvShopGoodsPrice = null;
    target.rightDrawer = null;
    target.drawerLayout = null;
    target.goodsIconC = null;
    target.goodsNameC = null;
    target.goodsPriceC = null;
    target.buy = null;
  }
}
