/*
 * Looks up the stored user once, at construction, and can force a login. When forceLogin is set
 * and no user exists, it finishes the calling activity and opens LoginAccountActivity with a
 * from-right transition. getAccount answers from that captured user rather than a fresh lookup.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.content.Intent;

import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

/** 登录权验证
 * - 是否强制登录
 */
public class LoginGuard {
    private Activity activity;
    private UserInfo userInfo;

    public LoginGuard(Activity activity, boolean forceLogin) {
        this.activity = activity;
        userInfo = AppUtils2.getUserInfo();

        if (userInfo == null && forceLogin) {
            activity.finish();
            toLogin(activity);
        }
    }

    public static void toLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginAccountActivity.class);
        activity.startActivity(intent);
        AppUtils2.enterFromRight(activity);
    }

    public String getAccount() {
        // Null when no user was stored at construction time, even if one has logged in since.
        if (userInfo == null) return null;
        return userInfo.account;
    }

    /**
     * Same navigation as toLogin with a toast first; unlike the constructor path it does not
     * finish the activity.
     */
    public static void showToastAndLogin(Activity activity, String message) {
        ToastUtil.showToast(message);
        Intent intent = new Intent(activity, LoginAccountActivity.class);
        activity.startActivity(intent);
        AppUtils2.enterFromRight(activity);
    }
}
