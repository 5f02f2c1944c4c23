/*
 * ButterKnife binder for UserResetPasswordActivity: bind looks up the toolbar, both password
 * fields and the reset button by id, casts them and assigns the activity's fields, then wires the
 * button to resetPassword. unbind nulls the four fields but leaves the click listener on the
 * button.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class UserResetPasswordActivity$$ViewBinder<T extends UserResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_UserResetPasswordActivity, "field 'tbUserResetPasswordActivity'");
    target.tbUserResetPasswordActivity = finder.castView(view, R.id.tb_UserResetPasswordActivity, "field 'tbUserResetPasswordActivity'");
    view = finder.findRequiredView(source, R.id.et_reset_pwd, "field 'etResetPwd'");
    target.etResetPwd = finder.castView(view, R.id.et_reset_pwd, "field 'etResetPwd'");
    view = finder.findRequiredView(source, R.id.et_reset_pwd_confirm, "field 'etResetPwdConfirm'");
    target.etResetPwdConfirm = finder.castView(view, R.id.et_reset_pwd_confirm, "field 'etResetPwdConfirm'");
    view = finder.findRequiredView(source, R.id.bt_reset_pwd, "field 'btResetPwd' and method 'resetPassword'");
    target.btResetPwd = finder.castView(view, R.id.bt_reset_pwd, "field 'btResetPwd'");
    // DebouncingOnClickListener drops a click that arrives before a previous bound click has been
    // processed, so a quick double tap calls resetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tbUserResetPasswordActivity = null;
    target.etResetPwd = null;
    target.etResetPwdConfirm = null;
    target.btResetPwd = null;
  }
}
