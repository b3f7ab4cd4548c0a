/*
 * Handler bound to a given Looper that turns queued log messages into file writes and uploads. A
 * message with what from 1 to 9 appends its text to logs.txt in the directory. If that file has
 * reached the size limit, it is first renamed to the next free full_N.txt. When uploads are
 * enabled, every full_ file is then handed to LogConfig and deleted. A message with what 9999 goes
 * to LogConfig as a crash log. All file work runs on the Looper's thread, not the caller's.
 */
package com.ll.lib.log.logger.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ll.lib.log.LogConfig;
import com.ll.lib.log.logger.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;

public class FileSink extends Handler {
    private final String directory;
    private final Context context;
    private final LogConfig config;


    /**
     * Constructor that binds to the looper provided.
     *
     * @param looper
     */
    public FileSink(Looper looper, String directory, Context context, LogConfig config) {
        super(looper);
        this.directory = directory;
        this.context = context;
        this.config = config;

    }

    @Override
    public void handleMessage(Message msg) {
        int level = msg.what;
        String body = (String) msg.obj;
        // Android log priorities fall inside 1 to 9. The value 9999 is the crash code that
        // CrashHandlerSink sends. Any other what value is ignored.
        if (level > 0 && level < 10) {
            File folder = writeToFile(body);
            uploadFullLogs(context, folder, config);
        } else if (level == 9999 && config != null) {

            // Without a context the id stays the placeholder NUll. Otherwise it is the LogUtils
            // prefix, then _ex_, then the suffix.
            String id = "NUll";
            if (context != null) {
                id = LogUtils.getIdPrefix(context) + "_ex_" + LogUtils.getIdSuffix(context);
            }
            config.uploadCrashLog(id, body);
        }
    }

    private File writeToFile(String body) {
        FileWriter fw = null;
        try {
            // Writing is skipped when canWriteLogs is false or no directory was given. The
            // resulting null return also skips the upload step.
            if (LogUtils.canWriteLogs() && directory != null) {
                File dir = new File(directory);
                File logFile = new File(dir, "logs.txt");
                // Roll-over is checked before the append. A file at 149 KiB that receives a 2 KiB
                // entry reaches 151 KiB, and only the following write renames it first.
                rollOverIfNeeded(dir, logFile);
                // Append mode keeps earlier entries in logs.txt.
                fw = new FileWriter(logFile, true);
                fw.append(body);
                fw.flush();
                fw.close();

                return dir;

            }
        } catch (
                IOException e) {
            if (fw != null) {
                try {
                    fw.flush();
                    fw.close();
                } catch (IOException ioe) {
                }
            }

        }

        return null;
    }

    private void uploadFullLogs(Context context, File folder, LogConfig config) {
        if (config != null && config.isUploadEnabled() && folder != null && folder.exists()) {
            String[] files = folder.list();
            // Requires at least two entries in the folder. With logs.txt alone there is no
            // rolled-over file to upload.
            if (files != null && files.length > 1) {
                // Only names starting with full are collected, so logs.txt stays in place.
                String[] namess = folder.list(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        if (name.startsWith("full"))
                            return true;
                        return false;
                    }

                });
                if (namess.length > 0) {
                    String path = folder.getAbsolutePath();
                    if (!TextUtils.isEmpty(path)) {
                        // Bare names become absolute paths before being passed to uploadLogFiles.
                        for (int i = 0; i < namess.length; i++) {
                            if (namess[i] != null) {
                                namess[i] = path + File.separator + namess[i];
                            }
                        }
                        String id = "NUll";
                        if (context != null) {
                            id = LogUtils.getIdPrefix(context) + "_full_" + LogUtils.getIdSuffix(context);
                        }
                        config.uploadLogFiles(id, namess);
                        // Deletion follows the uploadLogFiles call directly, with no check of its
                        // outcome.
                        for (String name : namess) {
                            if (name != null) {
                                File file = new File(name);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private void rollOverIfNeeded(File folder, File file) {
        // A missing file, or one below the limit, is left alone.
        if (file != null && file.exists() && file.length() >= s_roll_over_max_length) {
            file.renameTo(nextFullFile(folder));
        }
    }

    private static final String LOG_FILE_FULL = "full";
    /**
     * 150 × 1024 = 153600 bytes.
     */
    private static final long s_roll_over_max_length = 150 * 1024;

    /**
     * Probes full_0.txt, full_1.txt and so on, and returns the first name not present. Once
     * uploads delete those files, numbering starts again at 0.
     */
    private File nextFullFile(File folder) {
        int n = 0;
        File f = new File(folder, String.format("%s_%s.txt", LOG_FILE_FULL, n));
        while (f.exists()) {
            n++;
            f = new File(folder, String.format("%s_%s.txt", LOG_FILE_FULL, n));
        }
        return f;
    }


}
