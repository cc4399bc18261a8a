/*
 * Runs an Alipay payment in two handler stages tied to one Activity. orderHandler takes a server
 * JSON reply on what 1 and checks that the MD5 of orderInfo plus a fixed suffix equals md5_sign.
 * If it does, it Base64-decodes orderInfo and starts a worker thread that calls PayTask.pay; that
 * thread posts the raw result to resultHandler as what 1. For what 1, resultHandler shows a toast
 * chosen by the status code and finishes the Activity in every branch.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.PayResult2;
import com.weldatra.paysdk.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayHelper {
    // 调用过支付接口的activity
    private Activity activity;
    public static String pendingOrder = "";

    AlipayHelper() {

    }
    /**
     * The activity is the PayTask context and the target of every toast and finish in
     * resultHandler; the no-argument constructor leaves it null.
     */
    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Handles only what 1: status 9000 means success, 8000 means the result is still being
     * confirmed, and any other code, including a null status, falls to failure because
     * TextUtils.equals treats null as unequal.
     */
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult2 payResult = new PayResult2((String) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Logger.d("支付返回码：", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else{   // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
            }
        }
    };

    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 获取服务器返回的数据
                    Logger.d("移动支付JSON",(String) msg.obj);

                    // Any exception from here on, such as a missing key, bad JSON, bad Base64 or
                    // encoding failure, is only printed, so no payment starts and no toast
                    // appears.
                    try {
                        JSONObject orderData = new JSONObject((String) msg.obj);

                        // Orders Info
                        String orderInfo = orderData.getString("orderInfo");
                        String order_sign = orderData.getString("order_sign");
                        String md5_sign = orderData.getString("md5_sign");
                        // The MD5 is taken over the still-encoded orderInfo, so the server must
                        // sign the Base64 text rather than the decoded order; a mismatch shows a
                        // toast and stops.
                        String rsa_sign = AppUtils2.md5(orderInfo+"SIGN_SALT_PLACEHOLDER");
                        Logger.d("加密后的sign", rsa_sign);
                        if (rsa_sign.equals(md5_sign)) {
                            String orderInfoDecode = new String(Base64.decode(orderInfo, Base64.DEFAULT), "utf-8");
                            final String payInfo = orderInfoDecode;

                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() { // 构造PayTask 对象
                                    PayTask alipay = new PayTask(activity);
                                    // pay blocks until the payment flow returns, so it runs on its
                                    // own thread, and its result goes through resultHandler to
                                    // reach the handler's thread.
                                    String result = alipay.pay(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    resultHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else
                          AppUtils2.showToast("MD5加密sign不一致！");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    AppUtils2.showToast("支付宝错误+"+msg.obj);
                    break;
            }
        }
    };

    /**
     * Fills an order request from the caller's title, body, price and account, with fixed values
     * for the remaining fields; cost_item is not placed in the packet.
     */
    public void requestPayOrder(String title, String body, String price, String cost_item, final String game_user_account){
        JSONObject requestOrderPacket=new JSONObject();
        try {
            requestOrderPacket.put("code", 2);
            requestOrderPacket.put("title", title);
            requestOrderPacket.put("body", body);
            requestOrderPacket.put("price", price);
            requestOrderPacket.put("game_name", "测试游戏");
            requestOrderPacket.put("user_id", game_user_account); // 游戏玩家账号
            requestOrderPacket.put("extend", "金币充值");
            requestOrderPacket.put("sdk_version",1);
            requestOrderPacket.put("game_appid","0");
            requestOrderPacket.put("md5_sign","0");
            requestOrderPacket.put("game_id","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
