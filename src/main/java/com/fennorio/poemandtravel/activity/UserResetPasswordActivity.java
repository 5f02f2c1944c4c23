/*
 * Lets a user set a new password after a captcha step; the launching Intent carries phoneNum and
 * captcha, and the two password fields must match. resetPassword checks the fields locally, then
 * posts the username, password, confirmation, captcha and client type. On success it shows a
 * message, opens the login screen and closes itself; otherwise it shows the server's error text.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.UserLoginErrorBean;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 重置密码：验证码通过后输入两次新密码
 */
public class UserResetPasswordActivity extends AppCompatActivity {
    @Bind(R.id.tb_UserResetPasswordActivity)
    Toolbar tbUserResetPasswordActivity;
    @Bind(R.id.et_reset_pwd)
    EditText etResetPwd;
    @Bind(R.id.et_reset_pwd_confirm)
    EditText etResetPwdConfirm;
    @Bind(R.id.bt_reset_pwd)
    Button btResetPwd;
    private Context context;
    private Gson gson;
    /**
     * Read once in onCreate and sent as the username; the captcha, by contrast, is read from the
     * Intent only when submitting.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reset_password);
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        phoneNum = getIntent().getStringExtra("phoneNum");
        setSupportActionBar(tbUserResetPasswordActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbUserResetPasswordActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_reset_pwd)
    public void resetPassword() {
        String password = etResetPwd.getText().toString();
        // An empty first field fails the same check as a mismatch and shows the same message; for
        // example, "abc" and "abd" are rejected before any request is made.
        if ("".equals(password) || !password.equals(etResetPwdConfirm.getText().toString())) {
            Utils.showErrorDiaolog(context, "两次输入的密码不一致!");
            return;
        }
        RequestParams params = new RequestParams(Api.FIND_PASSWORD);
        params.addBodyParameter("username", phoneNum);
        params.addBodyParameter("password", password);
        // The password has already been matched locally, so it is sent as both password and
        // password_confirm.
        params.addBodyParameter("password_confirm", password);
        params.addBodyParameter("captcha", getIntent().getStringExtra("captcha"));
        // Marks the request in the form body as coming from the Android client.
        params.addBodyParameter("client", "android");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any reply not containing "error" counts as success, and the user is sent to log
                // in again with the new password.
                if (!result.contains("error")) {
                    T.showShort(context, "密码修改成功，请重新登录");
                    startActivity(new Intent(context, UserLoginActivity.class));
                    finish();
                } else {
                    UserLoginErrorBean errorBean = gson.fromJson(result, UserLoginErrorBean.class);
                    Utils.showErrorDiaolog(context, errorBean.getDatas().getError());
                }
            }

            // Network failures and cancellations show nothing, and the screen stays open so the
            // button can be tapped again.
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
