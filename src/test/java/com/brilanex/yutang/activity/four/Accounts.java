package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.KgvSupport;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

/** Test support for the account screens: waiting for replies, typing, and logging in through the app's own login call. */
public final class Accounts {
    private Accounts() {
    }

    public static void await(BooleanSupplier done) {
        assertTrue("no answer", KgvSupport.until(done, 5000));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main looper run (ButterKnife's click debouncing re-enables clicks from a posted task). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under a view, '|'-separated. */
    public static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Presses a send-code button; returns the code the stand-in made for the phone once the screen has shown the reply. */
    public static String sentCode(Activity a, int button, String phone) {
        String old = StubServer.store().lastSmsCode(phone);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(a, button);
        await(() -> StubServer.store().lastSmsCode(phone) != null && !StubServer.store().lastSmsCode(phone).equals(old)
                && org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        return StubServer.store().lastSmsCode(phone);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the stand-in and forgets any logged-in user; clicks are enabled again in case a test left ButterKnife's debounce off. */
    public static void loggedOut() {
        StubServer.start();
        if (demo == null) demo = user("demo01").deepCopy();
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException ignored) {
            // another ButterKnife version: nothing to reset
        }
        try {
            DbHelper.getDb().delete(UserInfo.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the account in the way LoginAccountActivity does (user_login, then DNSLogin saves the user). */
    public static UserInfo loggedIn(String account, String password) {
        loggedOut();
        KgvSupport.login(account, password);  // then the my tab's refresh, which brings the phone, sex, real name...
        return AppUtils2.getUserInfo();
    }

    private static JsonObject demo;

    /** Puts demo01 back as the seed has it (the store lives for the whole run, other tests log in as demo01). */
    public static void restore() {
        JsonObject u = user("demo01");
        for (String k : new java.util.ArrayList<>(u.keySet())) if (!demo.has(k)) u.remove(k);
        for (String k : demo.keySet()) if (!k.contains("token")) u.add(k, demo.get(k).deepCopy());
    }

    public static JsonObject user(String account) {
        return StubServer.store().user(account);
    }
}
