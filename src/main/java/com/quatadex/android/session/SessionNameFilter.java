package com.quatadex.android.session;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 按名称列会话：只取会话根目录下的子目录名。
 */
class SessionNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.startsWith(".") && new File(dir, name).isDirectory();
    }
}
