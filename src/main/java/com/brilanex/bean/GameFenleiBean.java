package com.brilanex.bean;

/**
 * 游戏分类（HttpUtils 填写）
 */
public class GameFenleiBean {
    public int id;         //游戏分类id
    public int num;        //game_num
    public String name;    //type_name
    public String icon;
}
