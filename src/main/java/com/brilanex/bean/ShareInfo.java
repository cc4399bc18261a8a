package com.brilanex.bean;

/**
 * 分享内容（HttpUtils.DNSShare 填写）
 */
public class ShareInfo {
    public String title;
    public String logoUrl;   //icon
    public String text;      //content
    public String shareUrl;  //url
}
