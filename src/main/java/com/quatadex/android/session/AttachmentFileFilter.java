package com.quatadex.android.session;

import java.io.File;
import java.io.FileFilter;

/**
 * 选出会话目录中属于某个报告日期的截图文件：screenshot_<序号>_<日期>[.扩展名]。
 */
class AttachmentFileFilter implements FileFilter {
    private final SessionStorage storage;
    private final String date;

    AttachmentFileFilter(SessionStorage storage, String date) {
        this.storage = storage;
        this.date = date;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String[] parts = base.split("_");
        return parts.length == 3 && parts[0].equals("screenshot") && parts[2].equals(date);
    }
}
