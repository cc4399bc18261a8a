// Stand-in for ShareSDK's ShortMessage platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
