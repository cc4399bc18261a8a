package com.brilanex.bean;

import java.util.List;

/**
 * 充值记录（Pay/getPayDetail）：游戏名、支付时间、支付方式 bankid、金额与平台。
 */
public class PayRecordBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String game_name;
        private String pay_time;
        private String bankid;
        private String cost;
        private String plat;

        public String getGame_name() { return game_name; }
        public String getPay_time() { return pay_time; }
        public String getBankid() { return bankid; }
        public String getCost() { return cost; }
        public String getPlat() { return plat; }
    }
}
