package com.brilanex.bean;

import java.io.Serializable;

/**
 * 分享内容（HttpUtils.DNSShare 填写）
 */
public class ShareInfo implements Serializable {
    public String title;
    public String logoUrl;   //icon
    public String text;      //content
    public String shareUrl;  //url
}
