package com.brilanex.bean;

/**
 * 游戏活动/公告条目（HttpUtils.DNSActivity 填写），url 为详情网页。
 */
public class ActivityBean {
    public int id;
    public String title;
    public String create_time;
    public String url;
}
