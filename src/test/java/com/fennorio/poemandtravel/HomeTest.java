/*
 * Robolectric tests of the launcher screen and what it reaches: the home tiles, the cached advert
 * banner, the confirm-before-dial service button, double-back exit, both wheel views, QR decoding
 * from camera frames, a manifest-registered broadcast receiver and the travel page. A test backend
 * starts before each test, and start() also proves the manifest routes the launcher intent to
 * MainActivity. Most checks click a view or feed an event, then read the next started activity's
 * class and extras.
 */
package com.fennorio.poemandtravel;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import android.hardware.Camera;
import android.widget.TextView;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.fennorio.poemandtravel.activity.DecoderActivity;
import com.fennorio.poemandtravel.activity.HotelActivity;
import com.fennorio.poemandtravel.activity.HotelListActivity;
import com.fennorio.poemandtravel.activity.MainActivity;
import com.fennorio.poemandtravel.activity.MapActivity;
import com.fennorio.poemandtravel.activity.MineActivity;
import com.fennorio.poemandtravel.activity.ScenicActivity;
import com.fennorio.poemandtravel.activity.ScenicListActivity;
import com.fennorio.poemandtravel.activity.ShopActivity;
import com.fennorio.poemandtravel.activity.ShopCartActivity;
import com.fennorio.poemandtravel.activity.ShopListActivity;
import com.fennorio.poemandtravel.banner.SimpleImageBanner;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.fennorio.poemandtravel.activity.TravelsActivity;
import com.fennorio.poemandtravel.activity.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.fennorio.poemandtravel.wheelview.WheelAdapter;
import com.fennorio.poemandtravel.wheelview.WheelView;
import com.fennorio.poemandtravel.wxapi.AppRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // Started for its side effects; the returned handle is unused here.
        TestBackend.start();
    }

    private static MainActivity start() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher intent through the package manager, so a manifest that points it
        // elsewhere fails here first.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        // Starts with the same MAIN intent the system launcher would send.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void startShowsTheTilesAndEachOpensItsScreen() {
        MainActivity main = start();
        // Each pair is a clickable view id and the screen it must open; the loop checks
        // visibility, clicks, then the started class.
        Object[][] tiles = {{R.id.prl_mian_hotel, HotelListActivity.class}, {R.id.prl_mian_scenic, ScenicListActivity.class},
                {R.id.prl_mian_map, MapActivity.class}, {R.id.prl_mian_shop, ShopListActivity.class},
                {R.id.pl_mainActivity_travel_story, TravelsActivity.class}, {R.id.pl_mainActivity_my, MineActivity.class},
                {R.id.pl_mainActivity_shopcart, ShopCartActivity.class}, {R.id.iv_main_qr_code, DecoderActivity.class}};
        for (Object[] tile : tiles) {
            assertTrue(main.findViewById((Integer) tile[0]).isShown());
            TestBackend.click(main, (Integer) tile[0]);
            // getNextStartedActivity removes what it returns, so each check sees only that tile's
            // launch.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cachedAdvertsFillTheBannerAndOpenTheirTargets() {
        Application app = RuntimeEnvironment.getApplication();
        // the Application fetched the adverts at start and cached them
        TestBackend.idleUntil(() -> !PreferenceUtils.getPrefString(app, "index_adv_list", "").isEmpty());
        MainActivity main = start();
        // The pager is taken as the banner's first child, so the banner's child order matters
        // here.
        ViewPager pager = (ViewPager) ((SimpleImageBanner) main.findViewById(R.id.sib_mianActivity_banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // Each row holds the expected screen, extra key and value: two store ids, a goods id, then
        // a page address.
        String[][] targets = {{HotelActivity.class.getName(), "store_id", "1"}, {ScenicActivity.class.getName(), "store_id", "4"},
                {ShopActivity.class.getName(), "goods_id", "703"}, {WebViewActivity.class.getName(), "url", "https://203.0.113.10/wap/tmpl/trip/TripList.html"}};
        for (int i = 0; i < targets.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i][0], next.getComponent().getClassName());
            assertEquals(targets[i][2], next.getStringExtra(targets[i][1]));
        }
    }

    @Test
    public void customerServiceDialsAfterTheConfirm() {
        MainActivity main = start();
        TestBackend.click(main, R.id.iv_main_phone);
        assertEquals("您确定要拨打客服?", TestBackend.dialogText());
        // Nothing may start before the confirm button is pressed.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Presses the SweetAlert confirm button of the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The whole tel: URI is compared, so the app's number must match exactly.
        assertEquals("tel:01000000000", dial.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // System.exit would end the test JVM, so the manager below turns exit into an exception
        // carrying the status and allows every other permission.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The first back only shows the toast and keeps the activity open.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // A second back within two seconds must reach System.exit(0), caught below.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second back did not exit.
            fail("the second back within 2 s must exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the earlier manager so later tests can exit normally.
            System.setSecurityManager(before);
        }
    }

    /**
     * One fixture fits both adapter interfaces: ten labels with maximum length 4.
     */
    private static class Items implements WheelAdapter, com.fennorio.poemandtravel.wheelcity.WheelAdapter {
        public int getItemsCount() {
            return 10;
        }

        public String getItem(int index) {
            return "第" + index + "项";
        }

        public int getMaximumLength() {
            return 4;
        }
    }

    private static void touch(View v, int action, float y) {
        // Down and event times are both now, and x is the view center; the wheel reads only the
        // action and y.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, v.getWidth() / 2f, y, 0));
    }

    private static void layOut(View v) {
        // Exact 400 px width and unspecified height, so the wheel takes its preferred five-row
        // height.
        v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Test
    public void wheelDragMovesTheCurrentItemAndTapPicksOne() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        wheel.setAdapter(new Items());
        layOut(wheel);
        List<String> events = new ArrayList<>();
        wheel.addChangingListener((w, from, to) -> events.add(from + ">" + to));
        wheel.addScrollingListener(new com.fennorio.poemandtravel.wheelview.OnWheelScrollListener() {
            public void onScrollingStarted(WheelView w) {
                events.add("start");
            }

            public void onScrollingFinished(WheelView w) {
                events.add("end");
            }
        });
        float center = wheel.getHeight() / 2f;
        // One row height, since the unconstrained height is exactly five rows.
        int item = wheel.getHeight() / 5;
        touch(wheel, MotionEvent.ACTION_DOWN, center);
        // One move 2.5 rows up passes the slop and truncates to 2 steps, so a single 0>2 change
        // sits between start and end.
        touch(wheel, MotionEvent.ACTION_MOVE, center - 2.5f * item);
        touch(wheel, MotionEvent.ACTION_UP, center - 2.5f * item);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("[start, 0>2, end]", events.toString());

        // Both wheels measure alike with the same adapter, so center and item from the first wheel
        // still apply.
        com.fennorio.poemandtravel.wheelcity.WheelView city = new com.fennorio.poemandtravel.wheelcity.WheelView(RuntimeEnvironment.getApplication(), null);
        // Items implements both adapter types, so without the cast the two setAdapter overloads
        // would be ambiguous.
        city.setAdapter((com.fennorio.poemandtravel.wheelcity.WheelAdapter) new Items());
        layOut(city);
        List<Integer> clicked = new ArrayList<>();
        city.addClickingListener((w, index) -> clicked.add(index));
        // Press and release one row below center without moving: round(item / item) is 1, so index
        // 1 is clicked and the current item stays 0.
        touch(city, MotionEvent.ACTION_DOWN, center + item);
        touch(city, MotionEvent.ACTION_UP, center + item);
        assertEquals("[1]", clicked.toString());
        assertEquals(0, city.getCurrentItem());
    }

    /** A camera frame (NV21) of the given size showing a QR code of the text. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code is drawn 40 px smaller than the frame height so it fits, anchored at the
        // top-left.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height - 40, height - 40,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 holds width*height luma bytes plus half as many chroma bytes; 640x480 gives 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame carries no color; the luma bytes are overwritten
        // below.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y);
                // Only luma is written: dark modules 0 and everything else 255, including the area
                // outside the code.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void qrFrameWithAnAddressOpensItAndOtherTextIsShown() throws Exception {
        DecoderActivity decoder = Robolectric.buildActivity(DecoderActivity.class).setup().get();
        // Reads the activity's private camera field by reflection to drive its preview callback
        // directly.
        java.lang.reflect.Field field = DecoderActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(decoder);
        // Frames match the camera's configured preview size, as the decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Plain text lands in the result view; the later address instead starts the web screen
        // with it as the url extra.
        shadowOf(camera).invokePreviewCallback(qrFrame("诗与旅行", size.width, size.height));
        assertEquals("诗与旅行", ((TextView) decoder.findViewById(R.id.tv_decoder_result)).getText().toString());
        shadowOf(camera).invokePreviewCallback(qrFrame("https://203.0.113.10/wap/tmpl/trip/TripList.html", size.width, size.height));
        Intent web = shadowOf(decoder).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://203.0.113.10/wap/tmpl/trip/TripList.html", web.getStringExtra("url"));
    }

    @Test
    public void appRegisterReceivesWeChatsRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must route this broadcast action to AppRegister, checked through the
        // package manager.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0);
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        // Calls onReceive directly; the test only requires it to run without throwing.
        new AppRegister().onReceive(app, refresh);
    }

    @Test
    public void travelsLoadsTheTripsPage() throws Exception {
        TravelsActivity travels = Robolectric.buildActivity(TravelsActivity.class).setup().get();
        WebView web = travels.findViewById(R.id.wb_travels);
        // Robolectric records the loaded URL instead of rendering it.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://203.0.113.10/wap/tmpl/trip/TripList.html", url);
        // The page is then fetched over a plain URL connection and checked for two expected
        // phrases.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one string.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("希拉穆仁草原"));
            assertTrue(page.contains("草原骑马场"));
        }
    }
}
