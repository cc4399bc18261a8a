/*
 * Starts in-app payments through three server-backed flows. Each public pay method stores the
 * caller's Activity (and an app id or callback), posts the order fields from buildParams to a
 * server URL, and lets one of the Handler fields react to the reply. The WeChat handlers either
 * hand a token to PayPlugin or send a PayReq through the WeChat SDK. The Alipay handler runs
 * PayTask on a worker thread and routes its raw result to aliPayResultHandler, which turns it into
 * a toast or a JSON string for the callback. All state lives in the one shared instance, so a
 * newer pay call overwrites the Activity, app id and callback that pending replies will use.
 */
package com.mc.developmentkit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.OrderInfo;
import com.mc.developmentkit.model.PayOrderInfo;
import com.mc.developmentkit.model.SimpleInfo;
import com.mc.developmentkit.model.WeChatPrepayInfo;
import com.brilanex.Tools.ToastUtil;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.activity.PayResult;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理器
 */
public class PayManager {
    /**
     * Created lazily by getInstance with no locking. The Handler fields below bind to the Looper
     * of whichever thread first calls getInstance, so that first call must come from a thread that
     * has a Looper, such as the main thread.
     */
    private static PayManager instance;
    /**
     * Text chosen from the Alipay result status, shown as a toast when no callback is set.
     */
    private String resultMessage;
    /**
     * Alipay order parsed from the server reply; the worker thread reads orderNo from this field
     * when it runs, not from a local copy.
     */
    private OrderInfo orderInfo;
    private Map<String, Object> params;
    /**
     * Activity of the latest pay call, used by the handlers to launch PayPlugin, the WeChat API
     * and PayTask.
     */
    private Activity activity;
    /**
     * Set only by payByAlipay; a null value makes the Alipay result appear as a toast instead.
     */
    private StringCallback callback;
    /**
     * JSON string holding msg and code, built from the Alipay result and passed to
     * callback.onText.
     */
    private String resultJson;
    /**
     * Set only by payByWeChatJson and read only when the reply's wxtype is wft.
     */
    private String appId;

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 威富通微信Json支付
     */
    public void payByWeChatJson(Activity activity, String url, PayOrderInfo payOrderInfo, String appId) {
        this.activity = activity;
        this.appId = appId;
        // The reply goes to wxJsonHandler, whose next step depends on the status and wxtype fields
        // of that reply.
        HttpHelper.postParams(wxJsonHandler, url, buildParams(payOrderInfo), false);
    }

    /**
     * 支付宝支付
     */
    public void payByAlipay(Activity activity, String url, PayOrderInfo payInfo, StringCallback callback) {
        this.callback = callback;
        this.activity = activity;
        // The reply goes to aliPayHandler, which starts PayTask; the callback receives the final
        // result later, from aliPayResultHandler.
        HttpHelper.postParams(aliPayHandler, url, buildParams(payInfo), false);
    }

    /**
     * 威富通微信支付
     */
    public void payBySwiftpass(Activity activity, String url, PayOrderInfo payOrderInfo) {
        this.activity = activity;
        // This path takes no app id from the caller; wxOrderHandler reads it from AppConfig
        // instead.
        HttpHelper.postParams(wxOrderHandler, url, buildParams(payOrderInfo), false);
    }

