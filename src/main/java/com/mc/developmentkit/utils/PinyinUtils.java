package com.mc.developmentkit.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调、无空格），用 ICU 的 Han-Latin 转换；例如 "北京" 得 "beijing"，非汉字原样保留。
 */
public class PinyinUtils {
    private static PinyinUtils instance;
    private final Transliterator transliterator;

    private PinyinUtils() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized PinyinUtils getInstance() {
        if (instance == null) {
            instance = new PinyinUtils();
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
