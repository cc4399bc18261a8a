package com.brilanex.bean;

/**
 * 评论条目（HttpUtils 填写）
 */
public class PinglunBean {
    public String name;    //nickname
    public String time;    //create_time
    public String icon;    //head_img
    public String conte;   //comment
}
