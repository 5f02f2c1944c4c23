/*
 * Connects UserPasswordActivity's six view fields to the layout by resource id and clears them
 * again in unbind. Both the get-code view and the next view get a debounced listener that calls
 * onClick on target with the clicked view p0, so the activity tells the two apart by id.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class UserPasswordActivity$$ViewBinder<T extends UserPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_UserPasswordActivity, "field 'tbUserPasswordActivity'");
    target.tbUserPasswordActivity = finder.castView(view, R.id.tb_UserPasswordActivity, "field 'tbUserPasswordActivity'");
    view = finder.findRequiredView(source, R.id.iv_icon_, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon_, "field 'ivIcon'");
    // castView casts to the EditText type tvPasswordPhone is declared as, so the layout view with
    // this id must be an EditText.
    view = finder.findRequiredView(source, R.id.tv_password_phone, "field 'tvPasswordPhone'");
    target.tvPasswordPhone = finder.castView(view, R.id.tv_password_phone, "field 'tvPasswordPhone'");
    view = finder.findRequiredView(source, R.id.tv_password_code, "field 'tvPasswordCode' and method 'onClick'");
    target.tvPasswordCode = finder.castView(view, R.id.tv_password_code, "field 'tvPasswordCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0 on is what lets the single onClick branch on which view was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password_go_next, "field 'tvPasswordGoNext' and method 'onClick'");
    target.tvPasswordGoNext = finder.castView(view, R.id.tv_password_go_next, "field 'tvPasswordGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_code, "field 'etPasswordCode'");
    target.etPasswordCode = finder.castView(view, R.id.et_password_code, "field 'etPasswordCode'");
  }

  /**
   * Only the fields go back to null; the listeners on the two clickable views stay attached.
   */
  @Override public void unbind(T target) {
    target.tbUserPasswordActivity = null;
    target.ivIcon = null;
    target.tvPasswordPhone = null;
    target.tvPasswordCode = null;
    target.tvPasswordGoNext = null;
    target.etPasswordCode = null;
  }
}
