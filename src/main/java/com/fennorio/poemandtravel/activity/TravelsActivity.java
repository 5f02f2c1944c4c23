/*
 * Shows a fixed remote page inside a WebView, with a progress bar above it and a toolbar whose up
 * arrow closes the screen. onCreate binds the views, sets up the toolbar, then configures and
 * loads the web view. The progress bar tracks page loading, and the back key walks the web view's
 * history before it leaves the activity.
 */
package com.fennorio.poemandtravel.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennorio.poemandtravel.R;

public class TravelsActivity extends AppCompatActivity {


    @Bind(R.id.wb_travels)
    WebView wbTravels;
    @Bind(R.id.pb_travels)
    ProgressBar pbTravels;
    @Bind(R.id.tb_TravelsActivity)
    Toolbar tbTravelsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels);
        ButterKnife.bind(this);
        initToolBar();
        initWebView();
    }

    private void initWebView() {
        wbTravels.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden but keeps its layout space. Any lower value shows the
                // bar again if it was hidden and sets its progress, so a new load after a finished
                // one brings the bar back.
                if(newProgress == 100){
                    pbTravels.setVisibility(View.INVISIBLE);
                }else{
                    if(View.INVISIBLE == pbTravels.getVisibility()){
                        pbTravels.setVisibility(View.VISIBLE);
                    }
                    pbTravels.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Installing a client makes links followed in the page open in this WebView, which is what
        // gives canGoBack history to find in onKeyDown.
        wbTravels.setWebViewClient(new WebViewClient(){
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript, DOM storage and geolocation are turned on for the loaded page. The wide
        // viewport with overview mode fits the page width to the screen.
        WebSettings webSettings = wbTravels.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setBuiltInZoomControls(true); //设置缩放按钮
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview
        //其他设置
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        wbTravels.loadUrl("https://203.0.113.10/wap/tmpl/trip/TripList.html");
    }

    private void initToolBar() {
        setSupportActionBar(tbTravelsActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tbTravelsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 按返回按钮回退页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //在本界面如果按的是返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wbTravels.canGoBack()) {
                //网页回退
                wbTravels.goBack();
            } else {
                //关闭本页面
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity after goBack.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
