// Stand-in for ShareSDK's (share and sign-in service) stored account data: no account is ever authorized, so it
// holds nothing.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    /** The stored account data as a JSON object: always empty. */
    public String exportData() {
        return "{}";
    }
}
