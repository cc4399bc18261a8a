package com.brilanex.bean;

/**
 * 礼包详情（Gson 解析）：status 为 1 时 data 有效，否则 return_code 为提示。
 */
public class GiftDetBean {
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public DataBean getData() {
        return data;
    }

    /** 礼包：名称、图标、剩余数量、截止时间（秒，"0" 为永久）、内容与使用说明 */
    public static class DataBean {
        private String giftbag_name;
        private String icon;
        private String num;
        private String end_time;
        private String desribe;
        private String digest;

        public String getGiftbag_name() { return giftbag_name; }
        public String getIcon() { return icon; }
        public String getNum() { return num; }
        public String getEnd_time() { return end_time; }
        public String getDesribe() { return desribe; }
        public String getDigest() { return digest; }
    }
}
