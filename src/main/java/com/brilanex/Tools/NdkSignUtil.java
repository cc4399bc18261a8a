/*
 * Returns a sign string taken from MyJni and a fixed channel name, "UMS", logging each call at
 * error level under one tag.
 */
package com.brilanex.Tools;

import com.brilanex.yutang.MyJni;

public class NdkSignUtil {

    public static String getSign() {
        String sign = MyJni.getString();
        com.weldatra.paysdk.common.Logger.error("NdkGetSign", "initView1");
        return sign;
    }

    public static String getChannelName() {
        String channelName = "UMS";
        com.weldatra.paysdk.common.Logger.error("NdkGetSign", "initView2: " + channelName);
        return channelName;
    }

}
