/*
 * Registration screen where the user enters a phone number, requests an SMS code, types that code
 * and a password, then signs up. getConfirmCode checks the number, makes a six-digit code on the
 * device, posts both to the SMS endpoint and starts a 60-second TimeCount that locks the code
 * button. signUp compares the inputs with the phoneNum and code fields that call saved before it
 * posts the register request. A successful response stores the login flag, username and key in
 * preferences and closes the screen. Touching outside the focused EditText hides the keyboard, and
 * the toolbar's up arrow finishes the activity.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.SendSMSBean;
import com.fennorio.poemandtravel.entity.SignUpBean;
import com.fennorio.poemandtravel.entity.SignUpErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.security.SecureRandom;

public class RegisterActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used for dialogs, toasts, preferences and the Intent.
     */
    private Context context;
    private TimeCount timeCount;
    private Gson gson;
    /**
     * Both start empty and are overwritten only by getConfirmCode; signUp treats them as the
     * values the SMS was sent for.
     */
    private String code = "";
    private String phoneNum = "";
    @Bind(R.id.tb_register_Activity)
    Toolbar tbRegisterActivity;
    @Bind(R.id.tv_reg_phone_tip)
    TextView tvRegPhoneTip;
    @Bind(R.id.v_reg_phone_tip_line)
    View vRegPhoneTipLine;
    @Bind(R.id.bt_get_coform_code)
    TextView btGetCoformCode;
    @Bind(R.id.et_reg_phone_tip_line)
    EditText etRegPhoneTipLine;
    @Bind(R.id.tv_reg_confirm_tip)
    TextView tvRegConfirmTip;
    @Bind(R.id.et_reg_confirm)
    EditText etRegConfirm;
    @Bind(R.id.tv_reg_pwd_tip)
    TextView tvRegPwdTip;
    @Bind(R.id.et_reg_pwd)
    EditText etRegPwd;
    @Bind(R.id.iv_user_login_sign_ok)
    ImageView ivUserLoginSignOk;
    @Bind(R.id.tv_user_login_sign_text)
    TextView tvUserLoginSignText;
    @Bind(R.id.tv_user_login_sign_text_count)
    TextView tvUserLoginSignTextCount;
    @Bind(R.id.bt_user_sign_up)
    Button btUserSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up its ids. initToolbar must
        // come after bind because it uses tbRegisterActivity.
        setContentView(R.layout.activity_register);
        gson = new Gson();
        ButterKnife.bind(this);
        context=this;
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(tbRegisterActivity);
        // Non-null here because setSupportActionBar was just given the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbRegisterActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.bt_get_coform_code)
    public void getConfirmCode() {
        // The number is saved before it is validated. Because the code is replaced on every tap,
        // even with an invalid number, any earlier code stops matching.
        phoneNum = etRegPhoneTipLine.getText().toString();
        // six-digit code in 100000..999999
        code = (100000 + new SecureRandom().nextInt(900000)) + "";
        if (phoneNum == null || !Utils.isMobileNO(phoneNum)) {
            Utils.showErrorDiaolog(context, "请输入正确的手机号!");
        } else {
            RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=index&op=send_sms");
            params.addBodyParameter("mobile", phoneNum);
            params.addBodyParameter("random_str", code);
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed as SendSMSBean, and its datas text is shown as a short
                    // toast.
                    SendSMSBean sendSMSBean = gson.fromJson(result, SendSMSBean.class);
                    T.showShort(context, sendSMSBean.getDatas());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
            // The countdown starts right after the post is queued, without waiting for the server,
            // so the button locks whatever the request's outcome.
            timeCount = new TimeCount(60000, 1000);
            timeCount.start();
        }
    }

    @OnClick(R.id.bt_user_sign_up)
    public void signUp() {
        // Sign-up is refused unless the phone field still equals the number the code was sent to,
        // the typed code equals the generated one, and the password is non-empty. For example,
        // editing the number after requesting a code makes the first test fail.
        if (!phoneNum.equals("" + etRegPhoneTipLine.getText().toString()) || !code.equals(etRegConfirm.getText().toString() + "") || "".equals(etRegPwd.getText().toString() + "")) {
            Utils.showErrorDiaolog(context, "手机号两次输入或验证码不正确!");
        } else {
            RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=login&op=register");
            params.addBodyParameter("username", phoneNum);
            params.addBodyParameter("password", etRegPwd.getText().toString());
            params.addBodyParameter("password_confirm", etRegPwd.getText().toString());
            params.addBodyParameter("captcha", etRegConfirm.getText().toString());
            params.addBodyParameter("client", "android");
            params.addBodyParameter("nvite_code", "Mg==");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Success is decided by whether the raw reply contains the substring "error",
                    // before any JSON is parsed.
                    if (!result.contains("error")) {
                        SignUpBean bean = gson.fromJson(result, SignUpBean.class);
                        // The preferences are written before finish so that the login state,
                        // username and key are saved when this screen closes.
                        PreferenceUtils.setPrefBoolean(context, "isLogin", true);
                        PreferenceUtils.setPrefString(context, "username", bean.getDatas().getUsername());
                        PreferenceUtils.setPrefString(context, "key", bean.getDatas().getKey());
                        RegisterActivity.this.finish();
                    } else {
                        SignUpErrorBean errorBean = gson.fromJson(result, SignUpErrorBean.class);
                        Utils.showErrorDiaolog(context, errorBean.getDatas().getError());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Called as TimeCount(60000, 1000), which gives a 60-second countdown with one tick per
         * second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button once the countdown ends so a new code can be requested.
            btGetCoformCode.setText("重新获取验证码");
            btGetCoformCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btGetCoformCode.setClickable(false);
            // Integer division floors the value; for example, 59999 ms left shows as 59.
            btGetCoformCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so drags and releases never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                // v is non-null here because isHideInput returns false for null, since null is not
                // an instanceof EditText.
                HideSoftInput(v.getWindowToken());
            }
        }

        // The event is still dispatched, so the tap reaches its target even after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否需要隐藏软键盘 点击空白消失输入键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int l = 0, t = 0;
            int[] l_t = {l, t};
            // Fills the array with the view's top-left corner in window coordinates.
            v.getLocationInWindow(l_t);
            int left = l_t[0], top = l_t[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // with left 0 and width 300, x equal to 300 hides the keyboard.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @OnClick(R.id.tv_user_login_sign_text_count)
    public void onClick() {
        // Opens AboutUsActivity when the text under the sign-up checkbox area is tapped.
        Intent intent=new Intent(context,AboutUsActivity.class);
        startActivity(intent);
    }
}
