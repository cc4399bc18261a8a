/*
 * Keeps a static, process-wide map from name strings to live Activity instances so one screen can
 * close another by name. Callers pair register with unregister; finishActivity only calls finish()
 * on the entry whose key equals the name and leaves it in the map.
 */
package com.brilanex.Tools;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 管理Activity的栈
 */
public class ActivityStack {
    private static Map<String, Activity> activities = new HashMap<String, Activity>();

    public static void register(Activity activity, String className) {
        activities.put(className, activity);
    }

    /**
     * 注销注册中的activity类名
     *
     * @param className activity的类名:e.1 com.brilanex.MainActivity
     */
    public static void unregister(String className) {
        activities.remove(className);
    }

    /**
     * 通过类名结束Activity
     *
     * @param className activity的类名:e.1 com.brilanex.MainActivity
     */
    public static void finishActivity(String className) {
        Set<String> keys = activities.keySet();
        if (keys != null) {
            for (String c : keys) {
                if (c.equals(className)) {
                    activities.get(c).finish();
                }
            }
        }
    }

}
