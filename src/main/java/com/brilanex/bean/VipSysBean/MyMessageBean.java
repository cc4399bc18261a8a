package com.brilanex.bean.VipSysBean;

import java.util.List;

/**
 * 我的消息列表（Gson 解析）：data.num 为未读数，data.message 为消息行，r_id 为 "0" 表示未读。
 */
public class MyMessageBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int num;
        private List<MessageBean> message;

        public int getNum() { return num; }
        public List<MessageBean> getMessage() { return message; }

        public static class MessageBean {
            private String id;
            private String title;
            private String content;
            private String time;
            private String r_id;
            private String plat;
            private String jump_game_id;
            private String tag;
            private String category;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getTime() { return time; }
            public String getR_id() { return r_id; }
            public String getPlat() { return plat; }
            public String getJump_game_id() { return jump_game_id; }
            public String getTag() { return tag; }
            public String getCategory() { return category; }
        }
    }
}
