/*
 * Exposes the NAME constant of each ShareSDK platform class as a static string, so other code can
 * pick a share target by name without importing the platform classes itself. The values are copied
 * once, when this class loads. The fields are not final, so reassigning one changes it for every
 * later reader.
 */
package com.mc.developmentkit.config;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.douban.Douban;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.kaixin.KaiXin;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class SharePlatforms {
    /**
     * Each value is read from the platform class itself rather than typed here, so it always
     * equals that class's NAME.
     */
    public static String qqName = QQ.NAME;                        //QQ分享
    public static String qzoneName = QZone.NAME;                  //QQ空间
    public static String wechatName = Wechat.NAME;                //微信好友
    public static String wechatMomentsName = WechatMoments.NAME;  //微信朋友圈
    public static String wechatFavoriteName = WechatFavorite.NAME;//微信收藏
    public static String facebookName = Facebook.NAME;            //脸书
    public static String alipayName = Alipay.NAME;                //支付宝好友
    public static String alipayMomentsName = AlipayMoments.NAME;  //支付宝动态
    public static String twitterName = Twitter.NAME;              //推特
    public static String renrenName = Renren.NAME;                //人人
    public static String kaixinName = KaiXin.NAME;                //开心网
    public static String emailName = Email.NAME;                  //邮件
    public static String shortMessageName = ShortMessage.NAME;    //短信
    public static String doubanName = Douban.NAME;                //豆瓣
    public static String tencentWeiboName = TencentWeibo.NAME;    //腾讯微博
    public static String sinaWeiboName = SinaWeibo.NAME;          //新浪微博
}
