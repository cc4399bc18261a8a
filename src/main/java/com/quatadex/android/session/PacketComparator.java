package com.quatadex.android.session;

import java.io.File;
import java.util.Comparator;

/**
 * 数据包按写入先后排序：比较 messages_ 之后的时间戳数值，取不到数值时按文件名。
 */
class PacketComparator implements Comparator<File> {
    private final SessionStorage storage;

    PacketComparator(SessionStorage storage) {
        this.storage = storage;
    }

    @Override
    public int compare(File a, File b) {
        long ta = stamp(a);
        long tb = stamp(b);
        if (ta >= 0 && tb >= 0 && ta != tb) {
            return ta < tb ? -1 : 1;
        }
        return a.getName().compareTo(b.getName());
    }

    private static long stamp(File f) {
        String name = f.getName();
        if (!name.startsWith(PacketFileFilter.PREFIX)) {
            return -1;
        }
        try {
            return Long.parseLong(name.substring(PacketFileFilter.PREFIX.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
