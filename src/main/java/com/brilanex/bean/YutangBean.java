package com.brilanex.bean;

import com.google.gson.annotations.Expose;

/**
 * 只有状态与提示的通用返回（调用方用 excludeFieldsWithoutExposeAnnotation 的 Gson 解析）。
 */
public class YutangBean {
    @Expose
    private int status;
    @Expose
    private Object return_code;

    public int getStatus() { return status; }
    public Object getReturn_code() { return return_code; }
}
