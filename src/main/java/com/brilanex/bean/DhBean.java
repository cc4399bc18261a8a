package com.brilanex.bean;

import java.util.List;

/**
 * 兑换记录详情（Gson 解析）：good_type 1 为实物（带收货信息），2 为激活码（good_key）。
 */
public class DhBean {
    private int status;
    private Object return_code;
    private DataBean data;

    public int getStatus() { return status; }
    public Object getReturn_code() { return return_code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String good_name;
        private String cover;
        private String good_usage;
        private int good_type;
        private List<String> good_key;
        private String user_name;
        private String phone;
        private String address;
        private String service_qq;

        public String getGood_name() { return good_name; }
        public String getCover() { return cover; }
        public String getGood_usage() { return good_usage; }
        public int getGood_type() { return good_type; }
        public List<String> getGood_key() { return good_key; }
        public String getUser_name() { return user_name; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
        public String getService_qq() { return service_qq; }
    }
}
