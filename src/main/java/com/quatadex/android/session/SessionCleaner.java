package com.quatadex.android.session;

import android.content.Context;
import android.text.TextUtils;

import com.quatadex.android.log.Logger;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SessionCleaner {

    final static String TAG = SessionCleaner.class.getSimpleName();

    final ThreadFactory threadFactory = new CleanerThreadFactory(this);
    /**
     * A single-thread executor runs deletions one at a time, in the order they were enqueued.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor(threadFactory);
    private final Context context;

    public SessionCleaner(Context context) {
        this.context = context;
    }

    public void scheduleDeletion(String sessionDirName) {
        // A null or empty name is ignored, so the sessions root itself is never handed over for
        // deletion.
        if (TextUtils.isEmpty(sessionDirName)) {
            return;
        }
        File sessionDir = new File(SessionStorage.getSessionsDirectory(context), sessionDirName);
        // open creates the directory if it does not exist.
        final SessionStorage storage = SessionStorage.open(context, sessionDir);
        Logger.debug(TAG, "Enqueuing " + sessionDirName + " for deletion");
        executor.execute(new SessionDeletionTask(this, storage));
    }
}
