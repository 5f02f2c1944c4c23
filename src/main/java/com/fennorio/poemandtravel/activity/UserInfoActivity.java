/*
 * Fetches the signed-in member's profile and shows the avatar, user name and points. onCreate
 * binds the views, creates the Gson instance and then calls initData. initData posts the stored
 * login key and either fills the views from the member_info part of the reply or shows the
 * server's error text in a dialog.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.UserInfoBean;
import com.fennorio.poemandtravel.entity.UserInfoErrorBean;
import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.GlideRoundTransform;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户信息：头像、用户名和积分
 */
public class UserInfoActivity extends AppCompatActivity {
    @Bind(R.id.tb_UserInfoActivity)
    Toolbar tbUserInfoActivity;
    @Bind(R.id.iv_user_info_icon)
    ImageView ivUserInfoIcon;
    @Bind(R.id.tv_user_info_name)
    TextView tvUserInfoName;
    @Bind(R.id.tv_user_info_point)
    TextView tvUserInfoPoint;
    private Context context;
    /**
     * Created in onCreate before initData, so the reply handler always has a parser.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        setSupportActionBar(tbUserInfoActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbUserInfoActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        // The key saved at login is the only parameter; an empty string is sent when none is
        // stored.
        RequestParams requestParams = new RequestParams(Api.USER_INFO);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Replies containing "error" are parsed with the error bean instead of the profile
                // bean, and only that bean's message is shown.
                if (!result.contains("error")) {
                    UserInfoBean.MemberInfoBean info = gson.fromJson(result, UserInfoBean.class).getDatas().getMember_info();
                    // Glide loads the avatar URL with GlideRoundTransform(context, 50) into the
                    // bound ImageView; passing this activity to Glide.with ties the load to the
                    // activity's lifecycle.
                    Glide.with(UserInfoActivity.this).load(info.getAvator()).transform(new GlideRoundTransform(context, 50)).into(ivUserInfoIcon);
                    tvUserInfoName.setText(info.getUser_name());
                    tvUserInfoPoint.setText(info.getPoint());
                } else {
                    UserInfoErrorBean userInfoErrorBean = gson.fromJson(result, UserInfoErrorBean.class);
                    Utils.showErrorDiaolog(context, userInfoErrorBean.getDatas().getError());
                }
            }

            // Network failures and cancellations show nothing and leave the views as laid out.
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
