/*
 * Binds the nine views of the plainer child row into a ViewHolder1: the icon, the text fields and
 * the goods_info container, but no cancel or pay button. The adapter creates a ViewHolder1 for
 * each row it inflates for a TYPE_2 child. bind therefore runs once per inflated row, not each
 * time the row is redisplayed. unbind clears the nine fields again.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TrueIndentEvaluateEpAdapter$ViewHolder1$$ViewBinder<T extends TrueIndentEvaluateEpAdapter.ViewHolder1>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and hold a view assignable to the field's type; otherwise
   * findRequiredView or castView throws an error naming the field from the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
  }

  /**
   * Mirrors bind field for field and sets each of the nine references to null.
   */
  @Override public void unbind(T target) {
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
