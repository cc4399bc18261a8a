package com.brilanex.bean.VipSysBean;

import java.util.List;

/**
 * 我的 VIP 代金券（Gson 解析）：未使用 / 已使用 / 历史三组，每组分等级券和生日券；type 为券码，time 为时间。
 */
public class MyVipVoucherBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /** 一张券 */
    public static class Ticket {
        private String type;
        private String time;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }
    }

    public static class DataBean {
        private NotUsedBean not_used;
        private UsedBean used;
        private HistoryBean history;

        public NotUsedBean getNot_used() {
            return not_used;
        }

        public UsedBean getUsed() {
            return used;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public static class NotUsedBean {
            private List<VipTichetsBean> vip_tichets;
            private List<BirthdayVipTichetsBean> birthday_vip_tichets;

            public List<VipTichetsBean> getVip_tichets() { return vip_tichets; }
            public List<BirthdayVipTichetsBean> getBirthday_vip_tichets() { return birthday_vip_tichets; }

            public static class VipTichetsBean extends Ticket { }
            public static class BirthdayVipTichetsBean extends Ticket { }
        }

        public static class UsedBean {
            private List<VipTichetsBeanX> vip_tichets;
            private List<BirthdayVipTichetsBeanX> birthday_vip_tichets;

            public List<VipTichetsBeanX> getVip_tichets() { return vip_tichets; }
            public List<BirthdayVipTichetsBeanX> getBirthday_vip_tichets() { return birthday_vip_tichets; }

            public static class VipTichetsBeanX extends Ticket { }
            public static class BirthdayVipTichetsBeanX extends Ticket { }
        }

        public static class HistoryBean {
            private List<VipTichetsBeanXX> vip_tichets;
            private List<BirthdayVipTichetsBeanXX> birthday_vip_tichets;

            public List<VipTichetsBeanXX> getVip_tichets() { return vip_tichets; }
            public List<BirthdayVipTichetsBeanXX> getBirthday_vip_tichets() { return birthday_vip_tichets; }

            public static class VipTichetsBeanXX extends Ticket { }
            public static class BirthdayVipTichetsBeanXX extends Ticket { }
        }
    }
}
