package com.quatadex.android.util;

/**
 * 文件名工具。
 */
public class FileUtils {

    /** 扩展名（含点），如 "a.png" 得 ".png"；没有扩展名得 ""。 */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot <= 0 ? "" : fileName.substring(dot);
    }
}
