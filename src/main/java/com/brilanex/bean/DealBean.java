package com.brilanex.bean;

import java.util.List;

/**
 * 交易列表（transaction/sell）：每行一个在售小号，path 为逗号分隔的截图路径，time 为秒级时间戳。
 */
public class DealBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private String game_name;
        private String sellmoney;
        private String time;
        private String path;
        private String primary_dahao;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getGame_name() { return game_name; }
        public String getSellmoney() { return sellmoney; }
        public String getTime() { return time; }
        public String getPath() { return path; }
        public String getPrimary_dahao() { return primary_dahao; }
    }
}
