package com.fennorio.poemandtravel;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fennorio.poemandtravel.backend.Backend;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once (the JVM's proxy points at it) and waits for the app's callbacks. */
public final class TestBackend {
    private static Backend backend;
    private static int port;

    public static synchronized Backend start() {
        if (backend == null) {
            backend = new Backend(new File("stubs/backend/seed"));
            try {
                port = backend.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            backend.reset();
        }
        // Set on every start: each Robolectric sandbox has its own backend, and the proxy must
        // point at the one this test reads.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The app's backend and the AMap cloud server are reached over HTTPS: CONNECT through the
        // same proxy, and the stand-in's certificate is trusted.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("javax.net.ssl.trustStore", "stubs/backend/amap.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "amapstub");
        return backend;
    }

    /** Runs the main looper until the condition holds (xUtils answers there), for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the step with the backend out of reach (the proxy at a closed port) until done holds;
     * the clock goes on meanwhile, as the refresh layout hides its load-more footer 300 ms after
     * the end. The JDK tries the proxy again, never the app's own address.
     */
    public static void offline(Runnable step, BooleanSupplier done) {
        String port = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            step.run();
            idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return done.getAsBoolean();
            });
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    /** Logs member 13800000000 in as the login screen would leave it: a session key the backend knows. */
    public static void logIn(android.content.Context context) {
        String key = Backend.newKey();
        backend.table("members").get(0).getAsJsonObject().getAsJsonArray("keys").add(key);
        com.fennorio.poemandtravel.utils.PreferenceUtils.setPrefBoolean(context, "isLogin", true);
        com.fennorio.poemandtravel.utils.PreferenceUtils.setPrefString(context, "username", "13800000000");
        com.fennorio.poemandtravel.utils.PreferenceUtils.setPrefString(context, "key", key);
    }

    /** Taps a view as a user would; ButterKnife's click guard is re-armed by the main looper. */
    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last (SweetAlertDialog), or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content.getText().toString();
    }
}
