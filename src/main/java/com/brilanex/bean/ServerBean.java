package com.brilanex.bean;

import java.util.List;

/**
 * 区服列表（Gson 解析）
 */
public class ServerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String server_id;
        private String server_name;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }
    }
}
