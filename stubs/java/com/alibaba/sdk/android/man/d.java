// Stand-in for Aliyun MAN (mobile analytics service), obfuscated d: there is no analytics service here, so the
// init and the page appear/disappear calls report nothing.
package com.alibaba.sdk.android.man;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class d {
    private static final d INSTANCE = new d();
    private final Analytics analytics = new Analytics();
    private final PageTracker pages = new PageTracker();

    private d() {
    }

    /** the service */
    public static d c() {
        return INSTANCE;
    }

    /** analytics */
    public Analytics a() {
        return analytics;
    }

    /** page tracker */
    public PageTracker b() {
        return pages;
    }

    public static final class Analytics {
        /** init */
        public void a(Application application, Context context) {
        }
    }

    public static final class PageTracker {
        /** page appear */
        public void a(Activity activity) {
        }

        /** page disappear */
        public void b(Activity activity) {
        }
    }
}
