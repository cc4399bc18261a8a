package com.brilanex.bean.campagin;

/**
 * 我的邀请码（getInvitationCode 返回）。
 */
public class InvitationCodeBean {
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String invitation_code;

        public String getInvitation_code() { return invitation_code; }
    }
}
