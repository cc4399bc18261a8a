/*
 * Lazily builds one shared xUtils DaoConfig for the app database and hands it to x.getDb, so after
 * the first call every getDb uses the same name, directory and version. Any version difference
 * seen by the upgrade listener drops the whole database rather than migrating rows.
 */
package com.brilanex.Tools;

import org.xutils.DbManager;
import org.xutils.x;

import com.weldatra.paysdk.common.Logger;

public class DbHelper {
    static DbManager.DaoConfig daoConfig;
    public static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig ==null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("mengchuang.db")
                    .setDbDir(StorageUtils.getDatabaseDir())
                    .setDbVersion(16)//数据库版本改变 自动删除之前的数据库重新建立
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            Logger.d("DBUtils","oldVersion="+oldVersion+"**********newVersion="+newVersion);
                            if (oldVersion != newVersion) {
                                try {
                                    // All tables and their rows are discarded here; an exception
                                    // is only printed and the callback returns normally.
                                    db.dropDb();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
