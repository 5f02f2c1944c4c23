/*
 * Shows one store's detail screen: a banner, the name, a room list, the chosen stay dates, and
 * entry points to comments, prlNag, details, the eat screen, sharing and favoriting. onCreate
 * reads store_id and adress from the intent, binds views, then starts an asynchronous GET whose
 * success callback fills the name, contact fields, coordinates, rooms and banner; until it
 * returns, those fields stay null. Stay dates default to today through tomorrow, one night, and
 * are replaced by what the calendar screen returns in onActivityResult. The adapter's two
 * listeners and onClick read these shared fields to build intents for the follow-up screens.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.fennorio.poemandtravel.utils.Utils;
import com.fennorio.poemandtravel.view.MyExpandableListViewextends;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HotelActivity extends AppCompatActivity {

    @Bind(R.id.tb_HotelActivity)
    Toolbar tbHotelActivity;
    @Bind(R.id.sib_hotel_banner)
    SimpleImageBanner sibHotelBanner;
    @Bind(R.id.tv_hotel_name)
    TextView tvHotelName;
    @Bind(R.id.iv_icon_comment)
    ImageView ivIconComment;
    @Bind(R.id.iv_icon_map)
    ImageView ivIconMap;
    @Bind(R.id.iv_icon_details)
    ImageView ivIconDetails;
    @Bind(R.id.iv_icon_canlender)
    ImageView ivIconCanlender;
    @Bind(R.id.tv_info_canlender)
    TextView tvInfoCanlender;
    @Bind(R.id.prl_date)
    PercentRelativeLayout prlDate;
    @Bind(R.id.iv_icon_share)
    ImageView ivIconShare;
    @Bind(R.id.iv_icon_collect)
    ImageView ivIconCollect;
    @Bind(R.id.tv_days_num)
    TextView tvDaysNum;
    @Bind(R.id.prl_hotel_details)
    PercentRelativeLayout prlHotelDetails;
    /**
     * Set only in the detail request's success callback; the reserve listener and nothing else
     * reads it, and rooms only appear after that callback.
     */
    private StoreDetailBean.DatasEntity.StoreInfoEntity storeInfoEntity;
    /**
     * One Gson instance parses both the store detail and the favorite error responses.
     */
    private Gson gson = new Gson();
    private Context context;
    /**
     * name and imageUrl come from the detail response and feed the share dialog and the eat
     * screen, so they are null if those are used before the response arrives.
     */
    private String name;
    private String imageUrl;
    @Bind(R.id.el_hotel_room_list)
    MyExpandableListViewextends elHotelRoomList;
    //存放所有商品数据
    private List<StoreDetailBean.DatasEntity.GoodListEntity> good_list_ = new ArrayList<>();
    /**
     * Created only when at least one room survives the filter in initData; otherwise the list view
     * gets no adapter.
     */
    private HotelRoomExpandableListViewAdapter hotelRoomExpandableListViewAdapter;
    /**
     * 判断日期成功后返回的数据的代号
     */
    private int DATERESULT = 1;
    //入住日期
    private String today = null;
    //离店时间
    private String tomorrow = null;
    //住宿天数
    private int days = 1;
    @Bind(R.id.sv_hotel)
    ScrollView svHotel;
    @Bind(R.id.prl_comment)
    PercentRelativeLayout prlComment;
    @Bind(R.id.prl_nag)
    PercentRelativeLayout prlNag;
    @Bind(R.id.iv_icon_eat)
    ImageView ivIconEat;
    @Bind(R.id.prl_hotel_eat)
    PercentRelativeLayout prlHotelEat;
    /**
     * Comes from the intent; it is both the key in the detail and favorite request URLs and an
     * extra passed to the comment and eat screens.
     */
    private String store_id;
    /**
     * lat and lng come from the detail response; prlNag refuses to open navigation while either is
     * null or empty.
     */
    private String lat;
    private String lng;
    private String phone;
    private String facilities;
    private String introduce;
    /**
     * Read from the intent extra "adress" rather than from the response; it is shown on the
     * details screen and used as the share text.
     */
    private String adress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        // Binding must come before initToolbar and initData, which both touch bound views.
        ButterKnife.bind(this);
        context = this;

        // Read before initData because the request URL is built from store_id.
        store_id = getIntent().getStringExtra("store_id");
        adress = getIntent().getStringExtra("adress");
        initToolbar();
        // initData only starts the request, so everything below runs before any store data
        // arrives.
        initData();


        // Adding one to the DATE field rolls the month and year over, so the last day of a month
        // gives the first day of the next as the check-out date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();// 获取当前时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        today = formatter.format(calendar.getTime());
        calendar.add(calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        date = calendar.getTime(); //这个时间就是日期往后推一天的结果
        tomorrow = formatter.format(date);
        tvInfoCanlender.setText(today + "到" + tomorrow);
        // days starts at 1 to match the one-night default range set just above.
        tvDaysNum.setText("共" + days + "晚");
        // Scrolls to the top and then moves focus to the banner at the top of the page, so focus
        // does not land on a lower child.
        svHotel.fullScroll(ScrollView.FOCUS_UP);
        sibHotelBanner.setFocusable(true);
        sibHotelBanner.setFocusableInTouchMode(true);
        sibHotelBanner.requestFocus();


    }

    private void initData() {

        //商家详情
        RequestParams entity = new RequestParams("https://203.0.113.10/app/index.php?act=store&op=store_detail&store_id=" + store_id);
        // The error, cancel and finish handlers are empty, so a failed request leaves the screen
        // without a name, rooms or banner, and shows no message.
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StoreDetailBean storeDetailBean = gson.fromJson(result, StoreDetailBean.class);
                // Any other response code leaves every field and view unchanged.
                if (storeDetailBean.getCode() == 200) {
                    storeInfoEntity = storeDetailBean.getDatas().getStore_info();
                    // Name, contact fields, coordinates and rooms are filled only when the store
                    // name is non-empty; the banner block below runs either way.
                    if (storeInfoEntity.getStore_name() != null && !"".equals(storeInfoEntity.getStore_name())) {
                        name = storeInfoEntity.getStore_name();
                        imageUrl = storeInfoEntity.getStore_label();
                        tvHotelName.setText(name);
                        facilities = storeInfoEntity.getStore_zy();
                        phone = storeInfoEntity.getStore_phone();
                        introduce = storeInfoEntity.getStore_description();
                        lat = storeInfoEntity.getStore_location_lat();
                        lng = storeInfoEntity.getStore_location_lng();
                        //获取所有的商品
                        if (storeDetailBean.getDatas().getGood_list() != null && storeDetailBean.getDatas().getGood_list().size() > 0) {
                            for (int i = 0; i < storeDetailBean.getDatas().getGood_list().size(); i++) {
                                // Only goods whose getGc_id_1() equals the string "1103" are kept
                                // as rooms. good_list_ is appended to and never cleared, so
                                // running this more than once would duplicate rooms.
                                if ("1103".equals(storeDetailBean.getDatas().getGood_list().get(i).getGc_id_1())) {
                                    good_list_.add(storeDetailBean.getDatas().getGood_list().get(i));
                                }
                            }
                            if (good_list_.size() > 0) {
                                // Both listeners receive positions that index good_list_, the same
                                // list given to the adapter.
                                hotelRoomExpandableListViewAdapter = new HotelRoomExpandableListViewAdapter(context, good_list_, mListener, myChoiceClickListener);

                                elHotelRoomList.setAdapter(hotelRoomExpandableListViewAdapter);
                            } else {
                                Toast.makeText(context, "商家暂时没有商品哦", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, "商家暂时没有商品哦", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Each slide URL becomes a BannerItem with an empty title, and startScroll
                    // begins automatic paging.
                    if (storeInfoEntity.getStore_slide() != null && storeInfoEntity.getStore_slide().size() > 0) {
                        List<BannerItem> list = new ArrayList<>();
                        for (int i = 0; i < storeInfoEntity.getStore_slide().size(); i++) {
                            list.add(new BannerItem(storeInfoEntity.getStore_slide().get(i), ""));
                        }
                        sibHotelBanner.setSource(list).startScroll();
                    } else {
                        Toast.makeText(context, "商家暂时没有上传图片", Toast.LENGTH_SHORT).show();
                    }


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
     * 监听room每一项的图片
     */
    private HotelRoomExpandableListViewAdapter.MyClickListener mListener = new HotelRoomExpandableListViewAdapter.MyClickListener() {
        // position indexes good_list_, so it maps directly to the room whose picture was tapped.
        @Override
        public void myOnClick(int position, View v) {
            Intent intent = new Intent(context, ImagesActivity.class);
            intent.putExtra("goods_id", good_list_.get(position).getGoods_id());
            startActivity(intent);
        }
        //这个方法是个钩子方法，用于适配器中实现，目的是为了在activity中获取到适配器中传来的点击事件，写入activity中
    };

    //点击预定后跳转这个入住页面。也是一个钩子方法
    HotelRoomExpandableListViewAdapter.MyChoiceClickListener myChoiceClickListener = new HotelRoomExpandableListViewAdapter.MyChoiceClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Sends the room along with the current stay: date is the displayed "in到out" text and
            // days the night count, e.g. after the calendar returns a two-night stay, days is 2.
            Intent intent = new Intent(context, RoomReservationActivity.class);
            intent.putExtra("goods_id", good_list_.get(position).getGoods_id());
            intent.putExtra("goods_name", good_list_.get(position).getGoods_name());
            intent.putExtra("goods_price", good_list_.get(position).getGoods_price());
            intent.putExtra("store_name", storeInfoEntity.getStore_name());
            intent.putExtra("date", tvInfoCanlender.getText().toString());
            intent.putExtra("days", days);
            startActivity(intent);
        }
    };


    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // The title is hidden and the up arrow just finishes this activity, returning to whatever
        // screen started it.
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
     * 跳转到日历页面
     */
    @OnClick(R.id.prl_date)
    public void gotoDate() {
        Intent intent = new Intent(context, HoteDateActivity.class);
        // The request code DATERESULT (1) is what onActivityResult matches to recognise the
        // calendar's reply.
        startActivityForResult(intent, DATERESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the calendar request is used; data must carry dateIn and
        // dateOut in yyyy-MM-dd form.
        if (DATERESULT == requestCode && resultCode == RESULT_OK) {
            today = data.getStringExtra("dateIn");
            tomorrow = data.getStringExtra("dateOut");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // today and tomorrow are already replaced before parsing, so a ParseException leaves
            // them updated while the shown range and days keep their old values.
            try {
                Date dateIn_ = sdf.parse(today);
                Date dateOut_ = sdf.parse(tomorrow);
                tvInfoCanlender.setText(today + "到" + tomorrow);
                // The result becomes the night count passed on with any later reservation.
                days = Utils.getGapCount(dateIn_, dateOut_);
                tvDaysNum.setText("共" + days + "晚");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.prl_comment, R.id.prl_nag, R.id.prl_hotel_details, R.id.iv_icon_share, R.id.iv_icon_collect, R.id.prl_hotel_eat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prl_comment:
                Intent comment = new Intent(context, StoreCommentActivity.class);
                comment.putExtra("store_id", store_id);
                startActivity(comment);
                break;
            case R.id.prl_nag:
                // A null or empty coordinate shows a toast instead of starting navigation.
                if (lat == null || "".equals(lat) || lng == null || "".equals(lng)) {
                    Toast.makeText(context, "暂时无法显示地图", Toast.LENGTH_SHORT).show();
                } else {
                    Intent nag = new Intent(context, NavigationActivity.class);
                    nag.putExtra("lat", lat);
                    nag.putExtra("lng", lng);
                    startActivity(nag);
                }
                break;
            case R.id.prl_hotel_details:
                // phone, facilities and introduce are null until the detail response has arrived.
                Intent intent = new Intent(context, HotelDetailsActivity.class);
                intent.putExtra("adress", adress);
                intent.putExtra("phone", phone);
                intent.putExtra("facilities", facilities);
                intent.putExtra("introduce", introduce);
                startActivity(intent);
                break;
            case R.id.prl_hotel_eat:
                Intent eat = new Intent(context, HotelEatActivity.class);
                eat.putExtra("store_id", store_id);
                eat.putExtra("store_name", name);
                startActivity(eat);
                break;
            case R.id.iv_icon_share:
                // Five share targets are offered; the image is the store label URL from the detail
                // response, and the text and title are the address and store name.
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                        {
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.SINA,
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE
                        };
                UMImage image = new UMImage(context, imageUrl);

                new ShareAction(this).setDisplayList(displaylist)
                        .withText(adress)
                        .withTitle(name)
                        .withTargetUrl("http://www.travel-share.example")
                        .withMedia(image)
                        .open();
                break;
            case R.id.iv_icon_collect:
                // The login flag defaults to false when it is absent; a user who is not logged in
                // is sent to the login screen, and the favorite is not retried afterwards.
                boolean isLogin = PreferenceUtils.getPrefBoolean(context, "isLogin", false);
                if (isLogin) {
                    collect();
                } else {
                    Intent intent1 = new Intent(context, UserLoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 商家收藏
     */
    private void collect() {
        // POSTs the favorite for store_id, sending the login key saved under "key" in preferences
        // as a body parameter.
        RequestParams entity = new RequestParams("https://203.0.113.10/app/index.php?act=member_favorites&op=fav_store_add&fid=" + store_id);
        entity.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any response that contains the substring "error" is parsed as CollectErrorBean
                // and its message shown; every other response counts as success.
                if (result.contains("error")) {
                    CollectErrorBean collectErrorBean = gson.fromJson(result, CollectErrorBean.class);
                    T.showShort(context, collectErrorBean.getDatas().getError());

                } else {
                    T.showShort(context, "收藏成功");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure and cancellation each show a short toast; the finish handler
                // does nothing.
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
}
