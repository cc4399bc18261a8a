// Stand-in for ShareSDK's WechatMoments platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
