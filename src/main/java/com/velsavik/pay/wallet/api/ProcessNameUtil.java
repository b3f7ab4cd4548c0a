/*
 * Looks up the current process name by reading the kernel command-line file for this process id.
 */
package com.velsavik.pay.wallet.api;

import android.app.Application;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessNameUtil {

    public void checkProcess(Application application) {
        application.getApplicationContext().getPackageName
                ();
        int myPid = android.os.Process.myPid();
        readProcessName(myPid);
    }

    /**
     * Returns the first line of /proc/<pid>/cmdline, trimmed, or null when reading fails for any
     * reason. The file separates arguments with NUL characters, and trim removes trailing NULs
     * because it strips every character at or below U+0020.
     */
    private static String readProcessName(int pid) {

        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid +
                    "/cmdline"));

            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException exception) {
                    ThrowableExtension.printStackTrace(exception);
                }
            }
        }
        return null;
    }

}
