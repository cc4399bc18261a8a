package com.brilanex.bean;

/**
 * 用户信息（Gson 解析 user/get_user_info 的返回）：平台币余额、生日、VIP 经验值
 */
public class UserInfoBean {
    @com.google.gson.annotations.Expose
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String birthday;
        private int experience;

        public String getBalance() {
            return balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getExperience() {
            return experience;
        }
    }
}
