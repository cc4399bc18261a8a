package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilanex.stub.server.StubServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import http.HttpCom;
import http.HttpUtils;

/** Test support for the points / deal screens: the server stand-in, a login through the app's parser, waiting for replies. */
public final class AreaRun {
    private AreaRun() {
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    public static void until(BooleanSupplier c) {
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", c.getAsBoolean());
    }

    /** Clicks with the main looper idle before and after, so ButterKnife's debounced listeners take every click. */
    public static void click(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen starts, waiting for it. */
    public static android.content.Intent next(android.app.Activity a) {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Signs in on the stand-in and keeps the user the way the app's login does (HttpUtils.DNSLogin). */
    public static void login(String account, String password) {
        StubServer.start();
        final String[] reply = new String[1];
        Map<String, String> p = new HashMap<>();
        p.put("account", account);
        p.put("password", password);
        HttpCom.POST(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = String.valueOf(msg.obj);
            }
        }, "http://api.example/app.php/user/user_login", p, false);
        until(() -> reply[0] != null);
        assertTrue(reply[0], HttpUtils.DNSLogin(reply[0]) == 1);
    }
}
