// Stand-in for ShareSDK's Wechat platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
