package com.mc.developmentkit.model;

/**
 * 应用信息（关于我们 / 联系我们），由 ResponseParser.parseAppInfo 填写
 */
public class AppInfo2 {
    public String agreement;            //用户协议地址
    public String network;              //官网
    public String qqGroup;              //玩家 QQ 群号
    public String qqGroupKey;           //加群用的 key
    public String logo;                 //应用图标
    public String mark;                 //应用简介
    public String phone;                //客服电话
    public String qq;                   //客服 QQ
    public String businessCooperation;  //商务合作
    public String setCover;             //设置页封面
}
