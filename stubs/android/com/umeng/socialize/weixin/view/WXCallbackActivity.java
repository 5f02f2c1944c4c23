/*
 * Stand-in for the Umeng share SDK (see ShareAction): the activity WeChat calls back after a
 * share. With the share going through Android's share sheet, there is nothing to hand on: it closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
