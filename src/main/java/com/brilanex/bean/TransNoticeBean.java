package com.brilanex.bean;

import java.util.List;

/**
 * 交易须知（transaction/getNotice）：买家须知与卖家须知各若干条。
 */
public class TransNoticeBean {
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> buyer;
        private List<String> seller;

        public List<String> getBuyer() { return buyer; }
        public List<String> getSeller() { return seller; }
    }
}
