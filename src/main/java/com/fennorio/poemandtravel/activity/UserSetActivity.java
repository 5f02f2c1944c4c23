/*
 * Settings screen that reads the login flag and username from stored preferences, fills its rows
 * and routes taps on them. onCreate sets the layout, binds the views, then sets up the toolbar,
 * icons and account text, since each of those steps reads fields filled by binding. A single
 * onClick handles five views by id: three open other activities, and two open a confirmation
 * dialog. One dialog clears Glide's in-memory image cache; the other also writes false to the
 * stored login flag and closes the screen. The "isLogin" preference is the state that initData and
 * sign-out share.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * The bound fields below are assigned by ButterKnife.bind through the matching binder class, so
 * they stay package-private.
 */
public class UserSetActivity extends AppCompatActivity {
    @Bind(R.id.tb_UserSetActivity)
    Toolbar tbUserSetActivity;
    @Bind(R.id.iv_mine_account)
    ImageView ivMineAccount;
    @Bind(R.id.tv_mine_account)
    TextView tvMineAccount;
    @Bind(R.id.tv_mine_account_info)
    TextView tvMineAccountInfo;
    @Bind(R.id.iv_mine_password)
    ImageView ivMinePassword;
    @Bind(R.id.tv_mine_password)
    TextView tvMinePassword;
    @Bind(R.id.right_icon)
    ImageView rightIcon;
    @Bind(R.id.iv_mine_feedback)
    ImageView ivMineFeedback;
    @Bind(R.id.tv_mine_feedback)
    TextView tvMineFeedback;
    @Bind(R.id.iv_mine_clean)
    ImageView ivMineClean;
    @Bind(R.id.tv_mine_clean)
    TextView tvMineClean;
    @Bind(R.id.tv_user_set_get_out)
    TextView tvUserSetGetOut;
    @Bind(R.id.prl_user_set_account)
    PercentRelativeLayout prlUserSetAccount;
    @Bind(R.id.prl_user_set_password)
    PercentRelativeLayout prlUserSetPassword;
    @Bind(R.id.prl_user_set_feedback)
    PercentRelativeLayout prlUserSetFeedback;
    @Bind(R.id.prl_user_set_clean)
    PercentRelativeLayout prlUserSetClean;
    @Bind(R.id.prl_user_set_get_out)
    PercentRelativeLayout prlUserSetGetOut;

    /**
     * Set to this activity in onCreate and used as the Context for preferences, Glide and intents.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails on any missing id.
        setContentView(R.layout.activity_user_set);
        context=this;
        ButterKnife.bind(this);
        // These three run after binding because each dereferences bound fields; none of them reads
        // what another sets.
        initToolBar();
        initGLide();
        initData();
    }

    private void initData() {
        // The account row shows the stored username only while the "isLogin" flag is true; if the
        // username key is absent, the fallback text given here appears instead.
        if(PreferenceUtils.getPrefBoolean(context,"isLogin",false)){
            tvMineAccountInfo.setText(PreferenceUtils.getPrefString(context,"username","数据异常"));
        }else{
            // Signed-out users lose the sign-out text; its row container stays visible but has no
            // click handler, so sign-out cannot be triggered.
            tvUserSetGetOut.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化图片
     */
    private void initGLide() {
        // Each Glide load is asynchronous, so these bundled icons may appear just after the screen
        // is first drawn.
        Glide.with(context).load(R.mipmap.account2).into(ivMineAccount);
        Glide.with(context).load(R.mipmap.password2).into(ivMinePassword);
        Glide.with(context).load(R.mipmap.clean).into(ivMineClean);
        Glide.with(context).load(R.mipmap.feedback).into(ivMineFeedback);
    }

    /**
     *初始化toolbar
     */
    private void initToolBar() {
        setSupportActionBar(tbUserSetActivity);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation arrow simply finishes this activity, returning to whatever started it.
        tbUserSetActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife routes clicks from these five ids here; the sign-out row's own id is not listed,
     * so only its text view signs out.
     */
    @OnClick({R.id.prl_user_set_account, R.id.prl_user_set_password, R.id.prl_user_set_feedback, R.id.prl_user_set_clean, R.id.tv_user_set_get_out})
    public void onClick(View view) {
        // An id without a case falls through the switch with no action.
        switch (view.getId()) {
            case R.id.prl_user_set_account: //修改用户信息
                Intent account=new Intent(context,UserInfoActivity.class);
                startActivity(account);
                break;
            case R.id.prl_user_set_password: //修改密码
                Intent set=new Intent(context,UserPasswordActivity.class);
                startActivity(set);
                break;
            case R.id.prl_user_set_feedback: //反馈
                Intent feed=new Intent(context,FeedBackActivity.class);
                startActivity(feed);
                break;
            case R.id.prl_user_set_clean: //清除缓存
                // The dialog uses this activity as its window, and nothing happens until the user
                // picks a button.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("清除缓存")
                        .setContentText("您确定要清除缓存么？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // clearMemory empties only Glide's in-memory cache; images cached
                                // on disk remain.
                                Glide.get(context).clearMemory();
                                sweetAlertDialog.cancel();
                            }
                        })
                        .show();
                break;
            case R.id.tv_user_set_get_out: //退出登陆
                // Same dialog shape as the cache prompt; only the confirm action differs.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("退出登录")
                        .setContentText("您确定要退出登录么？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Writing false to "isLogin" is the whole sign-out: the stored
                                // username is left in place, and on the next visit initData sees
                                // the flag and hides this option.
                                PreferenceUtils.setPrefBoolean(context,"isLogin",false);
                                Glide.get(context).clearMemory();
                                // The settings screen closes after sign-out; a later visit builds
                                // it again and reads the flag in initData.
                                finish();
                                sweetAlertDialog.cancel();
                            }
                        })
                        .show();
                break;
        }
    }
}
