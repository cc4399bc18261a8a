package com.brilanex.Tools;

import android.app.Application;

import org.xutils.x;

/**
 * Application 启动时的应用内初始化（BaseApplication.onCreate 调用）。
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private Application application;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /** 只初始化一次：关闭 xUtils 调试日志，并预先建立本地数据库配置。 */
    public synchronized void init(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        x.Ext.setDebug(false);
        DbHelper.getDaoConfig();
    }
}
