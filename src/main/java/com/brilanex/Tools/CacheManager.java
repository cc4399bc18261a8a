/*
 * Measures and clears the app's internal cache directory plus, while external storage is mounted,
 * its external cache directory. getCacheSize sums file lengths through the recursive getFolderSize
 * and turns the byte count into a text label with formatSize; clearCache walks both trees with
 * deleteRecursively, which empties each directory before deleting it.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheManager {
    /**
     * 获取当前APP的缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存数据
     */
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteRecursively(new File(dir, aChildren));
                    // The first child that fails to delete ends the walk with false, so later
                    // siblings and every ancestor directory are left in place; a null directory
                    // counts as success.
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        if (dir == null) {
            return true;
        }
        return dir.delete();
    }

    /**
     * 递归的方式计算文件的大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, so those add
            // nothing; a null argument throws inside the try and is caught, so it counts as 0
            // bytes, and any exception returns the partial sum so far.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File aFileList : fileList) {
                    // 如果下面还有文件
                    if (aFileList.isDirectory()) {
                        size = size + getFolderSize(aFileList);
                    } else {
                        size = size + aFileList.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and labels the first unit whose value is under 1024, rounding
     * half-up to two decimals; anything under 1024 bytes gives "0K". Example: 1536 bytes is 1.5
     * KB, printed "1.50K"; 3,145,728 bytes gives "3.00M".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return (result1.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "K");
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return (result2.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "M");
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return (result3.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "G");
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return (result4.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "T");
    }
}
