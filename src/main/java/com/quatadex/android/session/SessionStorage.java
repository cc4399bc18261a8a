package com.quatadex.android.session;

import android.content.Context;
import android.text.TextUtils;

import com.quatadex.android.common.SessionInfo;
import com.quatadex.android.log.Logger;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.Report;
import com.quatadex.android.session.upload.PacketSender;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides abstraction over session persistent storage
 *
 */
public class SessionStorage {

    private static final String TAG = SessionStorage.class.getSimpleName();
    PacketWriter writer;
    /**
     * The clock starts at construction, so the first time-based upload comes at least a minute
     * after the storage is created.
     */
    long lastUploadTime = System.currentTimeMillis();
    PacketSender sender;
    private File directory = null;


    private SessionStorage(final Context context) {
        sender = new PacketSender(context, SessionStorage.this);
    }

    public static SessionStorage create(Context context, SessionInfo info) {
        Logger.debug(TAG, "Creating storage object for new session " + info.getKey());
        SessionStorage storage = new SessionStorage(context);
        // The directory is named after the key. renameSession then runs changeKey with that same
        // key, which also creates the writer again, and stores the info in the directory.
        storage.initDirectory(new File(getSessionsDirectory(context), info.getKey()));
        storage.renameSession(info);
        return storage;
    }

    public static SessionStorage open(Context context, File directory) {
        SessionStorage storage = new SessionStorage(context);
        Logger.debug(TAG, "Creating storage object for stored session " + directory);
        storage.initDirectory(directory);
        return storage;
    }

    public static File getSessionsDirectory(Context context) {
        return new File(context.getFilesDir(), "QuataDex_sessions");
    }


    /**
     * Change current session key; if fails, leave old key.
     *
     * @param key - new key that the session needs to be changed to.
     */
    private void changeKey(String key) {
        if (TextUtils.isEmpty(key)) {
            Logger.error(TAG, "Cannot change session key to empty one");
            return;
        }
        Logger.debug(TAG, "Changing session key to " + key);
        if (directory != null) {
            // The new directory is a sibling of the old one. On failure the old directory and name
            // stay in use.
            File renamed = new File(directory.getParentFile(), key);
            if (directory.renameTo(renamed)) {
                directory = renamed;
            } else {
                Logger.error(TAG, "Could not rename storage directory for session with (new) key=" + key);
            }
        }
        // The directory is already set, so this only makes sure it exists and puts in a new
        // PacketWriter for it.
        initDirectory(directory);
        Logger.debug(TAG, "QaSession key changed to " + key);

    }

    /**
     * Lists all session directories in the sessions root directory
     *
     * @param context - {@link Context}
     * @return array of {@code File}s for each session; empty array if session root directory is empty
     */
    public static File[] listSessionDirs(Context context) {
        File[] foundItems = getSessionsDirectory(context).listFiles(new SessionDirFilter());
        // listFiles returns null when the root is missing or unreadable; that becomes an empty
        // array.
        return foundItems == null ? new File[0] : foundItems;
    }

    private void initDirectory(File directory) {
        // The directory is set only the first time. Later calls keep the current one and just
        // recheck it and replace the writer.
        if (this.directory == null) {
            this.directory = directory;
        }
        if (!this.directory.exists()) {
            if (!this.directory.mkdirs()) {
                Logger.error(TAG, "Failed to create storage directory " + this.directory.getAbsolutePath());
            } else {
                Logger.debug(TAG, "Created storage directory " + this.directory.getAbsolutePath());
            }
        }
        writer = new PacketWriter(this.directory);
    }

    public static String[] listSessionNames(final Context context) {
        String[] names = getSessionsDirectory(context).list(new SessionNameFilter());
        return names == null ? new String[0] : names;
    }

    /**
     * Removes the packet equal to {@code lastPacket}.
     * If {@code lastPacket} is {@code null}, all packets are erased.
     *
     * @param lastPacket - packet file to delete.
     *                   To wipe all packets, use {@link #discardAllPackets()}
     */
    private void deletePackets(File lastPacket) {
        Logger.info(TAG, "Discarding packets from " + directory + " (packet " + lastPacket + ")");
        for (File p : listPackets()) {
            // A null argument matches every packet.
            if (lastPacket == null || p.equals(lastPacket)) {
                if (!p.delete()) {
                    Logger.warn(TAG, "Failed to delete packet " + p.getName());
                }
            }
        }
    }

    public SessionInfo readInfo() {
        final File file = new File(directory, "session_info");
        SessionInfo info = SessionInfo.read(file);
        return info;
    }

