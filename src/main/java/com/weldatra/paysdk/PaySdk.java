package com.weldatra.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.PayOrderInfo;
import com.mc.developmentkit.pay.PayManager;
import com.weldatra.paysdk.bean.launch.WXPayLauncher;
import com.weldatra.paysdk.bean.wx.ApkInstaller;
import com.weldatra.paysdk.bean.wx.WXPayParams;
import com.weldatra.paysdk.bean.wx.WXPayResult;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import org.json.JSONObject;

/**
 * 支付入口。微信：向 url 下单取得 token_id，交给微信支付功能包（WXPayLauncher）；功能包未安装时先从 assets 安装，
 * 安装完成后 AppInstallReceiver 继续支付，结果经 WXPayResult 回到发起支付的页面。支付宝：与 PayManager 相同。
 */
public class PaySdk {
    private static PaySdk instance;

    public static PaySdk getInstance() {
        if (instance == null) {
            instance = new PaySdk();
        }
        return instance;
    }

    public void payByWechat(final Activity activity, String url, PayOrderInfo payOrderInfo, final String appId) {
        HttpHelper.postParams(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    ToastUtil.showMessage(activity, "网络异常");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    if (json.getInt("status") != 1) {
                        ToastUtil.showMessage(activity, json.getString("return_msg"));
                        return;
                    }
                    WXPayParams.packageName = activity.getPackageName();
                    WXPayParams.localName = activity.getClass().getName();
                    WXPayParams.localResultName = WXPayResult.class.getName();
                    WXPayParams.wxAppId = appId;
                    WXPayParams.tokenId = json.getString("token_id");
                    WXPayLauncher.hostActivity = activity;
                    launch(activity);
                } catch (Exception e) {
                    Logger.e("PaySdk", "微信下单解析出错", e);
                }
            }
        }, url, PayManager.getInstance().buildParams(payOrderInfo), false);
    }

    private void launch(Activity activity) {
        try {
            new WXPayLauncher().launchWxPay(activity);
        } catch (Exception e) {
            // 功能包未安装
            if (ApkInstaller.copyAssetToFile(activity, "pay20161025")) {
                WXPayLauncher.pendingInstall = true;
                ApkInstaller.installApk(activity);
            }
        }
    }

    public void payByAlipay(Activity activity, String url, PayOrderInfo payOrderInfo, StringCallback callback) {
        PayManager.getInstance().payByAlipay(activity, url, payOrderInfo, callback);
    }
}
