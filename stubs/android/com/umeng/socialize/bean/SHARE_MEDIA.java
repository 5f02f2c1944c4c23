/* Stand-in for the Umeng share SDK (see ShareAction): the platforms the app lists. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
