/*
 * Runs the first step of password recovery: it makes a six-digit code, asks a server to send it by
 * SMS to the entered phone, and when the user types the same code opens UserResetPasswordActivity
 * with the phone number and code. Taps on the get-code view and the next view both land in
 * onClick, which branches on view id; code and phoneNum set by the first branch are read by the
 * second. TimeCount counts down 60 seconds after each send request, keeping the get-code view
 * unclickable and showing the seconds left. Touch dispatch hides the keyboard on a touch outside
 * the focused EditText.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.SendSMSBean;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.security.SecureRandom;

public class UserPasswordActivity extends AppCompatActivity {
    @Bind(R.id.tb_UserPasswordActivity)
    Toolbar tbUserPasswordActivity;
    @Bind(R.id.iv_icon_)
    ImageView ivIcon;
    @Bind(R.id.et_password_code)
    EditText etPasswordCode;
    @Bind(R.id.tv_password_phone)
    EditText tvPasswordPhone;
    @Bind(R.id.tv_password_code)
    TextView tvPasswordCode;
    @Bind(R.id.tv_password_go_next)
    TextView tvPasswordGoNext;
    private Context context;
    private Gson gson;
    /**
     * A new timer is made for every send request.
     */
    private TimeCount timeCount;//获取验证码的事件倒计时
    /*获取验证码随机生成的code*/
    private String code;
    /*获取需要接收验证码的手机号码*/
    private String phoneNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_password);
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        initToolBar();

    }

    private void initToolBar() {
        setSupportActionBar(tbUserPasswordActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbUserPasswordActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.tv_password_code, R.id.tv_password_go_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_code:
                // Both phoneNum and code are replaced before the number is checked, so a rejected
                // number still discards the code sent before.
                phoneNum = tvPasswordPhone.getText().toString();
                // 六位数验证码，范围100000~999999
                code = (new SecureRandom().nextInt(900000) + 100000) + "";
                if (phoneNum == null || !Utils.isMobileNO(phoneNum)) {
                    Utils.showErrorDiaolog(context, "请输入正确的手机号!");
                    return;
                }
                // The number and the locally made code go to the server as form fields mobile and
                // random_str; the later check compares against the local copy, not a server reply.
                RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=index&op=send_sms");
                params.addBodyParameter("mobile", phoneNum);
                params.addBodyParameter("random_str", code);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The datas string of the parsed reply is handed to T.showShort with this
                        // context.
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
                // The countdown starts as soon as the request is queued, not when the reply
                // arrives: 60000 ms in all, with a tick every 1000 ms.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                break;
            case R.id.tv_password_go_next:
                // code is null until a code has been requested, so tapping next first always shows
                // the error dialog; otherwise the typed text must equal the code exactly.
                if (code == null || !code.equals(etPasswordCode.getText().toString())) {
                    Utils.showErrorDiaolog(context, "验证码不正确!");
                    return;
                }
                Intent intent = new Intent(context, UserResetPasswordActivity.class);
                // The number and the code are handed on under the keys phoneNum and captcha, and
                // finish removes this screen so back does not return to it.
                intent.putExtra("phoneNum", phoneNum);
                intent.putExtra("captcha", code);
                startActivity(intent);
                finish();

                break;
        }
    }


    /**
     * An inner class so that its callbacks can reach tvPasswordCode of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the view clickable again so another code can be
            // requested.
            tvPasswordCode.setText("重新获取验证码");
            tvPasswordCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: a millisUntilFinished of 59400 gives 59400 / 1000 = 59 by integer division,
            // shown as 59 followed by the retry text.
            tvPasswordCode.setClickable(false);
            tvPasswordCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as on the login screen: on a first touch outside the focused
        // EditText the keyboard is hidden, and the event always goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
