package com.brilanex.bean;

/**
 * 积分商城商品列表项：price 为所需积分。
 */
public class ShopBean {
    public int id;
    public String name;
    public String icon;
    public String price;
}
