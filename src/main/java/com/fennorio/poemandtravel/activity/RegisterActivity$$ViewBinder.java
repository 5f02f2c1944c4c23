/*
 * Connects a RegisterActivity to its layout. bind uses the finder to look up each required view id
 * in the source, casts the view to its field's type and stores it on the target. It also attaches
 * click listeners that forward taps to the activity's getConfirmCode, onClick and signUp methods.
 * unbind clears the same thirteen fields. The activity triggers bind through ButterKnife.bind in
 * onCreate after setContentView, so every id must already exist in the inflated layout.
 */
package com.fennorio.poemandtravel.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennorio.poemandtravel.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The found view is cast for the field, but each
    // listener is attached to that same uncast view. The description string names the field, and
    // the method where there is one, so a missing id can be reported by name.
    View view;
    view = finder.findRequiredView(source, R.id.tb_register_Activity, "field 'tbRegisterActivity'");
    target.tbRegisterActivity = finder.castView(view, R.id.tb_register_Activity, "field 'tbRegisterActivity'");
    view = finder.findRequiredView(source, R.id.tv_reg_phone_tip, "field 'tvRegPhoneTip'");
    target.tvRegPhoneTip = finder.castView(view, R.id.tv_reg_phone_tip, "field 'tvRegPhoneTip'");
    view = finder.findRequiredView(source, R.id.v_reg_phone_tip_line, "field 'vRegPhoneTipLine'");
    // No cast is needed because the target field is declared as a plain View.
    target.vRegPhoneTipLine = view;
    view = finder.findRequiredView(source, R.id.bt_get_coform_code, "field 'btGetCoformCode' and method 'getConfirmCode'");
    target.btGetCoformCode = finder.castView(view, R.id.bt_get_coform_code, "field 'btGetCoformCode'");
    // The debouncing listener drops rapid repeat taps, so one press requests one code rather than
    // several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getConfirmCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_reg_phone_tip_line, "field 'etRegPhoneTipLine'");
    target.etRegPhoneTipLine = finder.castView(view, R.id.et_reg_phone_tip_line, "field 'etRegPhoneTipLine'");
    view = finder.findRequiredView(source, R.id.tv_reg_confirm_tip, "field 'tvRegConfirmTip'");
    target.tvRegConfirmTip = finder.castView(view, R.id.tv_reg_confirm_tip, "field 'tvRegConfirmTip'");
    view = finder.findRequiredView(source, R.id.et_reg_confirm, "field 'etRegConfirm'");
    target.etRegConfirm = finder.castView(view, R.id.et_reg_confirm, "field 'etRegConfirm'");
    view = finder.findRequiredView(source, R.id.tv_reg_pwd_tip, "field 'tvRegPwdTip'");
    target.tvRegPwdTip = finder.castView(view, R.id.tv_reg_pwd_tip, "field 'tvRegPwdTip'");
    view = finder.findRequiredView(source, R.id.et_reg_pwd, "field 'etRegPwd'");
    target.etRegPwd = finder.castView(view, R.id.et_reg_pwd, "field 'etRegPwd'");
    view = finder.findRequiredView(source, R.id.iv_user_login_sign_ok, "field 'ivUserLoginSignOk'");
    target.ivUserLoginSignOk = finder.castView(view, R.id.iv_user_login_sign_ok, "field 'ivUserLoginSignOk'");
    view = finder.findRequiredView(source, R.id.tv_user_login_sign_text, "field 'tvUserLoginSignText'");
    target.tvUserLoginSignText = finder.castView(view, R.id.tv_user_login_sign_text, "field 'tvUserLoginSignText'");
    view = finder.findRequiredView(source, R.id.tv_user_login_sign_text_count, "field 'tvUserLoginSignTextCount' and method 'onClick'");
    target.tvUserLoginSignTextCount = finder.castView(view, R.id.tv_user_login_sign_text_count, "field 'tvUserLoginSignTextCount'");
    // Tapping this text calls the activity's onClick, which opens a different screen rather than
    // submitting anything.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_user_sign_up, "field 'btUserSignUp' and method 'signUp'");
    target.btUserSignUp = finder.castView(view, R.id.bt_user_sign_up, "field 'btUserSignUp'");
    // signUp runs the input checks and, if they pass, posts the register request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.signUp();
        }
      });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views and still hold the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tbRegisterActivity = null;
    target.tvRegPhoneTip = null;
    target.vRegPhoneTipLine = null;
    target.btGetCoformCode = null;
    target.etRegPhoneTipLine = null;
    target.tvRegConfirmTip = null;
    target.etRegConfirm = null;
    target.tvRegPwdTip = null;
    target.etRegPwd = null;
    target.ivUserLoginSignOk = null;
    target.tvUserLoginSignText = null;
    target.tvUserLoginSignTextCount = null;
    target.btUserSignUp = null;
  }
}
