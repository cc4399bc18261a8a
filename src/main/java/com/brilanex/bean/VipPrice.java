package com.brilanex.bean;

/**
 * 游戏详情中的一档 VIP 价格：VIP 等级与对应充值金额。
 */
public class VipPrice {
    public String vip;
    public String price;
}
