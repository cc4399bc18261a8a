package com.brilanex.bean;

import java.util.List;

/**
 * 全部游戏搜索结果（Game/all_search），path 为图标的相对路径。
 */
public class SearchAllGameBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String game_name;
        private String game_suffix;
        private String game_type_name;
        private String path;

        public String getId() { return id; }
        public String getGame_name() { return game_name; }
        public String getGame_suffix() { return game_suffix; }
        public String getGame_type_name() { return game_type_name; }
        public String getPath() { return path; }
    }
}
