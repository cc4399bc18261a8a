package com.brilanex.bean;

/**
 * 交易操作（购买 / 下架）的返回：status 为 1 表示成功，否则 return_code 为原因。
 */
public class BuyCallBack {
    private int status;
    private String return_code;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
}
