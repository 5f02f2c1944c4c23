/*
 * Static helpers for mobile-number checks, an error dialog, opening the dialer with a number, and
 * counting days between two dates.
 */
package com.fennorio.poemandtravel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Date;
import java.util.regex.Pattern;

public class Utils {
    /*中国大陆手机号：1开头，第二位3-9，共11位*/
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isMobileNO(String mobile) {
        // Null gives false; an 11-digit number beginning 13 passes, while one of 7 digits fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static void showErrorDiaolog(Context context, String content) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("提示");
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText("确定");
        sweetAlertDialog.show();
    }

    /*打开拨号界面，号码已填好*/
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*两个日期之间相隔的天数（入住到离店的晚数）*/
    public static int getGapCount(Date start, Date end) {
        // Rounds rather than truncates, so a 23-hour gap across a clock change still counts 1 and
        // 36 hours counts 2; a start after the end gives a negative count.
        return (int) Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
    }
}
