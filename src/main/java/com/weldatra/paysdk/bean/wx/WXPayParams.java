package com.weldatra.paysdk.bean.wx;

/**
 * 启动微信支付功能包所需的参数（静态保存，WXPayLauncher 读取）：本应用包名、结果页类名、微信 appid、下单 token 与附加信息。
 */
public class WXPayParams {
    public static String packageName;
    public static String localName;
    public static String localResultName;
    public static String wxAppId;
    public static String tokenId;
    public static String ext;

    @Override
    public String toString() {
        return "WXPayParams{packageName=" + packageName + ", localName=" + localName
                + ", localResultName=" + localResultName + ", wxAppId=" + wxAppId
                + ", tokenId=" + tokenId + ", ext=" + ext + "}";
    }
}
