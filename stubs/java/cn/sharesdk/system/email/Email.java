// Stand-in for ShareSDK's Email platform (share/sign-in service that can't be had): its name.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";

    private Email() {
    }
}
