/*
 * Initializes the xUtils framework when the process starts, then sends one asynchronous GET for
 * the home-page ad list. The raw response text is stored in shared preferences under
 * "index_adv_list", so the home screen reads ads from there rather than waiting on the network.
 */
package com.fennorio.poemandtravel;

import android.app.Application;

import com.fennorio.poemandtravel.utils.Api;
import com.fennorio.poemandtravel.utils.PreferenceUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PoemTravelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // x.http() below depends on this initialization, so it must run before fetchAdvList.
        x.Ext.init(this);
        fetchAdvList();
    }

    /**
     * 启动时获取首页广告，缓存在"index_adv_list"中，首页从缓存读取
     */
    private void fetchAdvList() {
        x.http().get(new RequestParams(Api.INDEX_ADV), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any body containing the text "error" is dropped, which leaves the previously
                // cached list in place. Failures and cancellations write nothing.
                if (!result.contains("error")) {
                    PreferenceUtils.setPrefString(PoemTravelApplication.this, "index_adv_list", result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
