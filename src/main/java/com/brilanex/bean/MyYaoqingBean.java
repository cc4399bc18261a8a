package com.brilanex.bean;

/**
 * 我的邀请（HttpUtils.DNSMyYaoqing 填写）
 */
public class MyYaoqingBean {
    public String account;   //user_account
    public String time;      //create_time
    public String qian;      //award_coin
}
