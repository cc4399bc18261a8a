package com.brilanex.bean;

/**
 * 在售小号详情（transaction/findTransactionInfo）：plat 为 "android" 或 "h5"，game_id 对 h5 为游戏缩写。
 */
public class SellDetailBean {
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String game_id;
        private String game_name;
        private String game_type_name;
        private String game_server;
        private String xiaohao;
        private String title;
        private String describe;
        private String sellmoney;
        private String pay_num;
        private String time;
        private String path;
        private String icon;
        private String plat;

        public String getId() { return id; }
        public String getGame_id() { return game_id; }
        public String getGame_name() { return game_name; }
        public String getGame_type_name() { return game_type_name; }
        public String getGame_server() { return game_server; }
        public String getXiaohao() { return xiaohao; }
        public String getTitle() { return title; }
        public String getDescribe() { return describe; }
        public String getSellmoney() { return sellmoney; }
        public String getPay_num() { return pay_num; }
        public String getTime() { return time; }
        public String getPath() { return path; }
        public String getIcon() { return icon; }
        public String getPlat() { return plat; }
    }
}
