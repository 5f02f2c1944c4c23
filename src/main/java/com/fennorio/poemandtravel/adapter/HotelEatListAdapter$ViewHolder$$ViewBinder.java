/*
 * Copies the eight row views of an item_hotel_list row into the fields of a
 * HotelEatListAdapter.ViewHolder, and later clears those fields. ButterKnife runs bind when the
 * holder's constructor calls ButterKnife.bind with the inflated row as source. Each view is found
 * by its resource id and then cast to the type of its field. unbind sets the same eight fields to
 * null, so the holder no longer refers to the row's views.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

// Generated code from Butter Knife. Do not modify!
public class HotelEatListAdapter$ViewHolder$$ViewBinder<T extends HotelEatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one id under source and casts the view to the field's declared type.
   * The quoted string names the field in the failure message when the id is missing or the view
   * has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Because every lookup is required, a layout without any one of these ids makes bind fail here
    // instead of leaving a field null. The row layout must therefore keep all eight ids.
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
  }

  /**
   * Clears the fields in the same order bind filled them. After this, the holder must be bound
   * again before getView uses its views.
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
  }
}
