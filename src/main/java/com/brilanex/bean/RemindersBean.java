package com.brilanex.bean;

import java.util.List;

/**
 * 我的开服提醒列表（Gson 解析 Comment/my_reminders）。
 */
public class RemindersBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** 一条开服提醒：游戏、区服与开服时间（秒级时间戳） */
    public static class DataBean {
        private String game_id;
        private String server_id;
        private String server_name;
        private String start_time;
        private String game_name;
        private String game_suffix;
        private String icon;
        private String continue_discount;
        private String sdk_version;
        private String category;
        private String tag;

        public String getGame_id() { return game_id; }
        public String getServer_id() { return server_id; }
        public String getServer_name() { return server_name; }
        public String getStart_time() { return start_time; }
        public String getGame_name() { return game_name; }
        public String getGame_suffix() { return game_suffix; }
        public String getIcon() { return icon; }
        public String getContinue_discount() { return continue_discount; }
        public String getSdk_version() { return sdk_version; }
        public String getCategory() { return category; }
        public String getTag() { return tag; }
    }
}
