/*
 * Connects MainActivity's view fields and click handlers to the views of its inflated layout. bind
 * looks up each view by id in source through the given Finder, casts it to the field's type and
 * assigns it directly onto the target, so those fields cannot be private. Views that react to taps
 * also get a debouncing click listener that forwards to a target method. unbind later drops the
 * stored view references. bind must run after the layout exists, because findRequiredView throws
 * when an id is not found.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * The type parameter lets one binder serve MainActivity or a subclass, since it only touches
 * fields and methods declared on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and after the cast it is also the view that receives a
    // listener, so each listener must be set before the next lookup reassigns view.
    View view;
    // The quoted text names the field, and any methods, for the error findRequiredView raises when
    // the id is absent from source; castView raises a similar error when the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.tb_mainActivity, "field 'tbMainActivity'");
    target.tbMainActivity = finder.castView(view, R.id.tb_mainActivity, "field 'tbMainActivity'");
    view = finder.findRequiredView(source, R.id.iv_main_main, "field 'ivMainMain'");
    target.ivMainMain = finder.castView(view, R.id.iv_main_main, "field 'ivMainMain'");
    view = finder.findRequiredView(source, R.id.iv_main_shopcart, "field 'ivMainShopCart'");
    target.ivMainShopCart = finder.castView(view, R.id.iv_main_shopcart, "field 'ivMainShopCart'");
    // This id backs one field and two click methods, so its description lists all three, and both
    // methods are called from the single listener below.
    view = finder.findRequiredView(source, R.id.pl_mainActivity_shopcart, "field 'plMainActivityShopCart', method 'gotoShopCart', and method 'onClick'");
    target.plMainActivityShopCart = finder.castView(view, R.id.pl_mainActivity_shopcart, "field 'plMainActivityShopCart'");
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, until the main
    // thread has run its re-enable step, so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // gotoShopCart runs first and starts the cart screen, then onClick runs; swapping them
        // changes what runs before that intent is sent.
        target.gotoShopCart();
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_travelStory, "field 'ivMainTravelStory'");
    target.ivMainTravelStory = finder.castView(view, R.id.iv_main_travelStory, "field 'ivMainTravelStory'");
    view = finder.findRequiredView(source, R.id.pl_mainActivity_travel_story, "field 'plMainActivityTravelStory' and method 'gotoTravels'");
    target.plMainActivityTravelStory = finder.castView(view, R.id.pl_mainActivity_travel_story, "field 'plMainActivityTravelStory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTravels();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_my, "field 'ivMainMy'");
    target.ivMainMy = finder.castView(view, R.id.iv_main_my, "field 'ivMainMy'");
    view = finder.findRequiredView(source, R.id.pl_mainActivity_my, "field 'plMainActivityMy' and method 'gotoMine'");
    target.plMainActivityMy = finder.castView(view, R.id.pl_mainActivity_my, "field 'plMainActivityMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMine();
      }
    });
    // The index layout and the banner are stored but get no listener here; taps on banner items
    // are wired up by the activity itself in initAdvList.
    view = finder.findRequiredView(source, R.id.pl_mainActivity_index, "field 'plMainActivityIndex'");
    target.plMainActivityIndex = finder.castView(view, R.id.pl_mainActivity_index, "field 'plMainActivityIndex'");
    view = finder.findRequiredView(source, R.id.sib_mianActivity_banner, "field 'sibMianActivityBanner'");
    target.sibMianActivityBanner = finder.castView(view, R.id.sib_mianActivity_banner, "field 'sibMianActivityBanner'");
    view = finder.findRequiredView(source, R.id.iv_main_hotel, "field 'ivMainHotel'");
    target.ivMainHotel = finder.castView(view, R.id.iv_main_hotel, "field 'ivMainHotel'");
    view = finder.findRequiredView(source, R.id.prl_mian_hotel, "field 'prlMianHotel' and method 'gotoHotel'");
    target.prlMianHotel = finder.castView(view, R.id.prl_mian_hotel, "field 'prlMianHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHotel();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_map, "field 'ivMainMap'");
    target.ivMainMap = finder.castView(view, R.id.iv_main_map, "field 'ivMainMap'");
    view = finder.findRequiredView(source, R.id.prl_mian_map, "field 'prlMianMap' and method 'gotoMap'");
    target.prlMianMap = finder.castView(view, R.id.prl_mian_map, "field 'prlMianMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMap();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_scenic, "field 'ivMainScenic'");
    target.ivMainScenic = finder.castView(view, R.id.iv_main_scenic, "field 'ivMainScenic'");
    view = finder.findRequiredView(source, R.id.prl_mian_scenic, "field 'prlMianScenic' and method 'gotoScenic'");
    target.prlMianScenic = finder.castView(view, R.id.prl_mian_scenic, "field 'prlMianScenic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoScenic();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_shop, "field 'ivMainShop'");
    target.ivMainShop = finder.castView(view, R.id.iv_main_shop, "field 'ivMainShop'");
    view = finder.findRequiredView(source, R.id.prl_mian_shop, "field 'prlMianShop' and method 'gotoShop'");
    target.prlMianShop = finder.castView(view, R.id.prl_mian_shop, "field 'prlMianShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShop();
      }
    });
    // For the QR icon, the phone icon and the search text, the image or text view itself is the
    // tap target, not a wrapping layout as for the hotel, map, scenic and shop entries above.
    view = finder.findRequiredView(source, R.id.iv_main_qr_code, "field 'ivMainQrCode' and method 'gotoQrCode'");
    target.ivMainQrCode = finder.castView(view, R.id.iv_main_qr_code, "field 'ivMainQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_phone, "field 'ivMainPhone' and method 'gotoPhone'");
    target.ivMainPhone = finder.castView(view, R.id.iv_main_phone, "field 'ivMainPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_search, "field 'tvMainSearch' and method 'gotoSearch'");
    target.tvMainSearch = finder.castView(view, R.id.tv_main_search, "field 'tvMainSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding its views and those
   * fields read as null afterwards; the click listeners set in bind stay on the views and are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
  target.tbMainActivity = null;
  target.ivMainMain = null;
  target.ivMainShopCart = null;
  target.plMainActivityShopCart = null;
  target.ivMainTravelStory = null;
  target.plMainActivityTravelStory = null;
  target.ivMainMy = null;
  target.plMainActivityMy = null;
  target.plMainActivityIndex = null;
  target.sibMianActivityBanner = null;
  target.ivMainHotel = null;
  target.prlMianHotel = null;
  target.ivMainMap = null;
  target.prlMianMap = null;
  target.ivMainScenic = null;
  target.prlMianScenic = null;
  target.ivMainShop = null;
  target.prlMianShop = null;
  target.ivMainQrCode = null;
  target.ivMainPhone = null;
  target.tvMainSearch = null;
  }
}
