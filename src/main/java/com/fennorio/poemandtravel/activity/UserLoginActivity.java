/*
 * Shows a login screen that checks the phone number and password locally, posts them to a login
 * endpoint, and on success stores the login state in preferences and closes. onCreate binds the
 * views, then sets up toolbar back navigation and loads the two field icons with Glide; login,
 * gotoRegister and onClick are reached through the click listeners that binding attaches.
 * dispatchTouchEvent hides the soft keyboard when a touch goes down outside the focused EditText,
 * using isHideInput and HideSoftInput. The context and gson set in onCreate are read later by the
 * HTTP callback.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.UserLoginBean;
import com.fennorio.poemandtravel.entity.UserLoginErrorBean;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserLoginActivity extends AppCompatActivity {
    @Bind(R.id.tb_UserLoginActivity)
    Toolbar tbUserLoginActivity;
    @Bind(R.id.iv_user_login_account_icon)
    ImageView ivUserLoginAccountIcon;
    @Bind(R.id.tv_user_login_account_icon)
    TextView tvUserLoginAccountIcon;
    @Bind(R.id.prl_user_login_account)
    PercentRelativeLayout prlUserLoginAccount;
    @Bind(R.id.iv_user_login_password_icon)
    ImageView ivUserLoginPasswordIcon;
    @Bind(R.id.tv_user_login_password_icon)
    TextView tvUserLoginPasswordIcon;
    @Bind(R.id.prl_user_login_password)
    PercentRelativeLayout prlUserLoginPassword;
    @Bind(R.id.bt_user_login)
    Button btUserLogin;
    @Bind(R.id.iv_icon_share)
    TextView ivIconShare;
    @Bind(R.id.et_user_login_account)
    EditText etUserLoginAccount;
    @Bind(R.id.et_user_login_password)
    EditText etUserLoginPassword;
    @Bind(R.id.find_password)
    TextView findPassword;
    /**
     * Holds this activity for dialogs, Glide loads, preferences and intents; it is only set in
     * onCreate.
     */
    private Context context;
    private Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; initToolbar and initGlide then rely on the bound fields.
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        initToolbar();
        initGlide();

    }

    private void initGlide() {
        Glide.with(context).load(R.mipmap.account).into(ivUserLoginAccountIcon);
        Glide.with(context).load(R.mipmap.password).into(ivUserLoginPasswordIcon);
    }

    private void initToolbar() {
        setSupportActionBar(tbUserLoginActivity);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran first; the
        // up arrow it enables is what the navigation listener below answers.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbUserLoginActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event always goes on to super, so
        // hiding the keyboard never swallows the tap itself.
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
        // Example: an EditText at window x 40 to 440 and y 300 to 400; a touch at (100, 350)
        // returns false and keeps the keyboard, a touch at (100, 500) returns true. The bounds are
        // strict, so a touch exactly on an edge counts as outside.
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
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly rather than
            // implicitly.
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @OnClick(R.id.bt_user_login)
    public void login() {
        String account = etUserLoginAccount.getText().toString();
        String password = etUserLoginPassword.getText().toString();
        // The request is sent only when Utils.isMobileNO accepts the account and the password is
        // non-empty; when both checks fail the password message replaces the phone message, so an
        // account of 123 with no password prompts for the password.
        if (!Utils.isMobileNO(account) || password.equals("")) {
            String content = "请输入正确的手机号!";
            if (password.equals("")) {
                content = "请输入密码!";
            }
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText(content);
            sweetAlertDialog.setConfirmText("确定");
            sweetAlertDialog.show();
            return;
        }
        // The account, password and a fixed client value of android go as form body fields in a
        // POST; the callback runs later, after login has already returned.
        RequestParams params = new RequestParams("https://203.0.113.10/app/index.php?act=login");
        params.addBodyParameter("username", account);
        params.addBodyParameter("password", password);
        params.addBodyParameter("client", "android");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success is decided only by whether the body text contains error anywhere, and
                // that choice picks which bean class the JSON is parsed into.
                if (!result.contains("error")) {
                    UserLoginBean userLoginBean = gson.fromJson(result, UserLoginBean.class);
                    // The three preference values are written before finish, with username and key
                    // taken from the datas part of the response.
                    PreferenceUtils.setPrefBoolean(context, "isLogin", true);
                    PreferenceUtils.setPrefString(context, "username", userLoginBean.getDatas().getUsername());
                    PreferenceUtils.setPrefString(context, "key", userLoginBean.getDatas().getKey());
                    UserLoginActivity.this.finish();
                } else {
                    UserLoginErrorBean userLoginErrorBean = gson.fromJson(result, UserLoginErrorBean.class);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.setTitleText("提示");
                    // The dialog shows the server's own message from the datas part of the error
                    // bean.
                    sweetAlertDialog.setContentText(userLoginErrorBean.getDatas().getError());
                    sweetAlertDialog.setConfirmText("确定");
                    sweetAlertDialog.show();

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

    @OnClick(R.id.iv_icon_share)
    public void gotoRegister() {
        Intent intent = new Intent(context, RegisterActivity.class);
        startActivity(intent);
        // finish closes the login screen, so backing out of registration does not return here.
        finish();
    }

    @OnClick(R.id.find_password)
    public void onClick() {
        Intent intent = new Intent(context, UserPasswordActivity.class);
        // Unlike gotoRegister, this keeps the login screen open beneath the password screen.
        startActivity(intent);
    }
}
