/*
 * Binds the nine views of a plain child row to a ViewHolder1, and can release them again. It reads
 * the same ids as the ViewHolder binder except the two button ids, so it works on a row layout
 * without tv_cancel and tv_pay. The adapter builds this holder for every child row except the last
 * goods item of an order whose state text is 待收货.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

/**
 * T lets the binder accept ViewHolder1 or a subclass. It writes the package-private fields
 * directly, with no reflection.
 */
public class TrueIndentReceiveEpAdapter$ViewHolder1$$ViewBinder<T extends TrueIndentReceiveEpAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present, or binding throws an error naming the quoted field, and its view
    // must have the field's type.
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
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price_logo, "field 'tvItemHotelPriceLogo'");
    target.tvItemHotelPriceLogo = finder.castView(view, R.id.tv_item_hotel_price_logo, "field 'tvItemHotelPriceLogo'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
    target.tvItemHotelPrice = finder.castView(view, R.id.tv_item_hotel_price, "field 'tvItemHotelPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_hotel_price_up, "field 'tvItemHotelPriceUp'");
    target.tvItemHotelPriceUp = finder.castView(view, R.id.tv_item_hotel_price_up, "field 'tvItemHotelPriceUp'");
    // goods_info is the last lookup, so a row layout lacking it fails only after the eight earlier
    // fields were already set on the target.
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields bind set. A ViewHolder1 reused after this has null views.
    target.ivItemHotelIcon = null;
    target.tvItemHotelName = null;
    target.tvItemHotelScore = null;
    target.tvItemHotelEvaluate = null;
    target.tvItemHotelAdress = null;
    target.tvItemHotelPriceLogo = null;
    target.tvItemHotelPrice = null;
    target.tvItemHotelPriceUp = null;
    target.goodsInfo = null;
  }
}
