/*
 * Shows a goods item's web description page in a WebView, building the page address from the
 * goods_id extra; the toolbar's up arrow closes the screen.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

/**
 * 商品图文详情：网页版的商品介绍页。
 */
public class ShopWebViewActivity extends AppCompatActivity {
    @Bind(R.id.tb_shopWebViewActivity)
    Toolbar tbShopWebViewActivity;
    @Bind(R.id.wv_shop_goods)
    WebView wvShopGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(tbShopWebViewActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbShopWebViewActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 页面内的链接仍在本页打开
        wvShopGoods.setWebViewClient(new WebViewClient());
        // The goods_id extra is appended to the query as is; if it is absent, string concatenation
        // appends the text "null". JavaScript is not enabled on this WebView.
        wvShopGoods.loadUrl("https://203.0.113.10/wap/tmpl/product_info.html?goods_id=" + getIntent().getStringExtra("goods_id"));
    }
}
