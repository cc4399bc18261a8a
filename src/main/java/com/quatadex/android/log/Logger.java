package com.quatadex.android.log;

import android.util.Log;

/**
 * 问题上报模块的日志，统一加 "QuataDex/" 前缀写入系统日志。
 */
public class Logger {
    private static final String PREFIX = "QuataDex/";

    public static void debug(String tag, String message) {
        Log.d(PREFIX + tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(PREFIX + tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(PREFIX + tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
