package com.brilanex.bean.VipSysBean;

import java.util.List;

/**
 * 各 VIP 等级的生日礼券（Gson 解析）；tickets 为"数量+券码"串，如 "001B003D"。
 */
public class VipBirthdayTicketsBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int level;
        private List<String> tickets;

        public int getLevel() {
            return level;
        }

        public List<String> getTickets() {
            return tickets;
        }
    }
}
