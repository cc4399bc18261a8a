package com.brilanex.bean;

import java.util.List;

/**
 * 当前账号下可出售的小号列表；status 为 "0" 表示没有小号。
 */
public class DependInfoBean {
    private String status;
    private String return_code;
    private List<DataBean> data;

    public String getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String account;

        public String getAccount() { return account; }
    }
}
