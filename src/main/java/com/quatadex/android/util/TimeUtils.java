package com.quatadex.android.util;

/**
 * 时间工具。
 */
public class TimeUtils {
    private static long last;

    /** 毫秒时间戳文本，单调递增（同一毫秒内再次调用顺延 1），可用作按时间排序的唯一文件名。 */
    public static synchronized String timestamp() {
        long now = System.currentTimeMillis();
        last = now > last ? now : last + 1;
        return Long.toString(last);
    }
}
