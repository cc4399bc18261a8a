package com.brilanex.bean;

import java.util.List;

/**
 * 小号管理（手游，game/getExtendAccountGgame）：每个游戏一张卡片（名称、图标 url）及其下的小号（账号、创建时间）。
 */
public class XiaohaoManageBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String game_id;
        private String game_name;
        private String url;
        private List<SmallAccountBean> small_account;

        public String getGame_id() { return game_id; }
        public String getGame_name() { return game_name; }
        public String getUrl() { return url; }
        public List<SmallAccountBean> getSmall_account() { return small_account; }

        public static class SmallAccountBean {
            private String account;
            private String addtime;

            public String getAccount() { return account; }
            public String getAddtime() { return addtime; }
        }
    }
}
