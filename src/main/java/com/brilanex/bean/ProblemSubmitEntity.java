package com.brilanex.bean;

/**
 * 问题反馈上传的返回：status 为 -1 表示失败，data.failure 为上传失败的图片数。
 */
public class ProblemSubmitEntity {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int success;
        private int failure;

        public int getSuccess() { return success; }
        public int getFailure() { return failure; }
    }
}
