package com.weldatra.paysdk.common;

import android.content.Context;

/**
 * 屏幕相关：状态栏高度（系统 dimen status_bar_height，取不到时按 25dp 估算）。
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (25 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
