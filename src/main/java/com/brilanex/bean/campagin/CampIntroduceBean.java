package com.brilanex.bean.campagin;

/**
 * 活动介绍的一段：标题、内容、提示和左右两张说明图（资源 id）。
 */
public class CampIntroduceBean {
    private String title;
    private String content;
    private String tips;
    private int left_img;
    private int right_img;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public int getLeft_img() { return left_img; }
    public void setLeft_img(int left_img) { this.left_img = left_img; }
    public int getRight_img() { return right_img; }
    public void setRight_img(int right_img) { this.right_img = right_img; }
}
