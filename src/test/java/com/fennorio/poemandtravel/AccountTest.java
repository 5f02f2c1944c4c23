/*
 * Robolectric tests that drive the login, registration and password-reset screens against a test
 * backend started before each test. Helpers type into fields and click; assertions read saved
 * preferences, backend tables as text, the latest dialog text and the next started activity. Steps
 * that wait on the server use idleUntil, while some error dialogs are read straight after the
 * click, so those checks must show their dialog synchronously.
 */
package com.fennorio.poemandtravel;

import android.content.Intent;
import android.widget.EditText;

import com.fennorio.poemandtravel.activity.RegisterActivity;
import com.fennorio.poemandtravel.activity.UserLoginActivity;
import com.fennorio.poemandtravel.activity.UserPasswordActivity;
import com.fennorio.poemandtravel.activity.UserResetPasswordActivity;
import com.fennorio.poemandtravel.backend.Backend;
import com.fennorio.poemandtravel.utils.PreferenceUtils;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Throws ClassCastException if the id is not an EditText in that activity's layout.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private UserLoginActivity logIn(String phone, String password) {
        // setup runs the lifecycle through resume, so the layout exists before typing.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_user_login_account, phone);
        type(login, R.id.et_user_login_password, password);
        // Returns right after the click; callers wait for the outcome themselves.
        TestBackend.click(login, R.id.bt_user_login);
        return login;
    }

    /** The code the SMS outbox holds for this phone, once it has arrived. */
    private String smsCode(final String phone) {
        TestBackend.idleUntil(() -> backend.table("sms_outbox").toString().contains(phone));
        // The first match in the whole outbox is returned, so the helper relies on the outbox
        // holding only this phone's code.
        Matcher m = Pattern.compile("验证码是(\\d{6})").matcher(backend.table("sms_outbox").toString());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void logInStoresTheSessionAndCloses() {
        UserLoginActivity login = logIn("13800000000", "123456");
        // The screen finishes only once login succeeds, so this marks the request as done.
        TestBackend.idleUntil(login::isFinishing);
        assertTrue(PreferenceUtils.getPrefBoolean(login, "isLogin", false));
        assertEquals("13800000000", PreferenceUtils.getPrefString(login, "username", ""));
        String key = PreferenceUtils.getPrefString(login, "key", "");
        // The saved key must appear, quoted, in the members table text, tying the session to a
        // stored row.
        assertTrue(backend.table("members").toString().contains("\"" + key + "\""));
    }

    @Test
    public void logInShowsWhatIsWrong() {
        UserLoginActivity login = logIn("13800000000", "wrong");
        // This message comes after a round trip, so the test waits for a dialog before reading it.
        TestBackend.idleUntil(() -> TestBackend.dialogText() != null);
        assertEquals("用户名或密码错误", TestBackend.dialogText());
        assertFalse(login.isFinishing());

        // Empty password and a 7-digit phone are read with no wait, so these checks must raise
        // their dialog before any request.
        logIn("13800000000", "");
        assertEquals("请输入密码!", TestBackend.dialogText());
        logIn("1380000", "123456");
        assertEquals("请输入正确的手机号!", TestBackend.dialogText());
        // isLogin stays false after all three failures.
        assertFalse(PreferenceUtils.getPrefBoolean(login, "isLogin", false));
    }

    @Test
    public void registerWithTheTextedCodeLogsIn() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_reg_phone_tip_line, "13912345678");
        TestBackend.click(reg, R.id.bt_get_coform_code);
        type(reg, R.id.et_reg_confirm, smsCode("13912345678"));
        type(reg, R.id.et_reg_pwd, "secret1");
        TestBackend.click(reg, R.id.bt_user_sign_up);
        TestBackend.idleUntil(reg::isFinishing);
        assertTrue(PreferenceUtils.getPrefBoolean(reg, "isLogin", false));
        assertEquals("13912345678", PreferenceUtils.getPrefString(reg, "username", ""));
        // The password chosen at sign-up must then work for a fresh login.
        assertTrue(logIn("13912345678", "secret1") != null);
    }

    @Test
    public void registerRefusesAWrongCode() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_reg_phone_tip_line, "13912345678");
        TestBackend.click(reg, R.id.bt_get_coform_code);
        String code = smsCode("13912345678");
        // Picks a six-digit value that always differs from the sent code.
        type(reg, R.id.et_reg_confirm, code.equals("111111") ? "222222" : "111111");
        type(reg, R.id.et_reg_pwd, "secret1");
        TestBackend.click(reg, R.id.bt_user_sign_up);
        assertEquals("手机号两次输入或验证码不正确!", TestBackend.dialogText());
        // No members row with the number shows that sign-up was refused.
        assertFalse(backend.table("members").toString().contains("13912345678"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        UserPasswordActivity forgot = Robolectric.buildActivity(UserPasswordActivity.class).setup().get();
        type(forgot, R.id.tv_password_phone, "13800000000");
        TestBackend.click(forgot, R.id.tv_password_code);
        type(forgot, R.id.et_password_code, smsCode("13800000000"));
        TestBackend.click(forgot, R.id.tv_password_go_next);
        // getNextStartedActivity removes the intent it returns, so it is kept here and reused to
        // open the reset screen.
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(UserResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phoneNum"));

        // Building from the captured intent hands phoneNum over as a real launch would.
        UserResetPasswordActivity reset = Robolectric.buildActivity(UserResetPasswordActivity.class, next).setup().get();
        type(reset, R.id.et_reset_pwd, "newpass");
        type(reset, R.id.et_reset_pwd_confirm, "newpass");
        TestBackend.click(reset, R.id.bt_reset_pwd);
        TestBackend.idleUntil(reset::isFinishing);
        // A finished reset must open the login screen next.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        // Only the new password is tried, proving the reset was stored.
        UserLoginActivity login = logIn("13800000000", "newpass");
        TestBackend.idleUntil(login::isFinishing);
        assertTrue(PreferenceUtils.getPrefBoolean(login, "isLogin", false));
    }
}
