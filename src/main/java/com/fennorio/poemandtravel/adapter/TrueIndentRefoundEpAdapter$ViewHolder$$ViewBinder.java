/*
 * Connects a ViewHolder to the child row that has pay and cancel buttons: bind finds eleven
 * required views by id in source, casts each to its field's type and stores it on the target, and
 * unbind nulls those same eleven fields. The holder's fields stay null until bind has run, so
 * nothing may read them before that.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TrueIndentRefoundEpAdapter$ViewHolder$$ViewBinder<T extends TrueIndentRefoundEpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, or a view is not of the
   * field's type, binding fails with an error naming the field. The layout and the holder
   * therefore have to change together.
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
    // The cancel and pay views are what set this holder apart from ViewHolder1, so any layout used
    // with it must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
  }

  /**
   * Releases every view reference set in bind, so the holder no longer points at the row.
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
    target.tvCancel = null;
    target.tvPay = null;
  }
}
