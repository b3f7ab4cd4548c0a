/*
 * Starts the app as a launcher would and lets it run, then optionally taps views, opens a deep
 * link and saves the screen reached. Each step hands the current activity to AppHost and takes
 * back the one it leads to, printing the screen before each action. The system properties tap,
 * link and png select the steps, and any of them left empty is skipped.
 */
package com.selritix.jollychic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selritix.jollychic.ui.activity.ActivityLoading;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): under Robolectric, the host here, the Application named in the
 * manifest is created, the launcher activity starts and the app goes on by itself against the
 * stand-in server. With -Dlink=URI the deep link is then handed to the app as the system would
 * (a VIEW intent resolved through the manifest); -Dtap=ID[,ID...] are a person's taps on the way
 * (view id names, e.g. tv_login_skip on the first start's sign-in page). The screen reached is
 * printed, and saved as a PNG with -Dpng=FILE. Not part of the test run (excluded in pom.xml): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        // Starting the server first means the app's first requests find it up; its base URL is
        // printed for the run's log.
        System.out.println("stand-in server: " + AppHost.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppHost.framesAtDevicePace(); // as on a device (the store front lays itself out on every frame)
        // An explicit intent for the loading activity, with the launcher's MAIN action and
        // LAUNCHER category, as the home screen would send it.
        Activity screen = AppHost.follow(AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
        // An unset property gives "", which splits into a single empty entry; blank entries are
        // skipped and the others trimmed, so "a, ,b" makes two taps.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                // The screen is printed before each tap so the log shows what was tapped on.
                System.out.println(AppHost.describe(screen));
                System.out.println("tap " + tap.trim());
                AppHost.tap(screen, tap.trim());
                screen = AppHost.follow(screen, 3000);
            }
        }
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) {
            System.out.println(AppHost.describe(screen));
            // setPackage limits resolution to this app, and resolveActivity picks the activity
            // through the manifest's intent filters, as the system would for a VIEW intent.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            // The link's activity starts on top of the current screen rather than in its place.
            screen = AppHost.follow(AppHost.startOnTop(screen, view), 3000);
        }
        System.out.println(AppHost.describe(screen));
        String png = System.getProperty("png");
        if (png != null && !png.isEmpty()) {
            AppHost.savePng(screen, png);
            System.out.println("saved " + png);
        }
    }
}
