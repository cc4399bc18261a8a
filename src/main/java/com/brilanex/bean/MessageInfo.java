package com.brilanex.bean;

/**
 * 消息中心的一条消息；isRead 为阅读标记（小于 1 计为未读）。
 */
public class MessageInfo {
    public String title;
    public String content;
    public String time;
    public int isRead;

    public MessageInfo(String title, String content, String time, int isRead) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.isRead = isRead;
    }
}
