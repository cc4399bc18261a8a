/*
 * Requests a prepay order from the server and starts WeChat payment from the reply.
 * requestPayOrder posts an order JSON through HttpUtils.POST, with payHandler as the callback.
 * When the reply has status 1, payHandler does one of two things. If wxtype is "wx", it builds a
 * PayReq from server-supplied fields and sends it through the WeChat API. Otherwise it passes
 * token_id to PayPlugin for a unified app pay. Any other status shows return_msg as a toast.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brilanex.Tools.AppUtils2;
import com.weldatra.paysdk.common.Logger;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {
    // 调用过支付接口的activity
    private Activity activity;
    String messageKey = "WFTmessage";
    public PayHelper(Activity activity) {
        this.activity = activity;
    }
    /**
     * Uses code 2, the same fixed game fields as the Alipay request, and promote fields as well;
     * cost_item never enters the packet. If building the JSON throws, the POST is skipped because
     * it is inside the same try block.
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
            requestOrderPacket.put("promote_id",0);
            requestOrderPacket.put("promote_account", "自然注册");
            requestOrderPacket.put("sdk_version",1);
            requestOrderPacket.put("game_appid","0");
            requestOrderPacket.put("md5_sign","0");
            requestOrderPacket.put("game_id","0");

            HttpUtils.POST(payHandler,  "http://app.gamesite.example/app.php/", requestOrderPacket.toString(),true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // 预支付回调
    Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the server reply and what 2 a request failure; case 2 falls through
            // into default, which only breaks.
            switch (msg.what) {
                case 1:
                    JSONObject data;
                    try {
                        data = new JSONObject(msg.obj.toString());
                        System.out.println("微信json"+msg.obj.toString());
                        // A missing or non-numeric status, or any missing key in the chosen
                        // branch, throws JSONException, which is only logged, so no payment
                        // starts.
                        int status = data.getInt("status");
                        if (status == 1) { // 获取订单正常, 调起微信支付
                            if (data.getString("wxtype").equals("wx")) {
                                String mySign = data.getString("sign");
                                String noncestr = data.getString("noncestr");
                                String prepayid = data.getString("prepayid");
                                String partnerid = data.getString("partnerid");
                                String timestamp = data.getString("timestamp");
                                String packageValue = data.getString("package");
                                String appid = data.getString("appid");
                                // The API is created without an app id and then registered with
                                // the appid from the reply, so for this branch the client does not
                                // fix the app id.
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                                api.registerApp(appid);
                                // 调起微信APP前, 创建支付所需数据
                                PayReq req = new PayReq();
                                req.appId = appid;
                                req.partnerId = partnerid;
                                req.prepayId = prepayid;
                                req.nonceStr = noncestr;
                                req.timeStamp = timestamp;
                                req.packageValue = packageValue;
                                req.sign = mySign;
                                // 调起微信APP
                                api.sendReq(req);
                            } else {
                                // For any wxtype other than "wx" only token_id is read from the
                                // reply; the app id is a fixed literal and the trade type is the
                                // plugin's WX app type.
                                String tokenId = data.getString("token_id");
                                RequestMsg msg1 = new RequestMsg();
                                msg1.setTokenId(tokenId);
                                msg1.setAppId("YOUR_WECHAT_APP_ID");
                                msg1.setTradeType(MainApplication.WX_APP_TYPE);
                                PayPlugin.unifiedAppPay(activity, msg1);
                            }

                        } else{
                            String errorMessage = data.getString("return_msg"); // 错误信息
                            AppUtils2.showToast(errorMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析支付异常", e.toString());
                    }
                    break;
                case 2:
                    AppUtils2.showToast("支付出错");
                    Logger.d("支付出错", "支付出错");
                default:
                    break;
            }
        }

    };
}
