package com.mc.developmentkit.model;

/**
 * 微信支付预下单参数，由 ResponseParser.parseWxPayOrder 填写，交给微信 PayReq
 */
public class WeChatPrepayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
