package com.quatadex.android.session;

import java.util.concurrent.ThreadFactory;

/**
 * 会话清理线程：低优先级的后台（daemon）线程，名为 QuataDexCleaner。
 */
class CleanerThreadFactory implements ThreadFactory {
    private final SessionCleaner cleaner;

    CleanerThreadFactory(SessionCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "QuataDexCleaner");
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
