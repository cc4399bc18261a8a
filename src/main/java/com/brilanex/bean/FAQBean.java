package com.brilanex.bean;

import java.util.List;

/**
 * 常见问题：按分类（title）分组，每组若干问答（zititle 问题，content 回答）。
 */
public class FAQBean {
    private int status;
    private String return_code;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public String getReturn_code() { return return_code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private List<QaBean> qa;

        public String getTitle() { return title; }
        public List<QaBean> getQa() { return qa; }

        public static class QaBean {
            private String zititle;
            private String content;

            public String getZititle() { return zititle; }
            public String getContent() { return content; }
        }
    }
}
