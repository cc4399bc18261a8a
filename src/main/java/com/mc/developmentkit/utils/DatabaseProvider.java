package com.mc.developmentkit.utils;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 用户中心模块自己的 xUtils 数据库（mcsdk.db，存登录用户 UserInfo2），与应用主库分开，
 * 因为两边都有名为 UserInfo 的表。版本变化时重建。
 */
public class DatabaseProvider {
    private static DbManager.DaoConfig daoConfig;

    public static synchronized DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("mcsdk.db")
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            try {
                                db.dropDb();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        return daoConfig;
    }

    public static DbManager getDb() {
        return x.getDb(getDaoConfig());
    }
}
