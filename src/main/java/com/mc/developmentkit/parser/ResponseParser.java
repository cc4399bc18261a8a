/*
 * Turns JSON response strings from the server into model objects for payment, app info,
 * third-party login and the user profile. Each method logs the raw response, parses it with
 * org.json and copies named fields into a new model; all but the app-info parser first check a
 * status or code field. The success value differs: status 1 for most, code 0 for WeChat pay, code
 * 1 for third-party login. A parse error is logged and yields null, or false from checkResult, and
 * several methods show the server message as a toast.
 */
package com.mc.developmentkit.parser;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.mc.developmentkit.model.AppInfo2;
import com.mc.developmentkit.model.OrderInfo;
import com.mc.developmentkit.model.ShareInfo2;
import com.mc.developmentkit.model.SimpleInfo;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.model.WeChatPrepayInfo;
import com.brilanex.Tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * 解析token
     */
    public static SimpleInfo parseToken(String response) {
        // Created before parsing, so when status is not 1 the caller gets an info whose token is
        // unset rather than null; null comes only from malformed JSON or a missing field.
        SimpleInfo info = new SimpleInfo();
        Log.e("微付通订单信息", response);
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            // return_msg is read before the status branch, so a response without it fails parsing
            // even when status is 1.
            String return_msg = json.getString("return_msg");
            if (status == 1) {
                info.token = json.getString("token_id");
            } else {
                Log.e("微付通支付信息", return_msg);
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("微付通订单异常：", e.toString());
            return null;
        }
    }

    /**
     * 解析微信支付
     */
    public static WeChatPrepayInfo parseWxPayOrder(String response) {
        Log.e("微信支付订单信息", response);
        WeChatPrepayInfo weChatPrepayInfo = new WeChatPrepayInfo();
        try {
            JSONObject json = new JSONObject(response);
            // Success here is code 0, with the message in msg; every key under data must be
            // present, or the whole call returns null.
            int status = json.getInt("code");
            String return_msg = json.getString("msg");
            if (status == 0) {
                JSONObject paramJson = json.getJSONObject("data");
                weChatPrepayInfo.appId = paramJson.getString("appid");
                weChatPrepayInfo.partnerId = paramJson.getString("partnerid");
                weChatPrepayInfo.prepayId = paramJson.getString("prepayid");
                weChatPrepayInfo.nonceStr = paramJson.getString("noncestr");
                weChatPrepayInfo.timeStamp = paramJson.getString("timestamp");
                weChatPrepayInfo.packageValue = paramJson.getString("package");
                weChatPrepayInfo.sign = paramJson.getString("sign");
            } else {
                Log.e("微信支付", return_msg);
                return null;
            }
            return weChatPrepayInfo;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("微信支付异常：", e.toString());
            return null;
        }
    }


    /**
     * 解析支付宝支付
     */
    public static OrderInfo parseAliPayOrder(Context context, String response) {
        Log.e("支付宝订单信息", response);
        OrderInfo orderInfo = new OrderInfo();
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            if (status == 1) {
                String sign = json.getString("orderInfo");
                // orderInfo arrives as Base64 text and is decoded as UTF-8; an invalid Base64
                // string throws IllegalArgumentException, which the generic catch turns into null.
                orderInfo.orderNo = new String(Base64.decode(sign, Base64.DEFAULT), "utf-8");
                orderInfo.productName = json.getString("out_trade_no");
                orderInfo.price = json.getString("order_sign");
            } else {
                // On failure the msg is shown with the given context and an empty OrderInfo is
                // returned, not null; a missing msg key still ends in null through the catch.
                Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                Log.e("返回数据异常", "-----");
            }
            return orderInfo;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("支付宝支付异常：", e.toString());
            return null;
        }
    }

    /**
     * 检测返回结果（不返回其它参数）
     */
    public static boolean checkResult(String tag, String response) {
        Log.e(tag, response);
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            String return_msg = json.getString("return_msg");
            // Only status 1 counts as success; any other status shows return_msg as a toast, while
            // malformed JSON returns false with no toast.
            if (status == 1) {
                return true;
            } else {
                ToastUtil.showToast(return_msg);
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 解析关于我们的信息
     */
    public static AppInfo2 parseAppInfo(String response) {
        Log.e("关于我们的信息", response);
        AppInfo2 appInfo = new AppInfo2();
        try {
            // There is no status check: agreement at top level and every key under base are
            // required, and any missing one makes the method return null.
            JSONObject json = new JSONObject(response);
            appInfo.agreement = json.getString("agreement");
            JSONObject subJson = json.getJSONObject("base");
            appInfo.network = subJson.getString("APP_NETWORK");
            appInfo.qqGroup = subJson.getString("APP_QQ_GROUP");
            appInfo.logo = subJson.getString("APP_LOGO");
            appInfo.mark = subJson.getString("APP_MARK");
            appInfo.phone = subJson.getString("APP_PHONE");
            appInfo.qqGroupKey = subJson.getString("APP_QQ_GROUP_KEY");
            appInfo.qq = subJson.getString("APP_QQ");
            appInfo.businessCooperation = subJson.getString("BUSINESS_COOPERATION");
            appInfo.setCover = subJson.getString("APP_SET_COVER");
            return appInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("关于我们的信息异常：", e.toString());
            return null;
        }
    }


    /**
     * 获取第三方登录参数
     *
     * @param type    平台类型(qq或wx)
     * @param subject 参数
     */
    public static ShareInfo2 parseThirdPartyUser(String type, String subject) {
        // Calling toString on the subject means a null subject throws NullPointerException here,
        // before the try block.
        Log.e("第三方登录返回的信息", subject.toString());
        ShareInfo2 shareInfo = new ShareInfo2();
        try {
            JSONObject json = new JSONObject(subject);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            // Only code 1 reads info; any other code shows msg as a toast and returns null, the
            // same result a parse error gives.
            if (code == 1) {
                JSONObject subJson = json.getJSONObject("info");
                shareInfo.content = subJson.getString("icon");
                shareInfo.url = subJson.getString("nickname");
                // type must be exactly "qq" or "wx"; any other value leaves title unset but still
                // returns the info, and a null type throws NullPointerException, which the
                // JSONException catch does not handle.
                if (type.equals("qq")) {
                    shareInfo.title = subJson.getString("userID");
                } else if (type.equals("wx")) {
                    shareInfo.title = subJson.getString("unionid");
                }
            } else {
                ToastUtil.showToast(msg);
                return null;
            }
            return shareInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取第三方用户信息异常：", e.toString());
            return null;
        }
    }


    /**
     * 解析用户个人信息
     *
     * @param response 数据
     */
    public static UserInfo2 parseUserInfo(String tag, String response) {
        Log.e(tag, response);
        UserInfo2 userInfo = new UserInfo2();
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            String return_msg = json.getString("return_msg");

            // Only status 1 fills the profile; any other status shows return_msg as a toast and
            // returns null, so a null result covers both a rejected request and a parse failure.
            if (status == 1) {
                userInfo.id = json.getInt("user_id");
                userInfo.login = json.getInt("type");
                userInfo.nickname = json.getString("user_account");
                userInfo.icon = json.getString("head_icon");
                userInfo.Ptb = json.getString("ptb");
            } else {
                ToastUtil.showToast(return_msg);
                return null;
            }
            return userInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("登录解析数据异常：", e.toString());
            return null;
        }
    }


}
