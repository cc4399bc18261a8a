// Stand-in for ShareSDK's WechatFavorite platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
