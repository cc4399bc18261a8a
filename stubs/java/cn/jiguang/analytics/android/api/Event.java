// Stand-in for JAnalytics' event base type (what onEvent takes).
package cn.jiguang.analytics.android.api;

public abstract class Event {
}
