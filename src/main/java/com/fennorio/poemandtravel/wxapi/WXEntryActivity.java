package com.fennorio.poemandtravel.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信返回入口类
 */

public class WXEntryActivity extends WXCallbackActivity{
}
