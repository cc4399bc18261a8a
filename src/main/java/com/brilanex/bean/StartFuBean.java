package com.brilanex.bean;

/**
 * 开服（区服）信息
 */
public class StartFuBean {
    private String server_id;
    private String time;     //开服时间
    private String qu;       //区服名称
    private String remind;   //"1" 已设提醒

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
