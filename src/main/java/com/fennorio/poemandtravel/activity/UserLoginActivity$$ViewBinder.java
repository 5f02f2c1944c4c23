/*
 * Connects UserLoginActivity's view fields to the views of its layout and routes three clicks to
 * its methods. bind takes each view from source by resource id through the Finder, casts it to the
 * field's declared type and stores it on target. The register, login and find-password views also
 * get a click listener that calls gotoRegister, login or onClick on target. unbind sets the same
 * twelve fields back to null, so the activity must not touch them after it runs.
 */
package com.fennorio.poemandtravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when the id is not in
   * source, so every id used here must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_share, "field 'ivIconShare' and method 'gotoRegister'");
    // castView casts to the type ivIconShare is declared as, a TextView, so the layout view with
    // this id must be one.
    target.ivIconShare = finder.castView(view, R.id.iv_icon_share, "field 'ivIconShare'");
    // The listener goes on the view just found; the debouncing wrapper drops a tap that comes in
    // right after one it has just passed on, so gotoRegister is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tb_UserLoginActivity, "field 'tbUserLoginActivity'");
    target.tbUserLoginActivity = finder.castView(view, R.id.tb_UserLoginActivity, "field 'tbUserLoginActivity'");
    view = finder.findRequiredView(source, R.id.iv_user_login_account_icon, "field 'ivUserLoginAccountIcon'");
    target.ivUserLoginAccountIcon = finder.castView(view, R.id.iv_user_login_account_icon, "field 'ivUserLoginAccountIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_login_account_icon, "field 'tvUserLoginAccountIcon'");
    target.tvUserLoginAccountIcon = finder.castView(view, R.id.tv_user_login_account_icon, "field 'tvUserLoginAccountIcon'");
    view = finder.findRequiredView(source, R.id.prl_user_login_account, "field 'prlUserLoginAccount'");
    target.prlUserLoginAccount = finder.castView(view, R.id.prl_user_login_account, "field 'prlUserLoginAccount'");
    view = finder.findRequiredView(source, R.id.iv_user_login_password_icon, "field 'ivUserLoginPasswordIcon'");
    target.ivUserLoginPasswordIcon = finder.castView(view, R.id.iv_user_login_password_icon, "field 'ivUserLoginPasswordIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_login_password_icon, "field 'tvUserLoginPasswordIcon'");
    target.tvUserLoginPasswordIcon = finder.castView(view, R.id.tv_user_login_password_icon, "field 'tvUserLoginPasswordIcon'");
    view = finder.findRequiredView(source, R.id.prl_user_login_password, "field 'prlUserLoginPassword'");
    target.prlUserLoginPassword = finder.castView(view, R.id.prl_user_login_password, "field 'prlUserLoginPassword'");
    view = finder.findRequiredView(source, R.id.bt_user_login, "field 'btUserLogin' and method 'login'");
    target.btUserLogin = finder.castView(view, R.id.bt_user_login, "field 'btUserLogin'");
    // Same wiring for the login button; a tap can only be handled after bind returns, so login
    // always sees the two EditText fields bound below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.et_user_login_account, "field 'etUserLoginAccount'");
    target.etUserLoginAccount = finder.castView(view, R.id.et_user_login_account, "field 'etUserLoginAccount'");
    view = finder.findRequiredView(source, R.id.et_user_login_password, "field 'etUserLoginPassword'");
    target.etUserLoginPassword = finder.castView(view, R.id.et_user_login_password, "field 'etUserLoginPassword'");
    view = finder.findRequiredView(source, R.id.find_password, "field 'findPassword' and method 'onClick'");
    target.findPassword = finder.castView(view, R.id.find_password, "field 'findPassword'");
    // The find-password view calls the no-argument onClick on target; the clicked view p0 is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivIconShare = null;
    target.tbUserLoginActivity = null;
    target.ivUserLoginAccountIcon = null;
    target.tvUserLoginAccountIcon = null;
    target.prlUserLoginAccount = null;
    target.ivUserLoginPasswordIcon = null;
    target.tvUserLoginPasswordIcon = null;
    target.prlUserLoginPassword = null;
    target.btUserLogin = null;
    target.etUserLoginAccount = null;
    target.etUserLoginPassword = null;
    target.findPassword = null;
  }
}
