// Stand-in for JAnalytics' login event (method and success).
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    private final String loginMethod;
    private final boolean success;

    public LoginEvent(String loginMethod, boolean success) {
        this.loginMethod = loginMethod;
        this.success = success;
    }
}
