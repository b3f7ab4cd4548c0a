/*
 * Static logger that joins each call's arguments into one message and writes it to the Android log
 * under one fixed tag. Messages below minLevel, INFO by default, are dropped, so verbose and debug
 * calls print nothing while that level stays.
 */
package com.evdenor.manager;

import android.util.Log;

/**
 * Static logging wrapper that writes every message under the "evdenor" tag.
 */
public final class Logger {

    private static int minLevel = Log.INFO;
    private static boolean enabled = true;

    public static int verbose(Object... logMsg) {
        return print(Log.VERBOSE, logMsg);
    }

    public static int debug(Object... logMsg) {
        return print(Log.DEBUG, logMsg);
    }

    public static int info(Object... logMsg){
        return print(Log.INFO, logMsg);
    }

    public static int warn(Object... logMsg){
        return print(Log.WARN, logMsg);
    }

    public static int error(Object... logMsg){
        return print(Log.ERROR, logMsg);
    }

    /**
     * Returns Log.println's result, the number of bytes written, or 0 when the message is filtered
     * out; arguments are concatenated without separators, and a null argument throws
     * NullPointerException.
     */
    private static int print(int level, Object... logMsgs) {
        int status = 0;
        if (enabled && minLevel <= level) {
            StringBuilder message = new StringBuilder();
            for (Object logMsg : logMsgs) {
                message.append(logMsg.toString());
            }
            status = Log.println(level , "evdenor", message.toString());
        }
        return status;
    }


}
