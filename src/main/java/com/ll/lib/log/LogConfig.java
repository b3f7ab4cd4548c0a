/*
 * Holds the file-log settings that Logger.init reads, and routes reports outward. uploadCrashLog
 * and uploadLogFiles hand their work to the Uploader when uploading is on. Otherwise a crash
 * report is appended to a file in the folder, and log files are left alone. Setters return the
 * config so it can be built in one chain before init. The developer addresses may be replaced
 * later, and each upload passes whichever were set last.
 */
package com.ll.lib.log;

import com.ll.lib.log.logger.model.DevEmailsModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Settings of the file log: the folder it writes to, whether it writes at all, the lowest level
 * it keeps, and where finished log files and crash reports go. Uploading needs an {@link Uploader}
 * (and is off without one); a crash report that nothing uploads is kept as a file in the folder.
 */
public class LogConfig {

    /**
     * Sends log files and crash reports to the developers (for example by mail to the addresses of
     * {@link DevEmailsModel}).
     */
    public interface Uploader {
        void uploadCrashLog(String id, String body, DevEmailsModel devEmails);

        void uploadLogFiles(String id, String[] paths, DevEmailsModel devEmails);
    }

    private final String directory;
    private boolean writeEnabled = true;
    private boolean uploadEnabled;
    private int fileLevel;
    private Uploader uploader;
    /**
     * Volatile because Logger.setDevEmails may replace it while an upload reads it. It is null
     * until set and is passed to the Uploader as is.
     */
    private volatile DevEmailsModel devEmails;

    public LogConfig(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }

    public boolean isWriteEnabled() {
        return writeEnabled;
    }

    public LogConfig setWriteEnabled(boolean writeEnabled) {
        this.writeEnabled = writeEnabled;
        return this;
    }

    /**
     * Lowest android.util.Log priority written to the file; 0 keeps everything.
     */
    public int getFileLevel() {
        return fileLevel;
    }

    public LogConfig setFileLevel(int fileLevel) {
        this.fileLevel = fileLevel;
        return this;
    }

    public LogConfig setUploader(Uploader uploader, boolean uploadEnabled) {
        this.uploader = uploader;
        this.uploadEnabled = uploadEnabled;
        return this;
    }

    public boolean isUploadEnabled() {
        // Both are needed: passing true with a null uploader still leaves uploading off.
        return uploadEnabled && uploader != null;
    }

    public DevEmailsModel getDevEmails() {
        return devEmails;
    }

    public void setDevEmails(DevEmailsModel devEmails) {
        this.devEmails = devEmails;
    }

    public void uploadCrashLog(String id, String body) {
        if (isUploadEnabled()) {
            uploader.uploadCrashLog(id, body, devEmails);
        } else if (directory != null) {
            File dir = new File(directory);
            if (dir.isDirectory() || dir.mkdirs()) {
                // The file opens in append mode, so a second report with the same id is added
                // after the first rather than replacing it.
                try (FileWriter fw = new FileWriter(new File(dir, "crash_" + id + ".txt"), true)) {
                    fw.append(body);
                } catch (IOException ignored) {
                    // the report is lost, as an upload that fails would be
                }
            }
        }
    }

    /**
     * Called with the absolute paths of the rolled-over files; the caller deletes them afterwards.
     */
    public void uploadLogFiles(String id, String[] paths) {
        if (isUploadEnabled()) {
            uploader.uploadLogFiles(id, paths, devEmails);
        }
    }
}
