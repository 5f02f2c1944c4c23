/*
 * Robolectric tests that drive the member screens (settings, profile, feedback, points log and
 * exchange) and check both the views and the backend's tables. Before each test,
 * TestBackend.start() supplies the backend. Most tests first call logIn, which signs in with the
 * seed account through the real login screen; later screens then find the login through
 * PreferenceUtils. The static helpers logIn, text, confirm and next are shared with MineTest.
 * Asynchronous answers are awaited with TestBackend.idleUntil on a view condition rather than with
 * a fixed delay.
 */
package com.fennorio.poemandtravel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennorio.poemandtravel.activity.ExchangeActivity;
import com.fennorio.poemandtravel.activity.FeedBackActivity;
import com.fennorio.poemandtravel.activity.IntegralDetailsActivity;
import com.fennorio.poemandtravel.activity.UserInfoActivity;
import com.fennorio.poemandtravel.activity.UserLoginActivity;
import com.fennorio.poemandtravel.activity.UserSetActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * Kept so tests can read rows with table(...) and replace whole tables through db.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test, so every test works against the backend that this call returns.
        backend = TestBackend.start();
    }

    /** Logs the seed member in through the login screen. */
    static void logIn() {
        // setup() drives the activity to resumed, so the form views exist before they are filled.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_login_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_user_login_password)).setText("123456");
        TestBackend.click(login, R.id.bt_user_login);
        // The login screen finishing is taken as the sign that the login answer has been handled;
        // only then do the preferences hold the login.
        TestBackend.idleUntil(login::isFinishing);
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirm() {
        // Expects the latest dialog to be a SweetAlert one; with any other dialog findViewById
        // gives null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Runs the work the click posted to the main looper, so its effects can be asserted right
        // after this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes one recorded start off the queue, so two calls in a row
        // check two starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsShowTheUserAndLogOutClearsTheLogin() {
        logIn();
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        assertEquals("13800000000", text(set, R.id.tv_mine_account_info));
        TestBackend.click(set, R.id.tv_user_set_get_out);
        confirm();
        // The default is true, so this passes only if log-out actually wrote false, not merely
        // because the key is absent.
        assertFalse(PreferenceUtils.getPrefBoolean(set, "isLogin", true));
        assertTrue(set.isFinishing());

        // A fresh settings screen built after log-out must hide its log-out entry.
        set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        assertEquals(View.GONE, set.findViewById(R.id.tv_user_set_get_out).getVisibility());
    }

    @Test
    public void userInfoShowsTheMember() {
        logIn();
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        TestBackend.click(set, R.id.prl_user_set_account);
        UserInfoActivity info = next(set, UserInfoActivity.class);
        // The profile fills in asynchronously; once the name is shown, the point total from the
        // seed member (120) is expected too.
        TestBackend.idleUntil(() -> text(info, R.id.tv_user_info_name).equals("13800000000"));
        assertEquals("120", text(info, R.id.tv_user_info_point));
    }

    @Test
    public void aStaleSessionShowsTheBackendsError() {
        // This screen serves only as a Context for PreferenceUtils.
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        PreferenceUtils.setPrefBoolean(set, "isLogin", true);
        // The login flag is set by hand with a key the backend does not accept, so the profile
        // request is refused and its error text reaches a dialog.
        PreferenceUtils.setPrefString(set, "key", "stale");
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("请登录", TestBackend.dialogText());
    }

    @Test
    public void feedbackReachesTheBackendAndAnEmptyOneIsRefused() {
        logIn();
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        TestBackend.click(set, R.id.prl_user_set_feedback);
        FeedBackActivity feed = next(set, FeedBackActivity.class);
        ((EditText) feed.findViewById(R.id.et_feedback)).setText("  ");
        // The check comes right after the click with no idling, so whitespace-only feedback must
        // be refused before any request.
        TestBackend.click(feed, R.id.bt_feedback);
        assertEquals("请输入反馈内容!", TestBackend.dialogText());

        ((EditText) feed.findViewById(R.id.et_feedback)).setText("希望多一些草原线路");
        TestBackend.click(feed, R.id.bt_feedback);
        TestBackend.idleUntil(feed::isFinishing);
        // Exactly one stored row shows that the blank attempt wrote nothing; member_id 1 is the
        // seed member.
        JsonArray recorded = backend.table("feedback");
        assertEquals(1, recorded.size());
        assertEquals("希望多一些草原线路", recorded.get(0).getAsJsonObject().get("consult_content").getAsString());
        assertEquals(1, recorded.get(0).getAsJsonObject().get("member_id").getAsInt());
    }

    @Test
    public void pointsAndTheirLogShowNewestFirst() {
        logIn();
        IntegralDetailsActivity points = Robolectric.buildActivity(IntegralDetailsActivity.class).setup().get();
        ListView log = points.findViewById(R.id.lv_integral);
        // Both the adapter and the available points must have arrived, because they may fill in at
        // different times.
        TestBackend.idleUntil(() -> log.getAdapter() != null && text(points, R.id.tv_can_use).equals("120"));
        ListAdapter rows = log.getAdapter();
        assertEquals(3, rows.getCount());
        // Row 0 is the newest entry: a 30-point spend dated 2017-08-03, shown with a minus sign.
        View first = rows.getView(0, null, log);
        assertEquals("兑换礼品", ((TextView) first.findViewById(R.id.integral_name)).getText().toString());
        assertEquals("-30", ((TextView) first.findViewById(R.id.integral_number)).getText().toString());
        assertEquals("2017-08-03", ((TextView) first.findViewById(R.id.integral_date)).getText().toString());
    }

    @Test
    public void anEmptyPointsLogShowsItsMessage() {
        logIn();
        // The log is emptied after login but before the screen opens, so the screen's first
        // request already finds no rows.
        backend.db.put("points_log", new JsonArray());
        Robolectric.buildActivity(IntegralDetailsActivity.class).setup();
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("暂时无可用积分", TestBackend.dialogText());
    }

    @Test
    public void exchangeShowsTheBackendsPageForTheMember() throws Exception {
        logIn();
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // The URL must end with the session key, which ties the page to the logged-in member.
        String url = shadowOf((WebView) exchange.findViewById(R.id.wb_exchange)).getLastLoadedUrl();
        assertTrue(url.endsWith("key=" + PreferenceUtils.getPrefString(exchange, "key", "")));
        // Fetches the same URL over a real connection to check the content the backend serves for
        // it.
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as a single token.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("可用积分：120"));
            assertTrue(page.contains("草原风光明信片 50积分 可兑换"));
            assertTrue(page.contains("手工奶茶碗 200积分 积分不足"));
        }
    }
}
