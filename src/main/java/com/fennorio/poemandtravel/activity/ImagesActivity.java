/*
 * Shows a banner of one goods item's images. onCreate binds the views, sets up the toolbar, reads
 * the "goods_id" intent extra and fetches that item's details over HTTP. The success callback
 * takes one of two paths. If the reply is an error, it shows the server's message in a dialog that
 * also closes the screen. Otherwise it parses the details and passes them to initView, which fills
 * the banner. The context and Gson fields are set in onCreate before the request is sent, and the
 * callback depends on both.
 */
package com.fennorio.poemandtravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fennorio.poemandtravel.R;
import com.fennorio.poemandtravel.banner.BannerItem;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.entity.GoodsInfoErrorBean;
import com.fennorio.poemandtravel.entity.GoodsInfosBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description:大图浏览页
 */
public class ImagesActivity extends AppCompatActivity {

    @Bind(R.id.tb_imagesActivity)
    Toolbar tbImagesActivity;
    @Bind(R.id.sib_images_activity)
    SimpleImageBanner sibImagesActivity;

    private String goodsID;
    private GoodsInfosBean goodsInfoBean;
    private Context context;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // Binding has to follow setContentView so that the toolbar and banner fields are filled
        // before initToolbar and initView use them.
        ButterKnife.bind(this);
        initToolbar();
        context = this;
        gson = new Gson();
        // A missing extra gives null, which string concatenation puts into the query as the text
        // "null".
        goodsID = getIntent().getStringExtra("goods_id");
        getGoodsInfo(goodsID);
    }

    private void initToolbar() {
        setSupportActionBar(tbImagesActivity);
        // getSupportActionBar returns the toolbar just set as the action bar, and the up arrow's
        // click listener only finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbImagesActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 获取图片、名字等信息
    private void getGoodsInfo(String goodsID) {
        RequestParams requestParams = new RequestParams("https://203.0.113.10/app/index.php?act=goods&op=goods_detail&goods_id="
                + goodsID);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any body containing the substring "error" is parsed as GoodsInfoErrorBean; every
                // other body is parsed as goods details.
                if(result.contains("error")) {
                    GoodsInfoErrorBean goodsInfoErrorBean = gson.fromJson(result, GoodsInfoErrorBean.class);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.setTitleText("提示");
                    sweetAlertDialog.setContentText(goodsInfoErrorBean.getDatas().getError());
                    sweetAlertDialog.setConfirmText("确定");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Confirming the dialog also closes the activity, because no images
                            // will be shown after an error.
                            finish();
                        }
                    });
                    sweetAlertDialog.show();
                }else {
                    goodsInfoBean = gson.fromJson(result, GoodsInfosBean.class);
                    initView(goodsInfoBean);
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

    private void initView(GoodsInfosBean goodsInfoBean) {
        if (goodsInfoBean != null) {
            // Each image string becomes a BannerItem with an empty title, so three images give
            // three banner items before startScroll is called. With an empty image list the banner
            // is left unset.
            if(goodsInfoBean.getDatas().getGoods_image().size() > 0) {
                List<BannerItem> list = new ArrayList<>();
                for (int i = 0; i < goodsInfoBean.getDatas().getGoods_image().size(); i++) {
                    list.add(new BannerItem(goodsInfoBean.getDatas().getGoods_image().get(i), ""));
                }
                sibImagesActivity.setSource(list).startScroll();
            }
        }
    }

}
