package com.brilanex.bean;

/**
 * getUserCkCode 接口返回（Gson 解析）：status 为 1 时 data 是账号校验码。
 */
public class CkCodeBean {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
