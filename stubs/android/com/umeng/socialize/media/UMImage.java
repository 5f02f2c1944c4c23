/* Stand-in for the Umeng share SDK (see ShareAction): the image of a share, by resource or URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
