package com.brilanex.Tools;

import android.content.Context;
import android.os.Environment;

import org.xutils.x;

import java.io.File;

/**
 * 应用使用的存储目录，目录不存在时创建。
 */
public class StorageUtils {

    /** 应用文件目录（头像等） */
    public static File getDir() {
        return ensure(x.app().getFilesDir());
    }

    /** 下载的安装包目录 */
    public static File getDownloadDir() {
        return external(Environment.DIRECTORY_DOWNLOADS);
    }

    /** 保存图片（二维码等）的目录 */
    public static File getSaveDir() {
        return external(Environment.DIRECTORY_PICTURES);
    }

    /** 数据库目录 */
    public static File getDatabaseDir() {
        return ensure(x.app().getDatabasePath("db").getParentFile());
    }

    private static File external(String type) {
        Context context = x.app();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        return ensure(dir);
    }

    private static File ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
