package com.brilanex.bean;

/**
 * 绑定平台币记录：游戏名与该游戏的绑定余额。
 */
public class BangbiBean {
    public String name;
    public String yue;
}
