// Stand-in for ShareSDK's Facebook platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook {
    public static final String NAME = "Facebook";

    private Facebook() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
