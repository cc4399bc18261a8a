package com.brilanex.bean;

/**
 * 积分商品详情：jifen 单价积分，shuliang 库存，xushi 为商品类型（good_type：1 实物，2 虚拟/激活码，3 平台币）。
 */
public class ShopDetBean {
    public String icon;
    public String name;
    public String jifen;
    public String xiangqing;
    public String shuliang;
    public int xushi;
}