    /**
     * 威富通微信请求
     */
    Handler wxOrderHandler = new Handler() {
        public void handleMessage(Message msg) {
            // In each handler, what 1 carries the server reply text in obj, and what 2 means the
            // request failed, which only shows a network-error toast.
            switch (msg.what) {
                case 1:
                    SimpleInfo info = ResponseParser.parseToken(msg.obj.toString());
                    // A null parse result or an empty token ends the flow with a toast, so
                    // PayPlugin is never called without a token.
                    if (info != null && !TextUtils.isEmpty(info.token)) {
                        RequestMsg requestMsg = new RequestMsg();
                        requestMsg.setTokenId(info.token);
                        requestMsg.setAppId(AppConfig.getWechatAppId());//微信开放平台审核通过的应用APPID
                        requestMsg.setTradeType(MainApplication.WX_APP_TYPE);//微信app支付类型，不可更改
                        PayPlugin.unifiedAppPay(activity, requestMsg);
                    } else {
                        ToastUtil.showToast("微付通订单信息为空");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * 威富通Json微信请求
     */
    Handler wxJsonHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("威富通和微信json", msg.obj.toString());
                    try {
                        // Any missing key below throws JSONException and lands in the catch, which
                        // shows the parse-error toast. This includes msg, which is read even when
                        // status is not 1.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int status = object.getInt("status");
                        String message = object.getString("msg");
                        if (status == 1) {
                            String wxType = object.getString("wxtype");
                            // A wxtype of wft routes through PayPlugin with token_id; any other
                            // value is treated as a direct WeChat prepay, and every PayReq field
                            // is read from the reply.
                            if (wxType.equals("wft")) {
                                RequestMsg requestMsg = new RequestMsg();
                                requestMsg.setTokenId(object.getString("token_id"));
                                // This is the app id passed to payByWeChatJson, not the AppConfig
                                // value that wxOrderHandler uses.
                                requestMsg.setAppId(appId);
                                requestMsg.setTradeType(MainApplication.WX_APP_TYPE);
                                PayPlugin.unifiedAppPay(activity, requestMsg);
                            } else {
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                                api.registerApp(object.getString("appid"));
                                PayReq request = new PayReq();
                                request.appId = object.getString("appid");
                                request.partnerId = object.getString("partnerid");
                                request.prepayId = object.getString("prepayid");
                                request.nonceStr = object.getString("noncestr");
                                request.timeStamp = object.getString("timestamp");
                                request.packageValue = object.getString("package");
                                request.sign = object.getString("sign");
                                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                api.sendReq(request);
                            }
                        } else {
                            // For any status other than 1, the server's own msg text is shown to
                            // the user.
                            ToastUtil.showToast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析威富通和微信异常", e.toString());
                        ToastUtil.showToast("支付信息解析异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * 微信APP统一下单请求
     */
    Handler wxPrepayHandler = new Handler() {
        // Builds a WeChat PayReq from the parsed prepay fields; a null parse result is dropped
        // without any message.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    WeChatPrepayInfo wechatInfo = ResponseParser.parseWxPayOrder(msg.obj.toString());
                    if (wechatInfo != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                        api.registerApp(wechatInfo.appId);
                        PayReq request = new PayReq();
                        request.appId = wechatInfo.appId;
                        request.partnerId = wechatInfo.partnerId;
                        request.prepayId = wechatInfo.prepayId;
                        request.nonceStr = wechatInfo.nonceStr;
                        request.timeStamp = wechatInfo.timeStamp;
                        request.packageValue = wechatInfo.packageValue;
                        request.sign = wechatInfo.sign;
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                        api.sendReq(request);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常！");
                    break;
            }
        }
    };

    /**
     * 支付宝统一下单请求
     */
    Handler aliPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The parsed order is kept in a field because the worker thread below reads
                    // it; a null order or an empty orderNo stops here with a toast.
                    orderInfo = ResponseParser.parseAliPayOrder(activity, msg.obj.toString());
                    if (orderInfo == null || TextUtils.isEmpty(orderInfo.orderNo)) {
                        ToastUtil.showToast("支付宝订单信息为空");
                        break;
                    }
                    params = new HashMap<String, Object>();
                    Log.e("zfbPayInfo.orderInfo", orderInfo.orderNo + "---");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            // PayTask.pay blocks until the Alipay flow returns, which is why it
                            // runs on this worker thread rather than on the handler's thread.
                            String result = alipay.pay(orderInfo.orderNo, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            // The raw result string goes back to aliPayResultHandler, so the
                            // result is handled on that handler's thread instead of this worker.
                            aliPayResultHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * 支付宝支付结果通知
     */
    private Handler aliPayResultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”代表支付成功，具体状态码代表含义可参考接口文档
                    Log.e("支付返回码：", resultStatus + "---");
                    // Statuses map as follows: 9000 to success, 8000 to pending, and 4001 or any
                    // other value to failure. For 9000 the JSON is {"msg":"支付成功","code":9000}.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        resultMessage = "支付成功";
                        resultJson = "{\"msg\":\"" + resultMessage + "\",\"code\":" + resultStatus + "}";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        resultMessage = "等待支付结果";
                        resultJson = "{\"msg\":\"" + resultMessage + "\",\"code\":\"" + resultStatus + "\"}";
                    } else if (TextUtils.equals(resultStatus, "4001")) {
                        resultMessage = "支付失败";
                        resultJson = "{\"msg\":\"" + resultMessage + "\",\"code\":\"" + resultStatus + "\"}";
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        resultMessage = "支付失败";
                        resultJson = "{\"msg\":\"" + resultMessage + "\",\"code\":" + resultStatus + "}";
                    }
                    // Without a callback from payByAlipay, only the message text is shown; with
                    // one, only the JSON string is delivered.
                    if (callback == null) {
                        ToastUtil.showToast(resultMessage);
                    } else {
                        callback.onText(resultJson);
                    }
                }
                break;
            }
        }
    };


    /**
     * 获取订单信息
     */
    public HashMap<String, String> buildParams(PayOrderInfo payOrderInfo) {
        // Each order field is copied under its server key only when it is non-null and non-empty,
        // so blank fields are left out rather than sent empty.
        HashMap<String, String> maps = new HashMap<String, String>();
        // Any exception, such as a null payOrderInfo, is caught and logged, and the map built so
        // far is returned; for null input that map is empty.
        try {
            if (payOrderInfo.goodName != null && !payOrderInfo.goodName.isEmpty()) {
                maps.put("good_name", payOrderInfo.goodName);
            }
            if (payOrderInfo.goodId != null && !payOrderInfo.goodId.isEmpty()) {
                maps.put("good_id", payOrderInfo.goodId);
            }
            if (payOrderInfo.goodPrice != null && !payOrderInfo.goodPrice.isEmpty()) {
                maps.put("price", payOrderInfo.goodPrice);
            }
            if (payOrderInfo.userId != null && !payOrderInfo.userId.isEmpty()) {
                maps.put("user_id", payOrderInfo.userId);
            }
            if (payOrderInfo.userName != null && !payOrderInfo.userName.isEmpty()) {
                maps.put("user_name", payOrderInfo.userName);
            }
            if (payOrderInfo.userSign != null && !payOrderInfo.userSign.isEmpty()) {
                maps.put("token", payOrderInfo.userSign);
            }
            if (payOrderInfo.payType != null && !payOrderInfo.payType.isEmpty()) {
                maps.put("pay_way", payOrderInfo.payType);
            }
            if (payOrderInfo.body != null && !payOrderInfo.body.isEmpty()) {
                maps.put("body", payOrderInfo.body);
            }
            if (payOrderInfo.code != null && !payOrderInfo.code.isEmpty()) {
                maps.put("code", payOrderInfo.code);
            }
            if (payOrderInfo.goodTitle != null && !payOrderInfo.goodTitle.isEmpty()) {
                maps.put("title", payOrderInfo.goodTitle);
            }
            if (payOrderInfo.packageId != null && !payOrderInfo.packageId.isEmpty()) {
                maps.put("package_id", payOrderInfo.packageId);
            }
            if (payOrderInfo.extend != null && !payOrderInfo.extend.isEmpty()) {
                maps.put("extend", payOrderInfo.extend); //扩展信息
            }
            if (payOrderInfo.promoteId != null && !payOrderInfo.promoteId.isEmpty()) {
                maps.put("promote_id", payOrderInfo.promoteId);
            }
            if (payOrderInfo.payAmount != null && !payOrderInfo.payAmount.isEmpty()) {
                maps.put("pay_amount", payOrderInfo.payAmount);
            }
            if (payOrderInfo.account != null && !payOrderInfo.account.isEmpty()) {
                maps.put("account", payOrderInfo.account);
            }
            if (payOrderInfo.realPayAmount != null && !payOrderInfo.realPayAmount.isEmpty()) {
                maps.put("real_pay_amount", payOrderInfo.realPayAmount);
            }
            JSONObject object = new JSONObject();
            // A quantity of 1 or 2 becomes the string type; any other value leaves type out of
            // good_info.
            if (payOrderInfo.quantity == 1) {
                object.put("type", "1");
            }
            if (payOrderInfo.quantity == 2) {
                object.put("type", "2");
            }
            if (payOrderInfo.gameId != null && !payOrderInfo.gameId.isEmpty()) {
                object.put("game_id", payOrderInfo.gameId);//游戏ID
            }
            // good_info is always sent as a JSON string. For example, quantity 2 with gameId 7
            // gives a value such as {"type":"2","game_id":"7"}, and with neither set it is {}.
            maps.put("good_info", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取订单信息异常异常", e.toString());
        }
        // 日志中不输出用户token
        HashMap<String, String> logMaps = new HashMap<String, String>(maps);
        // Only the log copy loses the token; the returned map still carries it to the server.
        logMaps.remove("token");
        Log.e("商品请求信息", logMaps.toString());
        return maps;
    }
}
