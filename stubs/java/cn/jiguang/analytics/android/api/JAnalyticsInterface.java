// Stand-in for JAnalytics (usage statistics service): no statistics service here, so nothing is reported.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onEvent(Context context, Event event) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
