// Stand-in for ShareSDK's TencentWeibo platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";

    private TencentWeibo() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
