/*
 * Finds the toolbar and the image banner in a source view by their resource IDs, casts each to its
 * field's type, and stores them in an ImagesActivity's fields. Unbinding sets both fields back to
 * null.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;

public class ImagesActivity$$ViewBinder<T extends ImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description if the ID is not in the layout, so
    // binding only works once the activity's content view has been set.
    view = finder.findRequiredView(source, R.id.tb_imagesActivity, "field 'tbImagesActivity'");
    target.tbImagesActivity = finder.castView(view, R.id.tb_imagesActivity, "field 'tbImagesActivity'");
    view = finder.findRequiredView(source, R.id.sib_images_activity, "field 'sibImagesActivity'");
    target.sibImagesActivity = finder.castView(view, R.id.sib_images_activity, "field 'sibImagesActivity'");
  }

  @Override
  public void unbind(T target) {
    target.tbImagesActivity = null;
    target.sibImagesActivity = null;
  }
}
