/*
 * Checks that Logger, once initialised with a LogConfig whose directory is logs under the app's
 * files dir, sends an info line to logcat and writes both that line and a throwable's message into
 * the files there. Logcat is checked at once through Robolectric's ShadowLog. The files are polled
 * instead, so the test does not rely on them being written by the time the calls return.
 */
package com.ll.lib.log;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Logging: a tagged message goes through the formatter to logcat and to the log file. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void taggedMessageReachesLogcatAndFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "logs");
        Logger.init(context, new LogConfig(dir.getPath()));

        Logger.info("Checkout", "order 42 placed");
        Logger.logThrowable("Checkout", "pay failed", new IllegalStateException("card refused"));

        boolean inLogcat = ShadowLog.getLogs().stream()
                .anyMatch(l -> "Checkout".equals(l.tag) && l.msg.contains("order 42 placed"));
        assertTrue(inLogcat);
        String file = "";
        // Polls up to 100 rounds of 50 ms, about 5 s in all. Each round rebuilds the text of every
        // file from scratch, and the loop stops as soon as the throwable's message appears.
        for (int i = 0; i < 100 && !file.contains("card refused"); i++) {
            Thread.sleep(50);
            File[] files = dir.listFiles();
            file = "";
            // listFiles returns null while the directory does not exist yet; an empty array lets
            // the polling go on instead of throwing.
            for (File f : files == null ? new File[0] : files) {
                file += new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        // The collected file text is the assertion message, so a failure shows what was written.
        assertTrue(file, file.contains("order 42 placed") && file.contains("card refused"));
    }
}
