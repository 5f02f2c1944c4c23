/*
 * Shows a personal page: a header with the user's avatar and name, plus a menu of rows that open
 * other screens, a share panel or a call dialog. onCreate inflates the layout, binds the views
 * through ButterKnife, sets up the toolbar and loads the fixed menu icons with Glide. Each
 * onResume re-reads the stored login flag, then either posts the stored key to the server and
 * fills the header from the JSON reply, or shows a login prompt and a default avatar. onClick,
 * wired to ten rows, dispatches on the view id and sends six of them to the login screen while the
 * flag from the last resume is false.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.entity.UserInfoBean;
import com.fennorio.poemandtravel.entity.UserInfoErrorBean;
import com.fennorio.poemandtravel.utils.GlideRoundTransform;
import com.fennorio.poemandtravel.utils.GlobalConstant;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineActivity extends AppCompatActivity {

    /**
     * Bound fields keep package access because the binder assigns them directly; they hold views
     * only after ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.iv_mine_user_icon)
    ImageView ivMineUserIcon;
    @Bind(R.id.tv_mine_user_name)
    TextView tvMineUserName;
    @Bind(R.id.iv_mine_indent)
    ImageView ivMineIndent;
    @Bind(R.id.tb_mineActivity)
    Toolbar tbMineActivity;
    @Bind(R.id.iv_mine_collection)
    ImageView ivMineCollection;
    @Bind(R.id.iv_mine_invite)
    ImageView ivMineInvite;
    @Bind(R.id.iv_mine_integrating)
    ImageView ivMineIntegrating;
    @Bind(R.id.iv_mine_exchange)
    ImageView ivMineExchange;
    @Bind(R.id.iv_mine_about)
    ImageView ivMineAbout;
    @Bind(R.id.iv_mine_help)
    ImageView ivMineHelp;
    @Bind(R.id.iv_mine_set)
    ImageView ivMineSet;
    @Bind(R.id.iv_mine_true_indent)
    ImageView ivMineTrueIndent;
    @Bind(R.id.iv_mine_virtual_indent)
    ImageView ivMineVirtualIndent;
    @Bind(R.id.prl_mian_about)
    PercentRelativeLayout prlMianAbout;
    @Bind(R.id.prl_mian_help)
    PercentRelativeLayout prlMianHelp;
    @Bind(R.id.prl_mian_invite)
    PercentRelativeLayout prlMianInvite;
    @Bind(R.id.prl_mian_integrating)
    PercentRelativeLayout prlMianIntegrating;
    @Bind(R.id.prl_mian_exchange)
    PercentRelativeLayout prlMianExchange;
    @Bind(R.id.prl_mian_set)
    PercentRelativeLayout prlMianSet;
    /**
     * Set to this activity in onCreate and used for Glide requests, intents, preferences and
     * dialogs.
     */
    private Context context;

    /**
     * Assigned on every onResume and read by onClick, so a row tap always sees the login state
     * from the most recent resume.
     */
    private Boolean isLogin;

    /**
     * Created in onCreate, which runs before any onResume, so it already exists when the network
     * callback parses a reply.
     */
    private Gson gson;
    @Bind(R.id.prl_mian_user_collection)
    PercentRelativeLayout prlMianUserCollection;
    @Bind(R.id.prl_mian_user_info)
    PercentRelativeLayout prlMianUserInfo;
    @Bind(R.id.prl_mian_user_virtual_indent)
    PercentRelativeLayout prlMianUserVirtualIndent;
    @Bind(R.id.prl_mian_user_true_indent)
    PercentRelativeLayout prlMianUserTrueIndent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it and throws when one is missing.
        setContentView(R.layout.activity_mine);
        this.context = this;
        ButterKnife.bind(this);
        // Called after bind, since tbMineActivity is null until the binder assigns it.
        initToolBar(tbMineActivity);
        initGLide();
        gson = new Gson();


    }

    /**
     * Loads the fixed menu icons from app resources; Glide.with(context) ties each request to this
     * activity's lifecycle and sizes the image to its ImageView.
     */
    private void initGLide() {
        Glide.with(context).load(R.mipmap.iv_mine_indent).into(ivMineIndent);
        Glide.with(context).load(R.mipmap.about).into(ivMineAbout);
        Glide.with(context).load(R.mipmap.ecchange).into(ivMineExchange);
        Glide.with(context).load(R.mipmap.set).into(ivMineSet);
        Glide.with(context).load(R.mipmap.integrating).into(ivMineIntegrating);
        Glide.with(context).load(R.mipmap.collection).into(ivMineCollection);
        Glide.with(context).load(R.mipmap.invite).into(ivMineInvite);
        Glide.with(context).load(R.mipmap.help).into(ivMineHelp);
        Glide.with(context).load(R.mipmap.trueindent).into(ivMineTrueIndent);
        Glide.with(context).load(R.mipmap.virtualindent).into(ivMineVirtualIndent);
    }

    /**
     * The parameter shadows the field of the same name; here both are the same bound toolbar.
     */
    private void initToolBar(Toolbar tbMineActivity) {
        setSupportActionBar(tbMineActivity);
        // getSupportActionBar wraps the toolbar just installed, so calling it before
        // setSupportActionBar would not return this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow closes this screen, returning to whatever started it.
        tbMineActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so coming back from the login or
        // settings screen picks up a changed state; false when the preference was never written.
        isLogin = PreferenceUtils.getPrefBoolean(context, "isLogin", false);
        if (isLogin) {
            setUserInfo();
        } else {
            // Logged-out placeholder asking the user to tap to log in; tapping the profile row
            // then opens the login screen.
            tvMineUserName.setText("点击登录");
            Glide.with(context).load(R.mipmap.iv_mine_defailt_user_icon).into(ivMineUserIcon);
        }

    }

    private void setUserInfo() {
        // Posts the stored session key to the member index action and fills the header from the
        // reply.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_index");
        // An empty string is sent when no key is stored.
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any reply whose raw text contains the substring error is parsed as the error
                // shape and shown in a dialog; every other reply is parsed as the user-info shape,
                // whose datas.member_info supplies the avatar URL and user name.
                if (!result.contains("error")) {
                    UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                    // Skipping both disk and memory caches makes Glide fetch the avatar again on
                    // each resume, so a changed picture at the same URL shows up; the round
                    // transform is built with the value 50.
                    Glide.with(MineActivity.this).load(userInfoBean.getDatas().getMember_info().getAvator()).transform(new GlideRoundTransform(context,50)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivMineUserIcon);
                    tvMineUserName.setText(userInfoBean.getDatas().getMember_info().getUser_name());
                } else {
                    UserInfoErrorBean userInfoErrorBean = gson.fromJson(result, UserInfoErrorBean.class);
                    // The server's error text from datas.error becomes the dialog message.
                    Utils.showErrorDiaolog(context, userInfoErrorBean.getDatas().getError());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * These ten ids are exactly the rows the binder gives listeners, so each tap arrives debounced
     * with the tapped row as view.
     */
    @OnClick({R.id.prl_mian_user_info, R.id.prl_mian_user_virtual_indent, R.id.prl_mian_user_true_indent, R.id.prl_mian_user_collection, R.id.prl_mian_invite, R.id.prl_mian_integrating, R.id.prl_mian_exchange, R.id.prl_mian_about, R.id.prl_mian_help, R.id.prl_mian_set})
    public void onClick(View view) {
        switch (view.getId()) {
            // Settings opens without a login check; it is the same screen the profile row opens
            // for a logged-in user.
            case R.id.prl_mian_set:
                Intent set = new Intent(context, UserSetActivity.class);
                startActivity(set);
                break;
            // Logged in, the profile row opens settings; logged out, it opens login instead.
            case R.id.prl_mian_user_info:
                if (isLogin) {
                    Intent intent = new Intent(context, UserSetActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The virtual and true order rows, favourites, points and exchange all follow the same
            // rule: their own screen when logged in, the login screen otherwise.
            case R.id.prl_mian_user_virtual_indent:
                if (isLogin) {
                    Intent intent = new Intent(context, HotelScenicIndentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.prl_mian_user_true_indent:
                if (isLogin) {
                    Intent intent = new Intent(context, ShopIndentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.prl_mian_user_collection:
                if (isLogin) {
                    Intent intent = new Intent(context, CollectActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.prl_mian_invite:
                // Five share targets appear in the panel; open() shows it with the promotional
                // text, title, link and app icon attached.
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
                new ShareAction(this).setDisplayList(displaylist)
                        .withText("现在下载有积分送哦!可以换取精美礼品哦!").withTitle("诗画旅游-带你玩转大草原").withTargetUrl("http://www.share-site.example")
                        .withMedia(new UMImage(context, R.mipmap.app_icon))
                        .open();



                break;
            case R.id.prl_mian_integrating:
                if (isLogin) {
                    Intent integrating = new Intent(context, IntegralDetailsActivity.class);
                    startActivity(integrating);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.prl_mian_exchange:
                if (isLogin) {
                    Intent exchange = new Intent(context, ExchangeActivity.class);
                    startActivity(exchange);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // About opens without a login check.
            case R.id.prl_mian_about:
                Intent intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
                break;
            // Asks for confirmation first; only the confirm button places the call to
            // GlobalConstant.PHONE and then dismisses the dialog, while the cancel button is given
            // no listener here.
            case R.id.prl_mian_help:
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                sweetAlertDialog.setTitleText("客服电话");
                sweetAlertDialog.setContentText("您确定要拨打客服?").setCancelText("取消").setConfirmText("拨打").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Utils.callPhone(context, GlobalConstant.PHONE);
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
                break;


        }
    }

}
