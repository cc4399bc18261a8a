// Stand-in for ShareSDK's Renren platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.renren;

public class Renren {
    public static final String NAME = "Renren";

    private Renren() {
    }
}
