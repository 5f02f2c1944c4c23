/*
 * Opens the address from the url extra in a WebView with JavaScript and DOM storage turned on,
 * shows load progress in a bar, and keeps link navigation inside the view. The back key steps back
 * through the page history before it closes the screen.
 */
package com.fennorio.poemandtravel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

/**
 * 网页：加载 url 额外参数给出的地址（广告、物流查询）
 */
public class WebViewActivity extends AppCompatActivity {

    @Bind(R.id.tb_WebViewActivity)
    Toolbar tbWebViewActivity;
    @Bind(R.id.pb_web_view)
    ProgressBar pbWebView;
    @Bind(R.id.wb_web_view)
    WebView wbWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(tbWebViewActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbWebViewActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wbWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and otherwise shows the current percentage; for example, 40
                // makes it visible at 40. INVISIBLE keeps the bar's space in the layout, so the
                // page does not shift when it hides.
                if (newProgress == 100) {
                    pbWebView.setVisibility(View.INVISIBLE);
                } else {
                    pbWebView.setVisibility(View.VISIBLE);
                    pbWebView.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A plain WebViewClient makes links open inside this WebView instead of in an outside
        // browser.
        wbWebView.setWebViewClient(new WebViewClient());
        wbWebView.getSettings().setJavaScriptEnabled(true);
        wbWebView.getSettings().setDomStorageEnabled(true);
        wbWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 返回键先回退网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the page has history; otherwise the default handling
        // runs and the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbWebView.canGoBack()) {
            wbWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
