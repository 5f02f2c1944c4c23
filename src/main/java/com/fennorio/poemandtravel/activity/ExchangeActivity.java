/*
 * Shows the server's points-exchange web page inside a WebView. A progress bar tracks loading. The
 * back key steps back through the page history before it leaves the activity.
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
import com.fennorio.poemandtravel.utils.PreferenceUtils;

/**
 * 积分兑换：服务器的积分商城网页
 */
public class ExchangeActivity extends AppCompatActivity {
    @Bind(R.id.tb_ExchangeActivity)
    Toolbar tbExchangeActivity;
    @Bind(R.id.pb_exchange)
    ProgressBar pbExchange;
    @Bind(R.id.wb_exchange)
    WebView wbExchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        setSupportActionBar(tbExchangeActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tbExchangeActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The progress callback fires repeatedly while the page loads.
        wbExchange.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar turns INVISIBLE and keeps its space. Any lower value, for example
                // 40, shows the bar filled to 40.
                pbExchange.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                pbExchange.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to an external browser.
        wbExchange.setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are enabled for the loaded page.
        wbExchange.getSettings().setJavaScriptEnabled(true);
        wbExchange.getSettings().setDomStorageEnabled(true);
        // The stored login key is appended as the key query parameter. If no key is stored, the
        // parameter is empty.
        wbExchange.loadUrl("https://203.0.113.10/wap/tmpl/member/points_exchange.html?key="
                + PreferenceUtils.getPrefString(this, "key", ""));
    }

    /**
     * 按返回按钮回退页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history. The back key is consumed
        // by returning true. Only with no history does the default back behaviour close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbExchange.canGoBack()) {
            wbExchange.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
