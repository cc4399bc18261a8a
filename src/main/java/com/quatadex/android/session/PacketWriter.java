package com.quatadex.android.session;

import com.quatadex.android.log.Logger;
import com.quatadex.android.util.TimeUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Facility that provides packet writing API for session.<br/>
 * Handles packet rotation by packet file size. Has a possibility to force current packet rotation via
 * {@link #closePacket()} method.
 *
 */
public class PacketWriter {

    /**
     * A limit of packet file size. When exceeded, packet is rotated.
     */
    private static final int PACKET_MAX_SIZE = 800 * 1024;
    private static final String TAG = PacketWriter.class.getSimpleName();
    /**
     * Packet file currently being written to
     */
    private File currentPacket = null;

    private File directory;

    /**
     * Current writer instance
     */
    private OutputStreamWriter writer = null;

    /**
     * Amount of bytes written in the current packet
     */
    private long bytesWritten = 0;

    /**
     * Object used for synchronization
     */
    private final Object lock = new Object();

    /**
     * Constructs {@code PacketWriter} instance with given packet output directory
     *
     * @param directory - directory where the packets are written to as files before being sent to backend
     */
    public PacketWriter(File directory) {
        this.directory = directory;
        Logger.debug(TAG, "Set directory to " + this.directory);
    }

    /**
     * Writes a message to current packet file
     *
     * @param message Message text to write
     * @return amount of bytes written to the current packet so far, or {@code -1} on failure
     */
    private long writeMessage(String message) {
        boolean error = false;

        // A packet is opened only when none is writable. If opening fails, the message is dropped
        // and -1 is returned.
        if (isWritable() || (openNewPacket() != null)) {
            try {
                writer.write(message);
                // Every message is followed by a comma, so a packet holds comma-separated entries
                // ending in a comma.
                writer.write(",");
                // Flushing after each message puts the data in the file even if the packet is
                // never closed.
                writer.flush();
                // This counts chars, not encoded bytes: a 10-char message adds 11 with its comma.
                long numBytesWritten = message.length() + 1;
                bytesWritten += numBytesWritten;
                Logger.debug(TAG, "Written " + numBytesWritten + " byte(s) to " + currentPacket);
            } catch (IOException e) {
                error = true;
                Logger.error(TAG, "Could not write message to packet " + currentPacket);
            }
        } else {
            error = true;
            Logger.error(TAG, "Couldn't open new file to write message to");
        }
        return error ? -1 : bytesWritten;
    }

    /**
     * Returns {@code true} if active data packet is available and writable.
     *
     * @return {@code true} if active data packet is available and writable.
     */
    private boolean isWritable() {
        // A packet that has been removed or made read-only counts as absent, so the next write
        // opens a fresh one.
        return (directory != null) && (currentPacket != null) && currentPacket.canWrite();
    }

    /**
     * Closes currently open packet file and opens another one with name {@code messages_timestamp}
     * for writing. Updates {@link #currentPacket}, {@link #writer} and resets {@link #bytesWritten}.
     *
     * @return newly opened packet file, or {@code null}, if it could not be opened.
     */
    private File openNewPacket() {

        // The open packet is closed before a new one replaces it. closePacket locks again, which
        // nests because callers already hold the lock.
        if (currentPacket != null) {
            closePacket();
        }
        if (directory == null) {
            return null;
        }
        // If a file with this timestamped name already exists, createNewFile returns false and no
        // packet is opened.
        File packet = new File(directory, "messages_" + TimeUtils.timestamp());
        try {
            if (packet.createNewFile()) {
                currentPacket = packet;
                writer = new FileWriter(currentPacket, false);
                bytesWritten = 0;
                return packet;
            } else {
                Logger.warn(TAG, "Failed to 'touch' the new packet file " + packet);
            }
        } catch (IOException e) {
            Logger.error(TAG, "Could not open messages file for writing.");
        }
        return null;
    }

    /**
     * Rotates packet if it occupies more than {@code PACKET_MAX_SIZE} bytes.
     *
     * @return closed packet file, or {@code null}, if rotation wasn't necessary
     */
    private File rotateIfNeeded() {
        File packet = null;
        // The limit is 800 * 1024 = 819200 and is checked before the new message is added. A
        // packet at 819199 still takes a 5000-char message, so it can exceed the limit by one
        // message.
        if (isWritable() && (bytesWritten >= PACKET_MAX_SIZE)) {
            Logger.debug(TAG, "Rotating packet " + currentPacket);
            // The closed packet is returned so the caller can send it; later messages go to the
            // new packet.
            packet = closePacket();
            openNewPacket();
        }
        return packet;
    }

    /**
     * Closes current packet file and resets writer and related internal state.
     *
     * @return closed packet file, or {@code null} if no file was open yet.
     */
    public File closePacket() {
        // Java monitors are reentrant, so this also works when called from addMessage while the
        // lock is held.
        synchronized (lock) {
            File packet = currentPacket;
            if (packet == null) {
                return null;
            }
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException e) {
                Logger.warn(TAG, "Could not correctly close FileWriter for packet " + packet);
            }
            currentPacket = null;
            writer = null;
            bytesWritten = 0;
            Logger.debug(TAG, "Closed packet " + packet.getName());
            return packet;
        }
    }

    /**
     * Adds message to current packet, synchronization-wise.
     * Rotates the packet first if it is full, then writes the message.
     *
     * @param message - message to write to the current packet
     * @return Closed packet if rotation occurred.
     */
    public File addMessage(String message) {
        synchronized (lock) {
            // Rotating before writing means the returned packet is complete and the new message
            // starts the next one. Write failures are not reported here.
            File fileToFlush = rotateIfNeeded();
            writeMessage(message);
            return fileToFlush;
        }
    }

}
