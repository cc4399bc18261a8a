// Stand-in for ShareSDK's QZone platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
