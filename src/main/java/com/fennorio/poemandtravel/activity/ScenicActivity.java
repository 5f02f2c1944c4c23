/*
 * Shows one scenic store, chosen by the "store_id" extra of the starting intent. onCreate binds
 * the views, sets up the toolbar and starts an asynchronous GET for the store. The response
 * callback fills the name, open-time text, image banner and ticket list, and stores values that
 * the click handler and the two list listeners read later. Those fields stay null until a response
 * with code 200 arrives. The click handler opens the comment, detail, map, login or reservation
 * screens, shares the store, or posts a favourite request.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.HotelRoomExpandableListViewAdapter;
import com.fennorio.poemandtravel.banner.BannerItem;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.entity.CollectErrorBean;
import com.fennorio.poemandtravel.entity.StoreDetailBean;
import com.fennorio.poemandtravel.navigation.NavigationActivity;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.view.MyExpandableListViewextends;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ScenicActivity extends AppCompatActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields through ScenicActivity$$ViewBinder. Each id
     * must exist in the activity_scenic layout or binding fails.
     */
    @Bind(R.id.sib_scenic_banner)
    SimpleImageBanner sibScenicBanner;
    @Bind(R.id.tv_scenic_name)
    TextView tvScenicName;
    @Bind(R.id.iv_icon_comment)
    ImageView ivIconComment;
    @Bind(R.id.prl_comment)
    PercentRelativeLayout prlComment;
    @Bind(R.id.iv_icon_map)
    ImageView ivIconMap;
    @Bind(R.id.prl_scenic_map)
    PercentRelativeLayout prlScenicMap;
    @Bind(R.id.iv_icon_details)
    ImageView ivIconDetails;
    @Bind(R.id.prl_scenic_details)
    PercentRelativeLayout prlScenicDetails;
    @Bind(R.id.iv_icon_share)
    ImageView ivIconShare;
    @Bind(R.id.iv_icon_collect)
    ImageView ivIconCollect;
    @Bind(R.id.tb_HotelActivity)
    Toolbar tbHotelActivity;
    @Bind(R.id.prl_scenic_detail)
    PercentRelativeLayout prlScenicDetail;
    @Bind(R.id.el_scenic_ticket_list)
    MyExpandableListViewextends elScenicTicketList;
    @Bind(R.id.tv_scenic_open_time)
    TextView tvScenicOpenTime;
    /**
     * Holds the activity itself. Anonymous callbacks and listeners use it in place of this, which
     * inside them would refer to the inner object.
     */
    private Context context;
    private Gson gson = new Gson();
    /**
     * Set only in onSuccess when the response code is 200. The reservation listener reads the
     * store name from here.
     */
    private StoreDetailBean.DatasEntity.StoreInfoEntity storeInfoEntity;
    /**
     * Same list that is handed to the ticket adapter. Both list listeners index it with the
     * position the adapter reports.
     */
    private List<StoreDetailBean.DatasEntity.GoodListEntity> goodsList;
    private HotelRoomExpandableListViewAdapter hotelRoomExpandableListViewAdapter;
    /**
     * Kept as the strings from the response. The map click checks that both are non-empty before
     * starting navigation.
     */
    private String lng, lat;
    private String store_id;
    private String store_name;
    private String adress;
    /**
     * Holds the store label from the response. Sharing uses it as the image.
     */
    private String iamgeUrl;
    private String details;
    /**
     * First slide URL, passed to the reservation screen. It stays null when the store has no
     * slides.
     */
    private String goods_image;


    /**
     * The order matters. setContentView must come before bind, bind before initToolbar (which uses
     * the bound toolbar), and store_id must be read before initData, because the request URL is
     * built from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic);
        ButterKnife.bind(this);
        this.context = this;
        initToolbar();
        store_id = getIntent().getStringExtra("store_id");
        initData();
        sibScenicBanner.setFocusable(true);
        sibScenicBanner.setFocusableInTouchMode(true);
        sibScenicBanner.requestFocus();


    }

    /**
     * Appends store_id to the query string. If the extra is missing, Java string concatenation
     * inserts the text "null" as the id.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=store&op=store_detail&store_id=" + store_id);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StoreDetailBean storeDetailBean = gson.fromJson(result, StoreDetailBean.class);
                // Any code other than 200 leaves all fields null and the screen unfilled.
                if (storeDetailBean.getCode() == 200) {
                    //成功获取
                    storeInfoEntity = storeDetailBean.getDatas().getStore_info();
                    goodsList = storeDetailBean.getDatas().getGood_list();
                    store_name = storeDetailBean.getDatas().getStore_info().getStore_name();
                    adress = storeDetailBean.getDatas().getStore_info().getStore_zy();
                    iamgeUrl = storeDetailBean.getDatas().getStore_info().getStore_label();
                    details = storeDetailBean.getDatas().getStore_info().getStore_description();
                    lat = storeInfoEntity.getStore_location_lat();
                    lng = storeInfoEntity.getStore_location_lng();
                    tvScenicName.setText(store_name);
                    // The open-time view shows the same store_zy value that is stored in adress
                    // and used as the share text.
                    tvScenicOpenTime.setText(storeDetailBean.getDatas().getStore_info().getStore_zy());
                    // The banner is built only for a non-null, non-empty slide list. For example,
                    // three slide URLs give three BannerItems with empty titles, goods_image
                    // becomes the first URL and the banner starts scrolling. Otherwise a short
                    // toast is shown and goods_image stays null.
                    if (storeInfoEntity.getStore_slide() != null && storeInfoEntity.getStore_slide().size() > 0) {
                        List<BannerItem> bannerItems = new ArrayList<>();
                        goods_image=storeInfoEntity.getStore_slide().get(0);
                        for (int i = 0; i < storeInfoEntity.getStore_slide().size(); i++) {
                            bannerItems.add(new BannerItem(storeInfoEntity.getStore_slide().get(i), ""));
                        }
                        sibScenicBanner.setSource(bannerItems).startScroll();
                    } else {
                        Toast.makeText(context, "商家暂时没有上传图片", Toast.LENGTH_SHORT).show();
                    }
                    // The adapter receives the goods list and both listeners, and reports clicks
                    // back by group position into that list.
                    hotelRoomExpandableListViewAdapter = new HotelRoomExpandableListViewAdapter(context, storeDetailBean.getDatas().getGood_list(), mListener,myChoiceClickListener);
                    elScenicTicketList.setAdapter(hotelRoomExpandableListViewAdapter);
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
     * Uses the bound toolbar as the action bar, shows the up arrow and hides the title. Tapping
     * the navigation icon finishes the activity.
     */
    private void initToolbar() {
        setSupportActionBar(tbHotelActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbHotelActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Called for the five clickable ids wired in the ViewBinder. The switch chooses the action by
     * view id.
     */
    @OnClick({R.id.prl_comment, R.id.iv_icon_share, R.id.iv_icon_collect, R.id.prl_scenic_map, R.id.prl_scenic_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prl_comment:
                //点击评论跳转到评论页面
                Intent intent = new Intent(context, StoreCommentActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;
            // Offers five share targets. The shared text is the address, the title is the store
            // name and the image comes from the label URL, all of which are null until the store
            // response arrives.
            case R.id.iv_icon_share:
                //分享
                SHARE_MEDIA[] displaylist=new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE};

                    new ShareAction(this).setDisplayList(displaylist)
                            .withText(adress)
                            .withTitle(store_name)
                            .withTargetUrl("http://www.scenic-share.example")
                            .withMedia(new UMImage(context, iamgeUrl))
                            .open();
                break;
            case R.id.iv_icon_collect:
                //点击收藏按钮
                boolean isLogin = PreferenceUtils.getPrefBoolean(context, "isLogin", false);
                if (isLogin) {
                    //已经登陆就收藏
                    collect();
                } else {
                    //没有登录就跳转到登录页面
                    Intent intent2 = new Intent(context, UserLoginActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.prl_scenic_map:
                // Both coordinates must be non-null and non-empty. For example, lat "30.2" with
                // lng "" fails the check and shows a toast instead of starting navigation.
                if (lat != null && !lat.equals("")&&lng != null && !lng.equals("")) {
                    Intent nag = new Intent(context, NavigationActivity.class);
                    nag.putExtra("lat", lat);
                    nag.putExtra("lng", lng);
                    startActivity(nag);

                } else {
                    Toast.makeText(context, "暂时无法显示地图", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.prl_scenic_details:
                //点击详情按钮
                Intent detail = new Intent(context, ScenicDetilsActivity.class);
                detail.putExtra("details", details);
                startActivity(detail);
                break;
        }
    }

    /**
     * Posts store_id as fid in the query string and the saved "key" preference as a body
     * parameter, which is empty when none is saved. Any reply whose text contains "error" is
     * parsed as CollectErrorBean and its error message shown. Any other reply counts as success.
     */
    private void collect() {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_favorites&op=fav_store_add&fid=" + store_id);
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result.contains("error")) {
                    CollectErrorBean collectErrorBean = gson.fromJson(result, CollectErrorBean.class);
                    T.showShort(context, collectErrorBean.getDatas().getError());
                } else {
                    T.showShort(context, "收藏成功");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                T.showShort(context, "收藏被取消");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens ImagesActivity for the goods item at the clicked position, looked up in goodsList.
     */
    private HotelRoomExpandableListViewAdapter.MyClickListener mListener = new HotelRoomExpandableListViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            Intent intent=new Intent(context,ImagesActivity.class);
            intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        }
    };
    /**
     * Opens the reservation screen with the chosen goods' id, name and price, the store name and
     * the first slide image.
     */
    HotelRoomExpandableListViewAdapter.MyChoiceClickListener myChoiceClickListener= new HotelRoomExpandableListViewAdapter.MyChoiceClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            Intent intent=new Intent(context, ScenicReservationActivity.class);
            intent.putExtra("goods_id",goodsList.get(position).getGoods_id());
            intent.putExtra("goods_name",goodsList.get(position).getGoods_name());
            intent.putExtra("goods_price",goodsList.get(position).getGoods_price());
            intent.putExtra("store_name",storeInfoEntity.getStore_name());
            intent.putExtra("goods_image",goods_image);
            startActivity(intent);
        }
    };
}
