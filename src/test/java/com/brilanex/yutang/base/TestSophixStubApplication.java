package com.brilanex.yutang.base;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Robolectric's test stand-in for the manifest's application (it picks "Test" + the application's name):
 * xUtils' x.Ext.init keeps the first Application it is given for the whole JVM, and DbHelper its DaoConfig
 * (the database under that first app's files; DownloadManager keeps that database and the rows of earlier
 * screens as listeners), and the HTTP cache keeps its first directory, so later tests would reach an earlier
 * test's app, data and cached replies (the reply cache's database too), and FileProvider its first app's paths.
 * All are cleared here before the application starts as it does on a device.
 */
public class TestSophixStubApplication extends SophixStubApplication {
    /** The Sophix stand-in reads the entry from the running class's own nested classes. */
    @com.taobao.sophix.SophixEntry(BaseApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            clear(org.xutils.x.Ext.class, "app");
            clear(com.brilanex.Tools.DbHelper.class, "daoConfig");
            clear(com.brilanex.yutang.manager.DownloadManager.class, "db");
            for (String f : new String[]{"observers", "progressListeners", "downloadInfos"}) empty(com.brilanex.yutang.manager.DownloadManager.class, f);
            empty(org.xutils.cache.LruDiskCache.class, "DISK_CACHE_MAP");
            empty(org.xutils.db.DbManagerImpl.class, "DAO_MAP");
            empty(androidx.core.content.FileProvider.class, "sCache");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }

    private static void empty(Class<?> c, String field) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        Object v = f.get(null);
        if (v instanceof java.util.Collection) ((java.util.Collection<?>) v).clear();
        else ((java.util.Map<?, ?>) v).clear();
    }

    private static void clear(Class<?> c, String field) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
