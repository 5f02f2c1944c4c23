/*
 * Binds the eleven views of the button row to a ViewHolder, and can release them again. The
 * adapter's ViewHolder constructor reaches bind through ButterKnife.bind. The adapter then fills
 * the image, name, unit price and quantity views and wires the two button views to its click
 * listeners. unbind nulls all eleven fields, so a holder used after it fails on its first view
 * access.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

/**
 * Generic over T, so one binder serves ViewHolder and any subclass of it. Fields are assigned
 * directly, which works only because they are non-private and in the same package.
 */
public class TrueIndentReceiveEpAdapter$ViewHolder$$ViewBinder<T extends TrueIndentReceiveEpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. A view not of the field's type fails at the assignment.
    view = finder.findRequiredView(source, R.id.iv_item_hotel_icon, "field 'ivItemHotelIcon'");
    target.ivItemHotelIcon = finder.castView(view, R.id.iv_item_hotel_icon, "field 'ivItemHotelIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_name, "field 'tvItemHotelName'");
    target.tvItemHotelName = finder.castView(view, R.id.tv_item_hotel_name, "field 'tvItemHotelName'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_score, "field 'tvItemHotelScore'");
    target.tvItemHotelScore = finder.castView(view, R.id.tv_item_hotel_score, "field 'tvItemHotelScore'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_evaluate, "field 'tvItemHotelEvaluate'");
    target.tvItemHotelEvaluate = finder.castView(view, R.id.tv_item_hotel_evaluate, "field 'tvItemHotelEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_adress, "field 'tvItemHotelAdress'");
    target.tvItemHotelAdress = finder.castView(view, R.id.tv_item_hotel_adress, "field 'tvItemHotelAdress'");
    // The price logo, price and price-up views are bound even though the adapter only ever hides
    // them, so the layout must still contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price_logo, "field 'tvItemHotelPriceLogo'");
    target.tvItemHotelPriceLogo = finder.castView(view, R.id.tv_item_hotel_price_logo, "field 'tvItemHotelPriceLogo'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
    target.tvItemHotelPrice = finder.castView(view, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price_up, "field 'tvItemHotelPriceUp'");
    target.tvItemHotelPriceUp = finder.castView(view, R.id.tv_item_hotel_price_up, "field 'tvItemHotelPriceUp'");
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
    // tv_cancel and tv_pay are the two ids this binder has beyond ViewHolder1's, so the layout
    // inflated for this holder must carry both buttons.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, in the same order, including the two button views whose
    // listeners the adapter attached.
    target.ivItemHotelIcon = null;
    target.tvItemHotelName = null;
    target.tvItemHotelScore = null;
    target.tvItemHotelEvaluate = null;
    target.tvItemHotelAdress = null;
    target.tvItemHotelPriceLogo = null;
    target.tvItemHotelPrice = null;
    target.tvItemHotelPriceUp = null;
    target.goodsInfo = null;
    target.tvCancel = null;
    target.tvPay = null;
  }
}
