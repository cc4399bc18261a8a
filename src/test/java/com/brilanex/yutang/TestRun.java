package com.brilanex.yutang;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.stub.server.StubServer;

import java.util.function.BooleanSupplier;

/** Test support: the stand-in started, a user logged in through the app's own login parser, the main looper idled until a condition holds. */
public final class TestRun {
    private TestRun() {
    }

    /** Starts the stand-in; no user is logged in. */
    public static void start() {
        KgvSupport.init();
    }

    /** Logs demo01 in the way LoginAccountActivity does (user_login, then HttpUtils.DNSLogin saves the user). */
    public static void login() {
        KgvSupport.login("demo01", "123456");
    }

    /** What the stand-in answers a web view that loads the URL: the status code, a space, the page. */
    public static String page(String url) {
        StubServer.start();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(java.net.URI.create(url.replace(" ", "%20")).toASCIIString()).openConnection();
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return c.getResponseCode() + " " + new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Lays a list out tall enough for all its rows and returns its row i. */
    public static View row(RecyclerView r, int i) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.getChildAt(i);
    }

    /** Idles the main looper until the condition holds (5 s at most), then asserts it. */
    public static void until(BooleanSupplier c) {
        assertTrue("condition not met in 5 s", KgvSupport.until(c, 5000));
    }
}
