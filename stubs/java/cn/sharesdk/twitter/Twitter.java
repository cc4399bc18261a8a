// Stand-in for ShareSDK's Twitter platform (share/sign-in service that can't be had): its name and share parameters.
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

public class Twitter {
    public static final String NAME = "Twitter";

    private Twitter() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
