/*
 * Fills the seven view fields of a hotel room child row's holder from that row's view tree, and
 * clears them again. The five photo slots, the choice text and the image strip are each looked up
 * by resource id through the Finder and cast to the field's type. The field name passed with each
 * lookup lets a missing view fail with a message that names that field.
 */
package com.fennorio.poemandtravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class HotelRoomExpandableListViewAdapter$ViewHolder2$$ViewBinder<T extends HotelRoomExpandableListViewAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image_1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.iv_image_2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.iv_image_2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.iv_image_3, "field 'ivImage3'");
    target.ivImage3 = finder.castView(view, R.id.iv_image_3, "field 'ivImage3'");
    view = finder.findRequiredView(source, R.id.iv_image_4, "field 'ivImage4'");
    target.ivImage4 = finder.castView(view, R.id.iv_image_4, "field 'ivImage4'");
    view = finder.findRequiredView(source, R.id.iv_image_5, "field 'ivImage5'");
    target.ivImage5 = finder.castView(view, R.id.iv_image_5, "field 'ivImage5'");
    view = finder.findRequiredView(source, R.id.tv_user_goto_choice, "field 'tvUserGotoChoice'");
    target.tvUserGotoChoice = finder.castView(view, R.id.tv_user_goto_choice, "field 'tvUserGotoChoice'");
    // The image strip is cast to the field's PercentLinearLayout type, so the view with this id in
    // the layout must be of that type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.prl_images, "field 'prlImages'");
    target.prlImages = finder.castView(view, R.id.prl_images, "field 'prlImages'");
  }

  /**
   * Sets to null each of the seven fields that bind filled. Any later use of a field without a new
   * bind gets null.
   */
  @Override public void unbind(T target) {
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivImage5 = null;
    target.tvUserGotoChoice = null;
    target.prlImages = null;
  }
}
