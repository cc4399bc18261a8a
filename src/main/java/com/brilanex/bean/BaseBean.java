package com.brilanex.bean;

import com.google.gson.JsonElement;

/**
 * 通用接口返回（Gson 解析）：status、return_code 提示和未定型的 data（toString 为 JSON 文本）。
 */
public class BaseBean {
    private int status;
    private Object return_code;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public Object getReturn_code() {
        return return_code;
    }

    public JsonElement getData() {
        return data;
    }
}
