/*
 * Front end that callers log through. Convenience methods format their text and take a one-shot
 * tag that tag() set on the current thread. They then call log, which folds any Throwable's stack
 * trace into the message. Log sends the result to each Logger added with addSink whose isLoggable
 * accepts the level. The json method pretty-prints JSON text and logs it at debug level.
 */
package com.ll.lib.log.logger.c;

import android.text.TextUtils;
import android.util.Log;

import com.ll.lib.log.logger.LogUtils;
import com.ll.lib.log.logger.a.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaggedLogger implements LogApi {

    private List<Logger> sinks;
    /**
     * Holds a per-thread tag. tag() stores it and takeTag removes it, so a tag applies only to the
     * next log request made on that same thread.
     */
    private ThreadLocal<String> tagHolder;

    @Override
    public LogApi tag(String tag) {
        // A null tag is ignored, so it does not clear a tag that is already pending.
        if (tag != null) {
            getTagHolder().set(tag);
        }
        return this;
    }

    public void debug(Object content) {
        // Passes no args, so the converted text is never run through String.format.
        logInternal(Log.DEBUG, null, LogUtils.toLogString(content));
    }

    public void logError(String content, Object... args) {
        logError(null, content, args);
    }

    public void logError(Throwable error, String content, Object... args) {
        logInternal(Log.ERROR, error, content, args);
    }

    @Override
    public void verbose(String format, Object... args) {
        logInternal(Log.VERBOSE, null, format, args);
    }

    @Override
    public void json(String extraMessage, String message) {
        // Empty or null input is logged as a debug notice instead of being parsed.
        if (TextUtils.isEmpty(message)) {
            debug("Empty/Null json content");
            return;
        }

        try {
            message = message.trim();
            // The leading character selects object or array parsing. toString(2) indents each
            // nesting level by two spaces.
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                String json = jsonObject.toString(2);
                // A non-empty extraMessage goes on its own line above the JSON.
                debug(!TextUtils.isEmpty(extraMessage) ? extraMessage + "\r\n" + json : json);
                return;
            }
            if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                String json = jsonArray.toString(2);
                debug(!TextUtils.isEmpty(extraMessage) ? extraMessage + "\r\n" + json : json);
                return;
            }
            // Reached when the trimmed text starts with neither { nor [. A parse failure ends in
            // the same error.
            logError("Invalid Json");
        } catch (JSONException e) {
            logError("Invalid Json");
        }

    }

    @Override
    public synchronized void log(int logLevel, String tag, String message, Throwable error) {
        // With both message and error, the trace is appended after " : ". For example, "load
        // failed" plus an exception gives "load failed : " followed by the trace. With only an
        // error, the trace alone becomes the message.
        if (error != null && message != null)
        {
            message += " : " + LogUtils.getStackTraceString(error);
        }
        if (error != null && message == null)
        {
            message = LogUtils.getStackTraceString(error);
        }

        // Catches a null message with no error, and an empty format string.
        if (TextUtils.isEmpty(message))
        {
            message = "Empty/NULL log message";
        }

        // Each logger filters by its own level, so one call can reach some loggers and not others.
        for (Logger sink : getSinks()) {
            if (sink.isLoggable(logLevel, tag)) {
                sink.log(logLevel, tag, message);
            }
        }
    }

    @Override
    public void addSink(Logger sink) {
        getSinks().add(sink);
    }

    /**
     * takeTag runs before format. If String.format throws on the pattern, the pending tag has
     * already been consumed.
     */
    private synchronized void logInternal(int logLevel, Throwable error, String format, Object... args) {
        log(logLevel, takeTag(), format(format, args), error);
    }

    /**
     * Returns the pending tag and clears it from the thread. Returns null when none was set.
     */
    private String takeTag() {
        String tag = getTagHolder().get();
        if (tag != null) {
            getTagHolder().remove();
        } else {
            tag = null;
        }
        return tag;
    }

    private String format(String format, Object... args) {
        // With no args the text is used verbatim, so a literal % in a plain message is not read as
        // a pattern. With args, ("%d items", 3) becomes "3 items".
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    /**
     * Lazily created list. Loggers are called in the order they were added.
     */
    private List<Logger> getSinks() {
        if (sinks == null) {
            sinks = new ArrayList<Logger>();
        }
        return sinks;
    }

    private ThreadLocal<String> getTagHolder() {
        if (tagHolder == null) {
            tagHolder = new ThreadLocal<String>();
        }
        return tagHolder;
    }
}
