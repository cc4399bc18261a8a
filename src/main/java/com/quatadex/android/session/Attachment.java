package com.quatadex.android.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatadex.android.log.Logger;
import com.quatadex.android.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A class that represents an attachment related to an issue report.
 * It keeps a pair of files, one being screenshot and another overlay.
 * This class provides convenience methods such as building issue attachment filename for issue report
 *
 */
public class Attachment {

    private static final String TAG = Attachment.class.getSimpleName();

    private File screenshot;

    private File overlay;

    private Attachment() {

    }

    public Attachment(File screenshot, File overlay) {
        this.screenshot = screenshot;
        this.overlay = overlay;

    }

    /**
     * Builds {@code Attachment} object from given screenshot {@link File}.
     * If the file corresponding to the overlay image is found, it is added to the attachment.
     * Normally that should be named 'overlay_'+X+'_'+Y,
     * where (X+'_'+Y) is the name of the screenshot file excluding the 'screenshot_' prefix
     *
     * @param file screenshot file
     * @return attachment instance
     */
    public static Attachment fromScreenshotFile(File file) {
        String logText;
        // Default result has neither file, so a rejected name gives an attachment whose
        // hasScreenshot() is false. This method never returns null.
        Attachment out = new Attachment();

        if (file.isDirectory()) {
            logText = "File " + file + " is a directory";
        } else {
            // The name must split into exactly three parts on '_'. For example,
            // "screenshot_3_1400.png" gives ["screenshot", "3", "1400.png"]. Any extra underscore
            // rejects the file.
            String[] nameParts = file.getName().split("_");
            if (nameParts.length != 3) {
                logText = "Not valid file name " + file.getName();
            } else {
                if (!nameParts[0].equals("screenshot")) {
                    logText = "File " + file + " is not a screenshot";
                } else {
                    // The extension stays on the last part, so the example above looks for
                    // "overlay_3_1400.png" next to the screenshot.
                    String overlayFileName = "overlay_" + nameParts[1] + "_" + nameParts[2];
                    File overlayFile = new File(file.getParentFile(), overlayFileName);
                    // The overlay is optional. If it is missing, or a directory has that name, the
                    // overlay stays null.
                    out = new Attachment(file,
                            overlayFile.exists() && overlayFile.isFile() ? overlayFile : null);
                    logText = "From " + file + " got " + out;
                }
            }
        }
        Logger.info(TAG, logText);
        return out;
    }


    /**
     * Build file name for an attachment file
     *
     * @param file   file which name is being formatted
     * @param prefix prefix for the file name
     * @param index  attachment index
     * @param date   date
     * @return formatted name
     */
    public static String buildFileName(File file, String prefix, int index, String date) {

        // No separator is put before the extension from FileUtils.getExtension. For example,
        // prefix "screenshot", index 2 and date D give "screenshot_2_D" followed by that
        // extension.
        return prefix + "_" + index + "_" + date + FileUtils.getExtension(file.getName());
    }

    /**
     * Moves an attachment to the specified directory.<br/>
     *
     * @param file file that needs to be moved to the new directory
     * @param to   the directory to move the attachment to
     * @param type screenshot/overlay
     * @param idx  attachment index
     * @param date date used in the new file name
     */
    private void moveFile(File file, File to, String type, int idx, String date) {
        String logMessage = null;
        // A null file (no overlay) is a no-op, so moveTo works for screenshot-only attachments.
        if (file == null) {
            return;
        }
        String fname = buildFileName(file, type, idx, date);
        File newLocationFile = new File(to, fname);
        if (!file.exists()) {
            logMessage = "File " + file + " does not exist";
        } else if (newLocationFile.exists()) {
            logMessage = "File " + newLocationFile + " already exists";
        } else if (!file.renameTo(newLocationFile)) {
            logMessage = "Failed to move attachment file from " + file
                    + " to " + newLocationFile.getAbsolutePath();
        }
        if (logMessage != null) {
            Logger.error(TAG, logMessage);
        }
    }

    /**
     * Saves the {@code Bitmap} into the specified {@code File}.
     *
     * @param bitmap    what we want to save to the file
     * @param outputFile where the bitmap is written into
     * @return {@code true} if the screenshot is successfully saved. {@code false} if it fails.
     */
    private boolean saveBitmap(Bitmap bitmap, File outputFile) {
        boolean result;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            // The stream is closed on both paths, and a failed close does not change the result.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Combines screenshot and overlay images
     *
     * @return merged bitmap
     */
    private Bitmap mergeImages() {
        Bitmap baseImageBitmap = BitmapFactory.decodeFile(screenshot.getAbsolutePath());
        // Decoded bitmaps are immutable, and a Canvas needs a mutable bitmap, so the screenshot is
        // copied as ARGB_8888 first.
        Bitmap mergedBitmap = baseImageBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap overlayImageBitmap = BitmapFactory.decodeFile(overlay.getAbsolutePath());

        Canvas c = new Canvas(mergedBitmap);
        // The overlay is drawn unscaled at the top-left, so it lines up only if it has the
        // screenshot's size.
        c.drawBitmap(overlayImageBitmap, 0, 0, new Paint());

        // The source bitmaps are released once drawn; the merged copy keeps its own pixels.
        baseImageBitmap.recycle();
        overlayImageBitmap.recycle();
        return mergedBitmap;
    }

    public File getScreenshot() {
        return screenshot;
    }

    /**
     * Both files get the same index and date, so the renamed pair still match by name.
     */
    public void moveTo(File outDir, int idx, String date) {
        moveFile(screenshot, outDir, "screenshot", idx, date);
        moveFile(overlay, outDir, "overlay", idx, date);
    }

    /**
     * A null file counts as deleted, so the result is true only when every present file was
     * removed.
     */
    public boolean delete() {

        boolean deletedScreenshot = true;
        boolean deletedOverlay = true;
        if (screenshot != null) {

            deletedScreenshot = screenshot.delete();
        }
        if (overlay != null) {
            deletedOverlay = overlay.delete();
        }
        return deletedScreenshot && deletedOverlay;
    }

    public boolean hasOverlay() {
        return overlay != null;

    }

    /**
     * Overwrites the screenshot file with the merged image and leaves the overlay file as is.
     * Returns false when there is no overlay.
     */
    public boolean saveMerged() {
        if (!hasOverlay()) {
            return false;
        }
        return saveBitmap(mergeImages(), getScreenshot());
    }


    public boolean hasScreenshot() {
        return screenshot != null;
    }

    @Override
    public String toString() {
        return "Attachment{"
                + "screenshot=" + screenshot
                + ", overlay=" + overlay
                + '}';
    }
}