    public List loadAttachments(final String date) {
        List attachments = new ArrayList<>();

        if (directory != null) {
            for (File f : directory
                    .listFiles(new AttachmentFileFilter(this, date))) {
                // Only names that pass fromScreenshotFile are kept; each overlay comes in with its
                // screenshot, not as an entry of its own.
                Attachment attachment = Attachment.fromScreenshotFile(f);
                if (attachment.hasScreenshot()) {
                    attachments.add(attachment);
                }
            }
        }
        return attachments;
    }

    public void renameSession(SessionInfo sessionInfo) {
        changeKey(sessionInfo.getKey());
        sessionInfo.write(new File(directory, "session_info"));
    }


    public void submitReport(Report report) {
        String message;
        if (report instanceof IssueReport) {
            IssueReport r = (IssueReport) report;
            message = r.toJson().toString();
            // Attachments are moved into the session directory, renamed by list position and
            // report date, before the message is written.
            moveAttachments(r.getDate(), r.getAttachments());
        } else {
            message = report.toJson().toString();
        }

        final File packetToSend = writer.addMessage(message);
        final long currentTime = System.currentTimeMillis();
        // 60 * 1000 = 60000 ms, that is one minute since the last upload.
        boolean stillingFor1Minute = (currentTime - lastUploadTime) >= 60 * 1000;
        // Upload when rotation closed a packet, a minute has passed, or the report is an issue.
        if (packetToSend != null || stillingFor1Minute || report.isIssue()) {
            Logger.debug(TAG, "Issue or more than " + Long.toString(60) + " secs since last upload");

            lastUploadTime = currentTime;
            // sendPackets lists the packets, which closes the current one, so the message just
            // written is sent too.
            sendPackets(report);
        }
    }

    public void discardPackets(File packetToDiscard) {
        deletePackets(packetToDiscard);
    }

    public void moveAttachments(String date, List attachments) {
        // The index is the list position, so names run screenshot_0_date, screenshot_1_date, and
        // so on.
        for (int i = 0; i < attachments.size(); i++) {
            Attachment attachment = (Attachment) attachments.get(i);
            attachment.moveTo(directory, i, date);
        }
    }

    public void sendPackets(Report report) {
        final File[] packets = listPackets();
        Logger.info(TAG, "Flushing " + packets.length + " packet(s) from " + directory);
        for (File packet : packets) {
            sender.send(packet, report);
        }
    }

    /**
     * Moves session directory into {@code targetDir}.
     *
     * @param targetDir - location to move existing directory to
     * @return {@code true} if this directory existed and was moved successfully
     */
    public boolean moveSessionTo(File targetDir) {
        if (!exists()) {
            Logger.warn(TAG, "Moving nonexistent directory " + directory);
            return false;
        }
        File newDir = new File(targetDir, directory.getName());

        // The directory field changes only if the rename succeeds.
        boolean moved = directory.renameTo(newDir);
        if (moved) {
            directory = newDir;
        }
        return moved;
    }


    /**
     * List all session packets, which are files containing messages (log entries in JSON format)
     *
     * @return sorted packet files, or empty array
     */
    public File[] listPackets() {
        // Closing the open packet first means it is complete and included in the list; the next
        // message opens a new packet.
        writer.closePacket();
        if (directory == null) {
            return new File[0];
        }
        File[] items = directory.listFiles(new PacketFileFilter(this));
        if (items == null) {
            return new File[0];
        } else {
            Arrays.sort(items, new PacketComparator(this));
            return items;
        }
    }

    public void discardAllPackets() {
        deletePackets(null);
    }

    public boolean exists() {
        return directory != null && directory.exists() && directory.isDirectory();
    }

    /**
     * Flush packets of this session to backend
     */
    public void flushAllPackets() {
        final File[] packets = listPackets();
        Logger.info(TAG, "Flushing " + packets.length + " packet(s) from " + directory);
        for (File packet : packets) {
            sender.send(packet, null);
        }

    }

    /**
     * Erases session contents if there are no packets in it
     *
     * @return {@code true} if current session was successfully deleted, otherwise {@code false}.
     */
    public boolean deleteSession() {
        String errorTail = "";
        if (!exists()) {
            errorTail = "Cleaning up nonexistent directory ";
        } else if (listPackets().length > 0) {
            errorTail = "Attempted to clean up non-empty session directory ";
        } else {
            // Only top-level entries are deleted. If a subdirectory is left, directory.delete()
            // fails because the directory is not empty.
            File[] contents = directory.listFiles();
            for (File file : contents) {
                final boolean result = file.delete();
                Logger.info(TAG, "Deleting file " + file  + " resulted with: " + result);
            }
            if (directory.delete()) {
                Logger.warn(TAG, "Cleaned up session in " + directory);
                // After this, exists() returns false.
                directory = null;
                return true;
            } else {
                errorTail = "Error while deleting session in ";
            }
        }
        Logger.warn(TAG, errorTail + directory);
        return false;
    }
}
