/*
 * Shares a ShareInfo (title, text, link, image) to social platforms through ShareSDK and awards
 * points when a share succeeds. Each shareTo method initialises the SDK, fills that platform's
 * ShareParams and attaches the common shareListener. The listener turns each outcome into a
 * message code for pointHandler: 1 for complete, 2 for error, 3 for cancel. On code 1,
 * pointHandler posts the current user's token and a name chosen from the static shareType, and
 * logHandler receives the HTTP result. shareType is read only when a share completes, so callers
 * set it before starting the share.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;

import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;

public class ShareHelper {

    /**
     * 1 means app, 2 game and 3 article; any other value sends the points request with the token
     * but no name.
     */
    public static int shareType;

    /**
     * Shared by every platform. The callbacks do no work themselves: they pass a code to
     * pointHandler, so the handling runs on that handler's Looper thread. pointHandler is read
     * when a callback fires, not when this field is initialised, so its later declaration works.
     */
    static PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Logger.d("","");
            Message message = new Message();
            message.what = 1;
            pointHandler.sendMessage(message);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            throwable.printStackTrace();
            Logger.d("","");
            Message message = new Message();
            message.what = 2;
            pointHandler.sendMessage(message);
            Logger.d("",throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Logger.d("","");
            Message message = new Message();
            message.what = 3;
            pointHandler.sendMessage(message);
        }
    };

    /**
     * Built without an explicit Looper, so it binds to the thread that first loads ShareHelper;
     * that thread must have a Looper, such as the main thread.
     */
    static Handler pointHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // The token comes from the user stored at the moment the share completes, not
                    // when it started.
                    UserInfo userInfo = AppUtils2.getUserInfo();
                    HashMap<String, String> paramsPoint = new HashMap<String, String>();
                    paramsPoint.put("token", userInfo.token);
                    switch (shareType){
                        case 1:
                            paramsPoint.put("name", "share_app");
                            break;
                        case 2:
                            paramsPoint.put("name", "share_game");
                            break;
                        case 3:
                            paramsPoint.put("name", "share_article");
                            break;
                    }
                    // The result of the points request is delivered to logHandler as message code
                    // 1 or 2.
                    HttpCom.POST(logHandler, "https://portal.example/app.php/Point/add_point_by_type", paramsPoint, false);
                    break;
                // Failed and cancelled shares earn no points; they only log and show a toast.
                case 2:
                    Logger.d("","");
                    ToastUtil.showToast("");
                    break;
                case 3:
                    ToastUtil.showToast("");
                    Logger.d("","");
                    break;
            }
        }
    };

    /**
     * Only logs the outcome of the points request; nothing is shown to the user in either case.
     */
    static Handler logHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //相应结果集
                    Logger.d("", msg.obj.toString());
                    break;
                case 2:
                    //相应失败
                    Logger.d("分享获取积分出错", msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * QZone and QQ take the link through setTitleUrl, while the WeChat, Weibo, Facebook and
     * Twitter methods use setUrl together with SHARE_WEBPAGE.
     */
    public static void shareToQZone(Context context, ShareInfo shareInfo){
        // The SDK is initialised again on every share, so any shareTo method can be called first.
        ShareSDK.initSDK(context);

        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitleUrl(shareInfo.shareUrl);
        sp.setTitle(shareInfo.title);
        sp.setText(shareInfo.text);
        sp.setImageUrl(shareInfo.logoUrl);

        Platform sdk = ShareSDK.getPlatform(QZone.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    /**
     * Same fields as shareToQZone, set in a different order; the link again goes through
     * setTitleUrl.
     */
    public static void shareToQQ(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setText(shareInfo.text);
        sp.setTitleUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);


        Platform sdk = ShareSDK.getPlatform(QQ.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    /**
     * Sets the text along with title, link and image; the Moments method and the methods below it
     * send no text.
     */
    public static void shareToWechat(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setText(shareInfo.text);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setUrl(shareInfo.shareUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(Wechat.NAME);
        sdk.setPlatformActionListener(shareListener);
        Logger.d("wechat", "Wechat: "+sp);
        sdk.share(sp);
    }

    /**
     * Sends title, link and image as a webpage share; ShareInfo.text is not used here.
     */
    public static void shareToWechatMoments(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(WechatMoments.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    /**
     * Same webpage pattern as shareToWechatMoments; only the ShareParams class and platform name
     * differ.
     */
    public static void shareToSinaWeibo(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(SinaWeibo.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    public static void shareToTencentWeibo(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(TencentWeibo.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    /**
     * Same webpage pattern as the Weibo methods, with title, link and image only.
     */
    public static void shareToFacebook(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(Facebook.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }

    /**
     * Same webpage pattern again; success still goes through pointHandler and uses the current
     * shareType.
     */
    public static void shareToTwitter(Context context, ShareInfo shareInfo){
        ShareSDK.initSDK(context);

        Twitter.ShareParams sp = new Twitter.ShareParams();
        sp.setTitle(shareInfo.title);
        sp.setUrl(shareInfo.shareUrl);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform sdk = ShareSDK.getPlatform(Twitter.NAME);
        sdk.setPlatformActionListener(shareListener);
        sdk.share(sp);
    }
}
