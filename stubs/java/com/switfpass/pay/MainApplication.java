// Stand-in for SwiftPass (payment service): the trade-type constant the callers pass.
package com.switfpass.pay;

public class MainApplication {
    /** trade type of a WeChat in-app payment */
    public static final String WX_APP_TYPE = "wx_app";

    private MainApplication() {
    }
}
