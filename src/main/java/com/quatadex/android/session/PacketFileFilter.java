package com.quatadex.android.session;

import java.io.File;
import java.io.FileFilter;

/**
 * 选出会话目录中的数据包文件（PacketWriter 写的 messages_<时间戳>）。
 */
class PacketFileFilter implements FileFilter {
    static final String PREFIX = "messages_";
    private final SessionStorage storage;

    PacketFileFilter(SessionStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().startsWith(PREFIX);
    }
}
