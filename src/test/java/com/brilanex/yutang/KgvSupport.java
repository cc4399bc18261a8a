package com.brilanex.yutang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brilanex.stub.server.StubServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import http.HttpCom;
import http.HttpUtils;

/** Shared steps of the kaifu / gift / VIP screen tests: sign in the app's way, start screens, wait for replies, read what shows. */
public final class KgvSupport {
    private KgvSupport() {
    }

    /** Starts the stand-in and leaves the app signed out (the app's logout deletes the kept user). */
    public static void init() {
        StubServer.start();
        x.Ext.init(RuntimeEnvironment.getApplication());
        try {
            com.brilanex.Tools.DbHelper.getDb().delete(com.brilanex.bean.UserInfo.class);
        } catch (org.xutils.ex.DbException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as the login screen does: user_login, then HttpUtils.DNSLogin keeps the user. */
    public static void login(String account, String password) {
        init();
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        Map<String, String> p = new HashMap<>();
        p.put("account", account);
        p.put("password", password);
        HttpCom.POST(h, "http://api.example/app.php/user/user_login", p, false);
        until(() -> !got.isEmpty());
        assertEquals(1, HttpUtils.DNSLogin(got.get(0).obj.toString()));
        // the my tab then refreshes the kept user (phone, real name ...) from get_user_info
        Map<String, String> q = new HashMap<>();
        q.put("token", com.brilanex.Tools.AppUtils2.getUserInfo().token);
        HttpCom.POST(h, "https://portal.example/app.php/user/get_user_info", q, false);
        until(() -> got.size() > 1);
        HttpUtils.DNSUser(got.get(1).obj.toString());
    }

    public static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        idle();
        return a;
    }

    public static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 8 s). */
    public static boolean until(BooleanSupplier c) {
        return until(c, 8000);
    }

    /** Runs the main looper until the condition holds (at most ms milliseconds); whether it holds. */
    public static boolean until(BooleanSupplier c, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            if (c.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Every text the view tree shows, joined by '|'. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    public static String shows(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static boolean showsText(Activity a, String s) {
        return until(() -> shows(a).contains(s));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean toastIs(String s) {
        return until(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View byId(Activity a, String idName) {
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }
}
