package com.quatadex.android.session;

import java.io.File;
import java.io.FileFilter;

/**
 * 会话根目录下的会话目录（每个会话一个子目录，以会话 key 命名）。
 */
class SessionDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory() && !file.getName().startsWith(".");
    }
}
