// Stand-in for ShareSDK's KaiXin platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.kaixin;

public class KaiXin {
    public static final String NAME = "KaiXin";

    private KaiXin() {
    }
}
