package com.brilanex.bean;

import java.util.List;

/**
 * 人工客服联系方式（Service/getCustomerInfo）：type 为 wx / qq / group / tel，info 为号码。
 */
public class CustomerInfoBean {
    private int status;
    private String return_code;
    private List<Data> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<Data> getData() { return data; }

    public static class Data {
        private String type;
        private String info;

        public String getType() { return type; }
        public String getInfo() { return info; }

        @Override
        public String toString() {
            return type + ":" + info;
        }
    }
}
