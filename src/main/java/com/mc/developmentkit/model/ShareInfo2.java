/*
 * Holds the title, text and link of one item to share.
 */
package com.mc.developmentkit.model;

public class ShareInfo2 {

    public String title;       //分享内容标题
    public String content;     //分享的文字内容
    public String url;         //分享的链接地址

}
