/*
 * Shows one goods item's details fetched as JSON by goods ID, and lets the user favourite it, add
 * it to the cart, share it, call or enter the store, and pick related goods from a right-side
 * drawer. onCreate binds the views, reads the goods_id extra and starts an asynchronous request.
 * Its callback parses the reply with Gson into goodsInfoBean, and initView fills the screen and
 * caches goodsInfoEntity, storeInfoEntity and store_id. Click handlers and the drawer read that
 * cached state; share and call check it and return early until the first response arrives.
 * Choosing a related item replaces goodsID and reloads the whole page through the same request
 * path.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.adapter.GoodsListAdapter;
import com.fennorio.poemandtravel.banner.BannerItem;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.entity.GoodsCoolectBean;
import com.fennorio.poemandtravel.entity.GoodsFavourtyErrorBean;
import com.fennorio.poemandtravel.entity.GoodsInfoErrorBean;
import com.fennorio.poemandtravel.entity.GoodsInfosBean;
import com.fennorio.poemandtravel.utils.GlideRoundTransform;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.utils.T;
import com.fennorio.poemandtravel.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopActivity extends AppCompatActivity {
    @Bind(R.id.sib_shop_banner)
    SimpleImageBanner sibShopBanner;
    @Bind(R.id.tb_shopActivity)
    Toolbar tbShopActivity;
    @Bind(R.id.tv_shop_icon)
    TextView tvShopIcon;
    @Bind(R.id.icon_shop)
    ImageView iconShop;
    @Bind(R.id.prl_go_shop)
    PercentRelativeLayout prlGoShop;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.icon_collect)
    ImageView iconCollect;
    @Bind(R.id.prl_go_collect)
    PercentRelativeLayout prlGoCollect;
    @Bind(R.id.tv_shop_cart)
    TextView tvShopCart;
    @Bind(R.id.icon_shop_cart)
    ImageView iconShopCart;
    @Bind(R.id.prl_go_shop_cart)
    PercentRelativeLayout prlGoShopCart;
    @Bind(R.id.tv_put_shop_cart)
    TextView tvPutShopCart;
    @Bind(R.id.tv_buy_now)
    TextView tvBuyNow;
    @Bind(R.id.prl_user_op)
    PercentLinearLayout prlUserOp;
    @Bind(R.id.iv_shop_share)
    ImageView ivShopShare;
    @Bind(R.id.iv_shop_share_line)
    View ivShopShareLine;
    @Bind(R.id.tv_shop_goods_name)
    TextView tvShopGoodsName;
    @Bind(R.id.tv_shop_goods_price_icon)
    TextView tvShopGoodsPriceIcon;
    @Bind(R.id.tv_shop_goods_maket_price_icon)
    TextView tvShopGoodsMaketPriceIcon;
    @Bind(R.id.tv_shop_goods_maket_price)
    TextView tvShopGoodsMaketPrice;
    @Bind(R.id.tv_shop_ems)
    TextView tvShopEms;
    @Bind(R.id.tv_shop_sales)
    TextView tvShopSales;
    @Bind(R.id.tv_shop_stock)
    TextView tvShopStock;
    @Bind(R.id.prl_user_choice)
    PercentRelativeLayout prlUserChoice;
    @Bind(R.id.tv_shop_assess_icon)
    TextView tvShopAssessIcon;
    @Bind(R.id.iv_shop_assess_icon)
    ImageView ivShopAssessIcon;
    @Bind(R.id.tv_shop_good_assess_icon)
    TextView tvShopGoodAssessIcon;
    @Bind(R.id.tv_shop_good_assess)
    TextView tvShopGoodAssess;
    @Bind(R.id.prl_user_goods_assess)
    PercentRelativeLayout prlUserGoodsAssess;
    @Bind(R.id.prl_goods_pic_info)
    PercentRelativeLayout prlGoodsPicInfo;
    @Bind(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @Bind(R.id.tv_shop_assess)
    TextView tvShopAssess;
    @Bind(R.id.prl_shop_info)
    PercentRelativeLayout prlShopInfo;
    @Bind(R.id.iv_shop_call)
    ImageView ivShopCall;
    @Bind(R.id.prl_call)
    PercentRelativeLayout prlCall;
    @Bind(R.id.iv_shop_in)
    ImageView ivShopIn;
    @Bind(R.id.prl_goin)
    PercentRelativeLayout prlGoin;
    @Bind(R.id.tv_shop_goods_price)
    TextView tvShopGoodsPrice;
    @Bind(R.id.right_drawer)
    ListView rightDrawer;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.goods_icon_c)
    ImageView goodsIconC;
    @Bind(R.id.goods_name_c)
    TextView goodsNameC;
    @Bind(R.id.goods_price_c)
    TextView goodsPriceC;
    @Bind(R.id.buy)
    TextView buy;
    /**
     * Set to this in onCreate and used by the network callbacks, Glide loads and dialogs.
     */
    private Context context;
    private Gson gson;
    /**
     * Starts as the goods_id intent extra and is overwritten when a related item is tapped. The
     * favourite, cart, comment and web-detail actions all use the current value.
     */
    private String goodsID;
    /**
     * Holds the last successfully parsed detail response and stays null until the first success.
     * The drawer item handler reads its related-goods list.
     */
    private GoodsInfosBean goodsInfoBean;
    /**
     * Read from the store info in initView and handed to ShopGoodsListActivity by gotoShop.
     */
    private String store_id;
    private GoodsInfosBean.DatasBean.StoreInfoBean storeInfoEntity;
    private GoodsInfosBean.DatasBean.GoodsInfoBean goodsInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Views must be bound before initToolbar uses tbShopActivity and before the listener is
        // set on rightDrawer.
        ButterKnife.bind(this);
        initToolbar();
        // Assigned after initToolbar, which does not use it, but before getGoodsInfo and
        // initGlide, which do.
        context = this;
        gson = new Gson();
        // getStringExtra returns null when the extra is absent, and string concatenation would
        // then put the text "null" into the request URL.
        goodsID = getIntent().getStringExtra("goods_id");
        getGoodsInfo(goodsID);
        // The request is asynchronous, so this runs before any goods data exists. It only loads
        // bundled mipmap icons.
        initGlide();

        //侧拉栏Item点击
        rightDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the relate_goods list that initView handed to GoodsListAdapter.
                // The drawer header is updated at once, then the page reloads for the new ID. For
                // example, tapping the third row takes goodsID, name and price from relate_goods
                // element 2.
                goodsID = goodsInfoBean.getDatas().getRelate_goods().get(position).getGoods_id();
                goodsNameC.setText(goodsInfoBean.getDatas().getRelate_goods().get(position).getGoods_name());
                goodsPriceC.setText("¥" + goodsInfoBean.getDatas().getRelate_goods().get(position).getGoods_price());
                getGoodsInfo(goodsID);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(tbShopActivity);
        // The up arrow is shown without a title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tapping the navigation icon finishes the activity directly.
        tbShopActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Caches the goods info, store info and store ID from the response. The page is filled only
     * when goods info is present and there is at least one image; with zero images nothing below
     * is shown, not even the name. store_id is read before any check, so the response must carry
     * store info.
     */
    private void initView(final GoodsInfosBean goodsInfoBean) {
        goodsInfoEntity = goodsInfoBean.getDatas().getGoods_info();
        storeInfoEntity = goodsInfoBean.getDatas().getStore_info();
        store_id = storeInfoEntity.getStore_id();
        if (goodsInfoEntity != null) {
            if (goodsInfoBean.getDatas().getGoods_image().size() > 0) {
                // Each image URL becomes a banner item with an empty title. For example, three
                // URLs give a three-page banner that starts scrolling on its own.
                List<BannerItem> list = new ArrayList<>();
                for (int i = 0; i < goodsInfoBean.getDatas().getGoods_image().size(); i++) {
                    list.add(new BannerItem(goodsInfoBean.getDatas().getGoods_image().get(i), ""));
                }
                sibShopBanner.setSource(list).startScroll();
                tvShopGoodsName.setText(goodsInfoEntity.getGoods_name());
                tvShopGoodsMaketPrice.setText(goodsInfoEntity.getGoods_marketprice());
                // The market price is drawn struck through, beside the selling price.
                tvShopGoodsMaketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShopGoodsPrice.setText(goodsInfoEntity.getGoods_price());
                // The shipping line always shows a fixed zero fee and is not read from the
                // response.
                tvShopEms.setText("快递：0.0元");
                tvShopSales.setText("月销售：" + goodsInfoEntity.getGoods_salenum() + "笔");
                tvShopStock.setText("库存：" + goodsInfoEntity.getGoods_storage());
                tvShopName.setText(storeInfoEntity.getStore_name());
                Glide.with(context).load(storeInfoEntity.getAvatar()).transform(new GlideRoundTransform(context, 50)).into(ivShopIcon);


                //初始化侧拉栏
                if (goodsInfoBean.getDatas().getRelate_goods() != null && goodsInfoBean.getDatas().getRelate_goods().size() > 0) {
                    // The adapter is replaced only when the new response has related goods.
                    // Otherwise the drawer keeps its previous list.
                    rightDrawer.setAdapter(new GoodsListAdapter(context, goodsInfoBean.getDatas().getRelate_goods()));
                }
                // 显示当前商品
                Glide.with(context).load(goodsInfoBean.getDatas().getGoods_image().get(0)).into(goodsIconC);
                // The drawer header mirrors the page: first banner image, name, and price with a ¥
                // prefix, so 59.00 shows as ¥59.00.
                goodsNameC.setText(goodsInfoEntity.getGoods_name());
                goodsPriceC.setText("¥" + goodsInfoEntity.getGoods_price());
            }
        }

    }

    /**
     * 初始化Glide的各个图标
     */
    private void initGlide() {
        //商品模块 - 底部浮动标签
        Glide.with(context).load(R.mipmap.iv_shop_share).into(ivShopShare);
        Glide.with(context).load(R.mipmap.iv_shop_call).into(ivShopCall);
        Glide.with(context).load(R.mipmap.iv_shop_in).into(ivShopIn);
        Glide.with(context).load(R.mipmap.icon_collect_).into(iconCollect);
        Glide.with(context).load(R.mipmap.down_back).into(iconShop);
        Glide.with(context).load(R.mipmap.icon_shop_cart).into(iconShopCart);

        //商品模块 - 用户评价区
        Glide.with(context).load(R.mipmap.iv_shop_assess_icon).into(ivShopAssessIcon);
    }

    /**
     * 获取商品信息
     */
    private void getGoodsInfo(String goodsID) {
        // Builds a GET request with goodsID appended to the detail query string.
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=goods&op=goods_detail&goods_id=" + goodsID);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply counts as an error whenever its text contains "error" anywhere. Such a
                // reply is parsed into a separate bean whose datas holds the message.
                if (result.contains("error")) {
                    GoodsInfoErrorBean goodsInfoErrorBean = gson.fromJson(result, GoodsInfoErrorBean.class);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.setTitleText("提示");
                    sweetAlertDialog.setContentText(goodsInfoErrorBean.getDatas().getError());
                    sweetAlertDialog.setConfirmText("确定");
                    // Only the cancel listener is set, and it finishes the activity.
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            finish();
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    // goodsInfoBean is stored before initView, so later clicks and the drawer see
                    // the newest response.
                    goodsInfoBean = gson.fromJson(result, GoodsInfosBean.class);
                    initView(goodsInfoBean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast appears. goodsInfoBean keeps its previous value, which
                // is null on the first load.
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * One handler serves every bound clickable view, dispatched by view ID. A view only reaches it
     * if ShopActivity$$ViewBinder attaches a listener for that ID.
     */
    @OnClick({R.id.prl_user_choice, R.id.prl_go_shop, R.id.prl_go_collect, R.id.prl_go_shop_cart, R.id.tv_put_shop_cart, R.id.iv_shop_share, R.id.prl_user_goods_assess, R.id.prl_goods_pic_info, R.id.prl_shop_info, R.id.prl_call, R.id.prl_goin, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            // This case and the add-to-cart text both open the right drawer; the actual cart
            // request comes from the drawer's buy button.
            case R.id.prl_user_choice:
                //用户选择
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.prl_go_shop:
                //关闭
                finish();
                break;
            case R.id.prl_go_collect:
                //收藏商品
                collect(goodsID);
                break;
            case R.id.prl_go_shop_cart:
                //去购物车
                if (PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
                    Intent intent = new Intent(context, ShopCartActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_put_shop_cart:
                //加入购物车
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_shop_share:
                //分享
                share();
                break;
            case R.id.prl_user_goods_assess:
                //用户评价
                Intent intent = new Intent(context, GoodsCommentActivity.class);
                intent.putExtra("goods_id", goodsID);
                startActivity(intent);
                break;
            case R.id.prl_goods_pic_info:
                // Opens the web detail page for the current goodsID.
                Intent shop = new Intent(context, ShopWebViewActivity.class);
                shop.putExtra("goods_id", goodsID);
                startActivity(shop);
                break;
            case R.id.prl_shop_info:
                //进入商家
                gotoShop();
                break;
            case R.id.prl_call:
                //拨打电话
                if (goodsInfoBean == null) {
                    break;
                }
                final String phone = goodsInfoBean.getDatas().getStore_info().getStore_phone();
                // A null or empty number shows an error dialog instead of the prompt. The confirm
                // listener dials the number and then dismisses the dialog.
                if (phone != null && !"".equals(phone)) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                    sweetAlertDialog.setTitleText("客服电话");
                    sweetAlertDialog.setContentText("您确定要拨打客服?");
                    sweetAlertDialog.setCancelText("取消");
                    sweetAlertDialog.setConfirmText("拨打");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Utils.callPhone(context, phone);
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    Utils.showErrorDiaolog(context, "商家暂时没有联系电话！");
                }
                break;
            case R.id.prl_goin:
                //进店
                gotoShop();
                break;
            case R.id.buy:
                // Login is checked here and again inside putShopCart; either check leads to the
                // login screen when not logged in.
                if (PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
                    putShopCart(goodsID);
                } else {
                    Intent loginIntent = new Intent(context, UserLoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When logged in, posts the stored session key, the goods ID and a fixed quantity of 1 to the
     * cart endpoint. A reply without "error" toasts and closes the drawer; any other reply shows a
     * dialog asking the user to log in again.
     */
    private void putShopCart(String goodsID) {
        if (PreferenceUtils.getPrefBoolean(context, "isLogin", false)) {
            RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_cart&op=cart_add");
            requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
            requestParams.addBodyParameter("goods_id", goodsID);
            requestParams.addBodyParameter("quantity", "1");
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!result.contains("error")) {
                        T.showShort(context, "添加成功，请在购物车中结算");
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        Utils.showErrorDiaolog(context, "数据出错，请重新登录");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    T.showShort(context, "网络出现异常");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            Intent intent = new Intent(context, UserLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The store ID is sent under the extra name goods_id. It is null until initView has run.
     */
    private void gotoShop() {
        Intent intent = new Intent(context, ShopGoodsListActivity.class);
        intent.putExtra("goods_id", store_id);
        startActivity(intent);
    }

    /**
     * Unlike the cart action, there is no login check here; the request uses whatever key
     * preference is stored. Both branches show the server's text through the same dialog helper:
     * the error message, or the success bean's datas.
     */
    private void collect(String goodsID) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=member_favorites&op=favorites_add");
        requestParams.addBodyParameter("key", PreferenceUtils.getPrefString(context, "key", ""));
        requestParams.addBodyParameter("goods_id", goodsID);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result.contains("error")) {
                    GoodsFavourtyErrorBean goodsFavourtyErrorBean = gson.fromJson(result, GoodsFavourtyErrorBean.class);
                    Utils.showErrorDiaolog(context, goodsFavourtyErrorBean.getDatas().getError());
                } else {
                    GoodsCoolectBean coolectBean = gson.fromJson(result, GoodsCoolectBean.class);
                    Utils.showErrorDiaolog(context, coolectBean.getDatas());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                T.showShort(context, "网络出现异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Returns early until goods info has loaded. Otherwise it opens the share panel limited to
     * five platforms, with the goods jingle as text, the goods name as title and the app icon as
     * image.
     */
    private void share() {
        if (goodsInfoEntity == null) {
            return;
        }
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                };
        new ShareAction(this)
                .setDisplayList(displaylist)
                .withText(goodsInfoEntity.getGoods_jingle())
                .withTitle(goodsInfoEntity.getGoods_name())
                .withTargetUrl("http://www.share-target.example")
                .withMedia(new UMImage(context, R.mipmap.app_icon))
                .open();
    }

    /**
     * 捕获返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled; repeats fall through to the default.
        // The first press closes an open right drawer, and the activity finishes only when the
        // drawer is already closed. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
