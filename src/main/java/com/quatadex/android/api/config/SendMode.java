package com.quatadex.android.api.config;

/**
 * 服务端给出的上报方式：ONLINE 实时上传，OFFLINE 只记录在本地，DONT_LOG 不记录，NONE 表示应用被停用。
 */
public enum SendMode {
    ONLINE, OFFLINE, DONT_LOG, NONE;

    static SendMode parse(String value) {
        for (SendMode m : values()) {
            if (m.name().equalsIgnoreCase(value)) {
                return m;
            }
        }
        return ONLINE;
    }
}
