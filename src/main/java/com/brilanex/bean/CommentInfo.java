package com.brilanex.bean;

/**
 * 游戏评论（HttpUtils.DNSComment 填写）
 */
public class CommentInfo {
    public String icon_url;       //head_img
    public String account;
    public String create_time;
    public String comment;
    public String nickname;
    public String reply_message;
    public int comment_num;       //评论总数
}
