package com.brilanex.bean;

import java.util.List;

/**
 * 某游戏下的小号列表（User/account_manage_android / account_manage_h5）：小号名、所属主账号、最近登录时间与平台。
 */
public class AccountManageBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String username;
        private String main_account;
        private String logintime;
        private String plat;

        public String getUsername() { return username; }
        public String getMain_account() { return main_account; }
        public String getLogintime() { return logintime; }
        public String getPlat() { return plat; }
    }
}
