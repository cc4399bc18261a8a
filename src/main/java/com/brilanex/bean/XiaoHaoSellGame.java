package com.brilanex.bean;

import java.util.List;

/**
 * 小号玩过、可挂售的游戏（transaction/getDependGame）；status 为 "-1" 表示没有。gname 为游戏 id / 缩写。
 */
public class XiaoHaoSellGame {
    private String status;
    private String return_code;
    private List<DataBean> data;

    public String getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String game_name;
        private String gname;
        private String icon;

        public String getGame_name() { return game_name; }
        public String getGname() { return gname; }
        public String getIcon() { return icon; }
    }
}
