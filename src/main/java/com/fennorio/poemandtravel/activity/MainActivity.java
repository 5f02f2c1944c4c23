/*
 * Runs the app's home screen: it inflates the layout, binds its views, shows bundled icons, fills
 * an image banner from an advert list cached as JSON in preferences, and routes taps to other
 * screens. onCreate sets the order, binding views before initView and initAdvList use them. The
 * parsed advert items are kept in a field so the banner's tap listener can map a tapped position
 * back to its item and start the matching screen. Pressing back twice within two seconds ends the
 * whole process.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.BannerItem;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.entity.IndexAdvList;
import com.fennorio.poemandtravel.utils.GlobalConstant;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.Utils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */

public class MainActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then; they are package-visible because
     * the binder assigns them directly.
     */
    @Bind(R.id.iv_main_main)
    ImageView ivMainMain;
    @Bind(R.id.iv_main_shopcart)
    ImageView ivMainShopCart;
    @Bind(R.id.pl_mainActivity_shopcart)
    PercentLinearLayout plMainActivityShopCart;
    @Bind(R.id.iv_main_travelStory)
    ImageView ivMainTravelStory;
    @Bind(R.id.pl_mainActivity_travel_story)
    PercentLinearLayout plMainActivityTravelStory;
    @Bind(R.id.iv_main_my)
    ImageView ivMainMy;
    @Bind(R.id.pl_mainActivity_my)
    PercentLinearLayout plMainActivityMy;
    @Bind(R.id.pl_mainActivity_index)
    PercentLinearLayout plMainActivityIndex;

    @Bind(R.id.sib_mianActivity_banner)
    SimpleImageBanner sibMianActivityBanner;
    @Bind(R.id.tb_mainActivity)
    Toolbar tbMainActivity;
    @Bind(R.id.iv_main_hotel)
    ImageView ivMainHotel;
    @Bind(R.id.prl_mian_hotel)
    PercentRelativeLayout prlMianHotel;
    @Bind(R.id.iv_main_map)
    ImageView ivMainMap;
    @Bind(R.id.prl_mian_map)
    PercentRelativeLayout prlMianMap;
    @Bind(R.id.iv_main_scenic)
    ImageView ivMainScenic;
    @Bind(R.id.prl_mian_scenic)
    PercentRelativeLayout prlMianScenic;
    @Bind(R.id.iv_main_shop)
    ImageView ivMainShop;
    @Bind(R.id.prl_mian_shop)
    PercentRelativeLayout prlMianShop;
    @Bind(R.id.iv_main_qr_code)
    ImageView ivMainQrCode;
    @Bind(R.id.iv_main_phone)
    ImageView ivMainPhone;
    @Bind(R.id.tv_main_search)
    TextView tvMainSearch;

    private Context context;
    private String index_adv_list;
    private Gson gson = new Gson();
    /**
     * Set by initAdvList and read by the banner tap listener; index i here matches banner position
     * i because the banner list is built from it in order. It stays null when nothing parses or
     * the code is not 200.
     */
    private List<IndexAdvList.DatasEntity.AdvListEntity.ItemEntity> advListEntity;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero means none yet,
     * so the first press always shows the toast.
     */
    private long clickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before ButterKnife.bind, and bind must run before initView and
        // initAdvList, which both use bound views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tbMainActivity.setTitle("");
        setSupportActionBar(tbMainActivity);
        initView();
        initAdvList();
    }

    private void initAdvList() {
        // An empty string is the fallback passed in; Gson returns null for empty input, and the
        // check below then skips filling the banner.
        index_adv_list = PreferenceUtils.getPrefString(context,"index_adv_list","");
        IndexAdvList indexAdvList = gson.fromJson(index_adv_list, IndexAdvList.class);
        // The advert items are only read when both values are non-null and the response code is
        // 200; otherwise advListEntity keeps its earlier value and banner taps do nothing while it
        // is null.
        if(index_adv_list != null && indexAdvList != null){
            if(indexAdvList.getCode() == 200)
            {
                advListEntity = indexAdvList.getDatas().getAdv_list().getItem();
                if (advListEntity != null && advListEntity.size()>0){
                    // Each advert becomes one banner item with its image and an empty title, in
                    // the same order as advListEntity, so banner positions line up with list
                    // indices.
                    List<BannerItem> list = new ArrayList<>();
                    for (int i = 0; i < advListEntity.size(); i++) {
                        list.add(new BannerItem(advListEntity.get(i).getImage(), ""));
                    }
                    sibMianActivityBanner.setSource(list).startScroll();
                }
            }
        }
        // The listener is registered even when no adverts loaded, and its null check on
        // advListEntity keeps it from indexing into a list that was never set.
        sibMianActivityBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                if(advListEntity != null){
                    IndexAdvList.DatasEntity.AdvListEntity.ItemEntity itemEntity = advListEntity.get(position);
                    Intent intent = new Intent();
                    // The item's type picks the target screen and the extra key that carries its
                    // data: "url" opens WebViewActivity with "url", "goods" opens ShopActivity
                    // with "goods_id", and "scenic" or "hotel" pass "store_id"; "line" and any
                    // other type start nothing.
                    switch (itemEntity.getType()) {
                        case "url":
                            intent.setClass(context, WebViewActivity.class);
                            intent.putExtra("url", itemEntity.getData());
                            startActivity(intent);
                            break;
                        case "goods":
                            intent.setClass(context, ShopActivity.class);
                            intent.putExtra("goods_id", itemEntity.getData());
                            startActivity(intent);
                            break;
                        case "scenic":
                            intent.setClass(context, ScenicActivity.class);
                            intent.putExtra("store_id", itemEntity.getData());

                            startActivity(intent);
                            break;
                        case "hotel":
                            intent.setClass(context, HotelActivity.class);
                            intent.putExtra("store_id", itemEntity.getData());
                            startActivity(intent);
                            break;
                        case "line":
                            break;
                    }
                }
            }
        });
    }

    private void initView() {
        // Loads bundled mipmap images into the bound icons through Glide, tied to this activity's
        // context.
        Glide.with(context)
                .load(R.mipmap.main)
                .into(ivMainMain);
        Glide.with(context)
                .load(R.mipmap.iv_main_shop_cart)
                .into(ivMainShopCart);
        Glide.with(context)
                .load(R.mipmap.jounry)
                .into(ivMainTravelStory);
        Glide.with(context)
                .load(R.mipmap.my)
                .into(ivMainMy);
        Glide.with(context)
                .load(R.mipmap.iv_main_hotel)
                .into(ivMainHotel);
        Glide.with(context)
                .load(R.mipmap.iv_main_map)
                .into(ivMainMap);
        Glide.with(context)
                .load(R.mipmap.iv_main_scenic)
                .into(ivMainScenic);
        Glide.with(context)
                .load(R.mipmap.iv_main_shop)
                .into(ivMainShop);
        Glide.with(context)
                .load(R.mipmap.qr_code)
                .into(ivMainQrCode);
        Glide.with(context)
                .load(R.mipmap.phone)
                .into(ivMainPhone);
    }

    /**
     * 酒店
     */
    @OnClick(R.id.prl_mian_hotel)
    public void gotoHotel() {
        Intent intent = new Intent(context, HotelListActivity.class);
        startActivity(intent);
    }

    /**
     * 景区
     */
    @OnClick(R.id.prl_mian_scenic)
    public void gotoScenic() {
        Intent intent = new Intent(context, ScenicListActivity.class);
        startActivity(intent);
    }

    /**
     * 地图
     */
    @OnClick(R.id.prl_mian_map)
    public void gotoMap() {
        Intent intent = new Intent(context, MapActivity.class);
        startActivity(intent);
    }

    /**
     * 商城
     */
    @OnClick(R.id.prl_mian_shop)
    public void gotoShop() {
        Intent intent = new Intent(context, ShopListActivity.class);
        startActivity(intent);
    }

    /**
     * 扫二维码
     */
    @OnClick(R.id.iv_main_qr_code)
    public void gotoQrCode() {
        Intent intent = new Intent(context, DecoderActivity.class);
        startActivity(intent);
    }

    /**
     * 电话
     */
    @OnClick(R.id.iv_main_phone)
    public void gotoPhone() {
        // Asks for confirmation before dialing; only the confirm button's listener places the
        // call.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MainActivity.this);
        sweetAlertDialog.setTitleText("客服电话");
        sweetAlertDialog.setContentText("您确定要拨打客服?");
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setConfirmText("拨打");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Dials the number in GlobalConstant.PHONE through Utils.callPhone, then closes
                // the dialog passed to the listener.
                Utils.callPhone(context, GlobalConstant.PHONE);
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.tv_main_search)
    public void gotoSearch() {
    }

    /**
     * 游记
     */
    @OnClick(R.id.pl_mainActivity_travel_story)
    public void gotoTravels() {
        Intent intent = new Intent(context, TravelsActivity.class);
        startActivity(intent);
    }

    /**
     * 我的
     */
    @OnClick(R.id.pl_mainActivity_my)
    public void gotoMine() {
        Intent intent = new Intent(context, MineActivity.class);
        startActivity(intent);
    }

    /**
     * 购物车
     */
    @OnClick(R.id.pl_mainActivity_shopcart)
    public void gotoShopCart() {
        Intent intent = new Intent(context, ShopCartActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back is always consumed here, so the default back handling never runs on this screen;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    private void exit() {
        // A press more than 2000 ms after the recorded one only shows a toast and restarts the
        // window, while a press within 2000 ms, including exactly 2000, exits. Example: with
        // clickTime 10000, a press at 11500 gives 1500, not over 2000, so the process exits; a
        // press at 12500 gives 2500 and shows the toast again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                    Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            // System.exit(0) stops the whole process rather than only finishing this activity.
            System.exit(0);

        }
    }

    /**
     * Bound to the same id as gotoShopCart; the shared listener calls gotoShopCart first and this
     * method after it.
     */
    @OnClick(R.id.pl_mainActivity_shopcart)
    public void onClick() {
    }
}
