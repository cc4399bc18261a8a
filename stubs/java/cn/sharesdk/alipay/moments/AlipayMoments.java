// Stand-in for ShareSDK's AlipayMoments platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.alipay.moments;

public class AlipayMoments {
    public static final String NAME = "AlipayMoments";

    private AlipayMoments() {
    }
}
