/*
 * Keeps the WeChat app id and the server endpoint URLs as static fields, which code in this
 * package or a subclass must fill before use. Each getter returns its field when it holds text.
 * Otherwise it logs an error tagged with the feature's name and returns an empty string, so a
 * getter never hands null to its caller.
 */
package com.mc.developmentkit.config;

import android.text.TextUtils;
import android.util.Log;

public class AppConfig {
    /**
     * Starts as null rather than empty. TextUtils.isEmpty treats null and empty alike, so
     * getWechatAppId still returns an empty string.
     */
    protected static String wechatAppId;
    /**
     * Every URL starts empty, so each getter logs an error until its field is assigned.
     */
    protected static String normalRegisterUrl = "";
    protected static String phoneRegisterUrl = "";
    protected static String phoneCodeUrl = "";
    protected static String aboutUrl = "";
    protected static String loginUrl = "";
    protected static String thirdLoginUrl = "";
    protected static String forgotPasswordUrl = "";
    protected static String alipayUrl = "";
    protected static String wechatPayUrl = "";
    protected static String changePasswordUrl = "";
    protected static String feedbackUrl = "";
    protected static String extraUrl = "";

    public static String getWechatAppId() {
        if (!TextUtils.isEmpty(wechatAppId)) return wechatAppId;
        Log.e("微信appid", "微信appid为空");
        return "";
    }

    public static String getNormalRegisterUrl() {
        if (!TextUtils.isEmpty(normalRegisterUrl)) return normalRegisterUrl;
        Log.e("普通账号注册", "Url为空");
        return "";
    }

    public static String getPhoneRegisterUrl() {
        if (!TextUtils.isEmpty(phoneRegisterUrl)) return phoneRegisterUrl;
        Log.e("手机号注册", "Url为空");
        return "";
    }

    public static String getPhoneCodeUrl() {
        if (!TextUtils.isEmpty(phoneCodeUrl)) return phoneCodeUrl;
        Log.e("获取手机验证码", "Url为空");
        return "";
    }

    public static String getAboutUrl() {
        if (!TextUtils.isEmpty(aboutUrl)) return aboutUrl;
        Log.e("关于我们", "Url为空");
        return "";
    }

    public static String getLoginUrl() {
        if (!TextUtils.isEmpty(loginUrl)) return loginUrl;
        Log.e("用户普通登录", "Url为空");
        return "";
    }

    public static String getThirdLoginUrl() {
        if (!TextUtils.isEmpty(thirdLoginUrl)) return thirdLoginUrl;
        Log.e("第三方登录获取到的信息提交到服务器", "Url为空");
        return "";
    }

    public static String getForgotPasswordUrl() {
        if (!TextUtils.isEmpty(forgotPasswordUrl)) return forgotPasswordUrl;
        Log.e("忘记密码", "Url为空");
        return "";
    }

    public static String getAlipayUrl() {
        if (!TextUtils.isEmpty(alipayUrl)) return alipayUrl;
        Log.e("支付宝支付", "Url为空");
        return "";
    }

    public static String getWechatPayUrl() {
        if (!TextUtils.isEmpty(wechatPayUrl)) return wechatPayUrl;
        Log.e("微付通支付", "Url为空");
        return "";
    }

    public static String getChangePasswordUrl() {
        if (!TextUtils.isEmpty(changePasswordUrl)) return changePasswordUrl;
        Log.e("修改密码", "Url为空");
        return "";
    }

    public static String getFeedbackUrl() {
        if (!TextUtils.isEmpty(feedbackUrl)) return feedbackUrl;
        Log.e("意见反馈", "Url为空");
        return "";
    }
}
