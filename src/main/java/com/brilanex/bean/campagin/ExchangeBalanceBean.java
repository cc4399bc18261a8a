package com.brilanex.bean.campagin;

import com.google.gson.annotations.Expose;

/**
 * 活动积分兑换平台币的返回：status "1" 且 return_code "SUCCESS" 为成功，data 为兑换后的积分与余额。
 */
public class ExchangeBalanceBean {
    @Expose
    private String status;
    @Expose
    private String return_code;
    private DataBean data;

    public String getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String prev_activity_point;
        private String prev_balance;

        public String getPrev_activity_point() { return prev_activity_point; }
        public String getPrev_balance() { return prev_balance; }
    }
}
