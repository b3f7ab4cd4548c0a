/*
 * Prefixes each message with a header line of time, locale, device and runtime details, then hands
 * the result to a Sink. Instances come only from the Builder returned by create, whose build fills
 * in a date format when none was set. The tag passes through to the sink unchanged. When the sink
 * is null, log does nothing.
 */
package com.ll.lib.log.logger.b;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ll.lib.log.logger.LogUtils;
import com.ll.lib.log.logger.d.Sink;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageFormatter implements Formatter {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");


    /**
     * The context may be null. In that case the Isp and NetType fields are left out of every
     * header.
     */
    public static Builder create(Context context, Sink sink) {
        return new Builder(context, sink);
    }


    /**
     * Not final so getDateFormat can fill it lazily. It is reused across calls rather than created
     * per message.
     */
    private SimpleDateFormat dateFormat;
    private final Sink sink;
    private final Context context;


    private MessageFormatter(Builder builder) {
        this.dateFormat = builder.dateFormat;
        this.sink = builder.sink;
        this.context = builder.context;
    }


    @Override
    public void log(int level, String tag, String message) {
        if (sink != null) {
            // A fresh builder is created per call, so nothing of one entry carries into the next.
            StringBuilder msg = new StringBuilder();
            appendHeader(msg, level);
            appendMessage(msg, message);
            sink.log(level, tag, msg.toString());
        }
    }

    private void appendHeader(StringBuilder msg, int level) {
        // Each field is written as Name:value followed by ", ", so the header ends with a trailing
        // comma before the line separator.
        msg.append("Time:").append(getDateFormat().format(new Date())).append(", ");
        msg.append("Country:").append(Locale.getDefault().getCountry()).append(", ");
        msg.append("Lan:").append(Locale.getDefault().getLanguage()).append(", ");
        msg.append("Phone:").append(Build.MANUFACTURER).append("_").append(Build.MODEL).append(", ");
        msg.append("OSVersion:").append(Build.VERSION.RELEASE).append(", ");
        // Both carrier and network type need a Context. Isp is added only when the telephony
        // service returns a TelephonyManager; NetType is added whenever a context exists.
        if (context != null) {
            Object obj = context.getSystemService(Context.TELEPHONY_SERVICE);
            if (obj instanceof TelephonyManager) {
                msg.append("Isp:").append(((TelephonyManager) obj).getSimOperatorName()).append(", ");
            }
            msg.append("NetType:").append(LogUtils.getNetworkType(context)).append(", ");
        }
        msg.append("LogLevel:").append(LogUtils.getLevelName(level)).append(", ");
        msg.append("Thread:").append(Thread.currentThread().getId()).append(", ");
        msg.append(LINE_SEPARATOR);
    }

    private void appendMessage(StringBuilder msg, String message) {
        // Two separators follow the message, which leaves a blank line between entries appended to
        // the same output.
        msg.append(message).append(LINE_SEPARATOR).append(LINE_SEPARATOR);
    }


    /**
     * Fallback for a null format. Build normally supplies one already.
     */
    private SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = LogUtils.newDateFormat();
        }
        return dateFormat;
    }


    /**
     * Collects settings before build. The fields are package-private, so code in this package can
     * set dateFormat before build is called.
     */
    public static final class Builder {
        Context context;
        Sink sink;
        SimpleDateFormat dateFormat;
        String tag;

        private Builder(Context context, Sink sink) {
            this.context = context;
            this.sink = sink;
        }

        /**
         * Defaults are filled only where a value is unset, so a dateFormat assigned earlier is
         * kept.
         */
        public MessageFormatter build() {
            if (dateFormat == null) {
                dateFormat = LogUtils.newDateFormat();
            }
            if (TextUtils.isEmpty(tag)) {
                tag = "log";
            }
            return new MessageFormatter(this);
        }
    }


}
