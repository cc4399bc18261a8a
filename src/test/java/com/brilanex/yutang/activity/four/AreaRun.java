package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilanex.yutang.KgvSupport;

import java.util.function.BooleanSupplier;

/** Test support for the points / deal screens: the server stand-in, a login through the app's parser, waiting for replies. */
public final class AreaRun {
    private AreaRun() {
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    public static void until(BooleanSupplier c) {
        assertTrue("timed out", KgvSupport.until(c, 5000));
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
        KgvSupport.login(account, password);
    }
}
