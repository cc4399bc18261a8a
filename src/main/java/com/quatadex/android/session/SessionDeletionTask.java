package com.quatadex.android.session;

import com.quatadex.android.log.Logger;

import java.io.File;

/**
 * 在清理线程上删除一个会话：先把剩余的数据包上传（成功的会被删掉），再删会话目录；
 * 仍有未上传的数据包时目录保留，下次再清理。
 */
class SessionDeletionTask implements Runnable {
    private static final String TAG = SessionDeletionTask.class.getSimpleName();
    private final SessionCleaner cleaner;
    private final SessionStorage storage;

    SessionDeletionTask(SessionCleaner cleaner, SessionStorage storage) {
        this.cleaner = cleaner;
        this.storage = storage;
    }

    @Override
    public void run() {
        for (File packet : storage.listPackets()) {
            storage.sender.sendNow(packet, null);
        }
        if (!storage.deleteSession()) {
            Logger.warn(TAG, "Session kept for a later clean-up");
        }
    }
}
