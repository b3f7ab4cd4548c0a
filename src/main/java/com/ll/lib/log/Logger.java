/*
 * Holds one shared TaggedLogger and forwards every static log call to it. init builds that logger
 * from scratch: it first makes the default formatter one bound to the application context and
 * logcat, then adds a primary sink over it. When the config names a folder, init also adds a
 * file-level-filtered secondary sink that writes through a crash-handler wrapper into a FileSink
 * on a HandlerThread. Calls made before init lazily get a logger holding only DefaultLogger. A
 * later init replaces the logger and config but reuses the thread.
 */
package com.ll.lib.log;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import com.ll.lib.log.logger.LogUtils;
import com.ll.lib.log.logger.a.DefaultLogger;
import com.ll.lib.log.logger.a.PrimaryLogger;
import com.ll.lib.log.logger.a.SecondaryLogger;
import com.ll.lib.log.logger.b.FormatterFactory;
import com.ll.lib.log.logger.b.MessageFormatter;
import com.ll.lib.log.logger.c.TaggedLogger;
import com.ll.lib.log.logger.d.CrashHandlerSink;
import com.ll.lib.log.logger.d.LogcatSink;
import com.ll.lib.log.logger.d.a.FileSink;
import com.ll.lib.log.logger.model.DevEmailsModel;

import java.io.File;

/**
 * Static entry point of the log library. Every entry goes through the formatter to logcat; after
 * {@link #init(Context, LogConfig)} with a folder it also goes to the log file, written on a
 * thread of its own. Before init, entries go to logcat only.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    /**
     * Volatile so a logger published by init or getApi is seen whole by other threads; it is only
     * written under the class lock.
     */
    private static volatile TaggedLogger api;
    private static volatile LogConfig config;
    /**
     * Started by the first init that has a folder; this class never quits it, and later inits
     * reuse its looper.
     */
    private static HandlerThread fileThread;

    private Logger() {
    }

    public static synchronized void init(Context context, LogConfig logConfig) {
        // The application context outlives activities, so the formatter and sinks hold no
        // activity; the passed context is the fallback when there is none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FormatterFactory.getDefault().setFormatter(MessageFormatter.create(appContext, new LogcatSink()).build());

        TaggedLogger logger = new TaggedLogger();
        logger.addSink(new PrimaryLogger(FormatterFactory.getDefault().getFormatter()));
        if (logConfig != null && logConfig.getDirectory() != null) {
            // The write switch is a single static in LogUtils, so the last init with a folder sets
            // it for every sink.
            LogUtils.setWriteEnabled(logConfig.isWriteEnabled());
            new File(logConfig.getDirectory()).mkdirs();
            if (fileThread == null) {
                fileThread = new HandlerThread("log-file");
                fileThread.start();
            }
            FileSink fileSink = new FileSink(fileThread.getLooper(), logConfig.getDirectory(), appContext, logConfig);
            SecondaryLogger fileLogger = new SecondaryLogger(
                    MessageFormatter.create(appContext, new CrashHandlerSink(fileSink)).build());
            // The level is set on the file sink alone, not on the primary one.
            fileLogger.setLevel(logConfig.getFileLevel());
            logger.addSink(fileLogger);
            // A re-init whose config has no addresses takes those set on the previous config, so
            // addresses already received from the server carry over.
            if (config != null && logConfig.getDevEmails() == null) {
                logConfig.setDevEmails(config.getDevEmails());
            }
        }
        // An init without a folder still replaces both the config and the logger, so later entries
        // reach only the primary sink.
        config = logConfig;
        api = logger;
    }

    /**
     * Recipients and senders of uploaded logs, as the server config gives them.
     */
    public static void setDevEmails(DevEmailsModel devEmails) {
        // Before init there is no config, so the addresses are dropped rather than kept for a
        // later init.
        LogConfig current = config;
        if (current != null) {
            current.setDevEmails(devEmails);
        }
    }

    public static void log(String message) {
        log(Log.INFO, DEFAULT_TAG, message, null);
    }

    public static void log(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void info(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    /**
     * An error entry whose message is followed by the throwable's stack trace.
     */
    public static void logThrowable(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    /**
     * Logs a response body; JSON is pretty-printed under the extra line.
     */
    public static void logText(String tag, String extraMessage, String text) {
        getApi().tag(tag).json(extraMessage, text);
    }

    static void log(int level, String tag, String message, Throwable throwable) {
        // A null tag falls back to DEFAULT_TAG; the level, message and throwable pass on
        // unchanged.
        getApi().log(level, tag == null ? DEFAULT_TAG : tag, message, throwable);
    }

    private static TaggedLogger getApi() {
        TaggedLogger logger = api;
        if (logger == null) {
            synchronized (Logger.class) {
                // Double-checked under the lock: a thread that lost the race returns the logger
                // the winner created, or the one init published meanwhile.
                if (api == null) {
                    TaggedLogger created = new TaggedLogger();
                    created.addSink(new DefaultLogger());
                    api = created;
                }
                logger = api;
            }
        }
        return logger;
    }
}
