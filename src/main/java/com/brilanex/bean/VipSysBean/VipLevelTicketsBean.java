package com.brilanex.bean.VipSysBean;

import java.util.List;

/**
 * 各 VIP 等级的升级礼券与所需成长值（Gson 解析）；tickets 为"数量+券码"串，如 "001B003D"。
 */
public class VipLevelTicketsBean {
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
        private int experience;
        private List<String> tickets;

        public int getLevel() {
            return level;
        }

        public int getExperience() {
            return experience;
        }

        public List<String> getTickets() {
            return tickets;
        }
    }
}
