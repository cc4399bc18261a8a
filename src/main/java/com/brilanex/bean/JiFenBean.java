package com.brilanex.bean;

/**
 * 积分记录一行：获取记录用 name/time/jifen，使用（兑换）记录另有数量 shu、商品类型 type 与记录 id。
 */
public class JiFenBean {
    public int id;
    public String name;
    public String time;
    public String jifen;
    public String shu;
    public String type;
}
