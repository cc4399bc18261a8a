package com.brilanex.bean.campagin;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 我邀请的玩家列表：ten_vocher / pay_hundred 为 "1" 表示满减券 / 十积分已发放。
 */
public class InviteListBean {
    @Expose
    private int status;
    @Expose
    private Object return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public Object getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String be_user_id;
        private String account;
        private String register_time;
        private String ten_vocher;
        private String pay_hundred;

        public String getBe_user_id() { return be_user_id; }
        public String getAccount() { return account; }
        public String getRegister_time() { return register_time; }
        public String getTen_vocher() { return ten_vocher; }
        public String getPay_hundred() { return pay_hundred; }
    }
}
