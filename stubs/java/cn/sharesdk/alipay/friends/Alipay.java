// Stand-in for ShareSDK's Alipay platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.alipay.friends;

public class Alipay {
    public static final String NAME = "Alipay";

    private Alipay() {
    }
}
