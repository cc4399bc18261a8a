/*
 * Holds an order's number, product description and price as strings.
 */
package com.mc.developmentkit.model;

public class OrderInfo {
    public String orderNo;      //订单号
    public String productName;  //商品描述
    public String price;        //订单价格

}
