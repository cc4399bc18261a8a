// Stand-in for ShareSDK's Douban platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.douban;

public class Douban {
    public static final String NAME = "Douban";

    private Douban() {
    }
}
