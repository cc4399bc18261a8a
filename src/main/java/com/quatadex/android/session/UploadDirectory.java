package com.quatadex.android.session;

import com.quatadex.android.log.Logger;

import java.io.File;

/**
 * This class handles the moving of session data to the upload directory
 *
 */
public class UploadDirectory {

    private static final String TAG = UploadDirectory.class.getSimpleName();
    public static boolean enabled = false;

    File directory;


    public boolean isAvailable() {
        // Available only when a directory is set, is a directory and is writable.
        return !(directory == null || !directory.isDirectory() || !directory.canWrite());
    }

    /**
     * @param session that needs to be moved to upload directory.
     * @return {@code true} if the session was successfully moved, otherwise {@code false}.
     */
    public boolean moveSession(Session session) {
        if (!isAvailable()) {
            return false;
        }
        Logger.info(TAG, "Moving session " + session + " to upload directory");
        // The move is a rename. It returns false if the session directory is missing or the rename
        // fails, for example across file systems.
        return session.getStorage().moveSessionTo(directory);
    }

}
