package com.selritix.jollychic.ui.account.review;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Write a review → Take photo with the camera not granted yet: the app asks through EasyPermissions and the system's answer decides what follows. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAskTest {

    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void cameraAskedAgainAfterOneDenialThenOpens() {
        Activity screen = writeReview();
        takePhoto(screen);
        ShadowActivity.IntentForResult ask = systemAsked(screen);
        assertEquals(Manifest.permission.CAMERA, ask.intent.getStringArrayExtra(NAMES)[0]);

        // denied once: the system now says a reason is due; nothing opens and nothing is shown
        answer(screen, ask, PackageManager.PERMISSION_DENIED, true);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // the next tap explains first; OK asks the system again, which grants
        takePhoto(screen);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rationale_ask_camera_permission),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(() -> false, 300);
        ShadowActivity.IntentForResult again = systemAsked(screen);
        answer(screen, again, PackageManager.PERMISSION_GRANTED, false);

        // the grant goes on to the camera, with the file it is to write
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void cameraDeniedForGoodOffersTheSettingsPage() {
        Activity screen = writeReview();
        takePhoto(screen);
        ShadowActivity.IntentForResult ask = systemAsked(screen);

        // "don't ask again": no reason is due any more, so the app offers its settings page
        answer(screen, ask, PackageManager.PERMISSION_DENIED, false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertEquals(screen.getString(R.string.permissions_open_settings),
                ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(() -> false, 300);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + screen.getPackageName(), String.valueOf(page.getData()));
    }

    /** Order detail → Write a review (as ReviewTest reaches it), camera not granted. */
    static Activity writeReview() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity screen = Screens.launch();
        signIn();
        screen = Screens.openLink(screen, "markavip://order/5001");
        click(screen, "tv_order_detail_review");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Write a review");
        return AppHost.follow(screen, 3000);
    }

    /** Photo → Take photo (what was started before is forgotten first: the record keeps every start). */
    private static void takePhoto(Activity screen) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        AdapterView<?> photos = (AdapterView<?>) find(screen, "gv_review_photo");
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.runUntil(() -> false, 300);
        clickText(screen, screen.getString(R.string.take_photo));
        AppHost.runUntil(() -> false, 300);
    }

    /** What the app started is the system's permission dialog (not the camera); returns that request. */
    private static ShadowActivity.IntentForResult systemAsked(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        return started;
    }

    /** The system's answer to a request: the permission's new state, whether a reason is due next time, then the dialog's result. */
    private static void answer(Activity screen, ShadowActivity.IntentForResult request, int result, boolean rationaleDue) {
        String[] permissions = request.intent.getStringArrayExtra(NAMES);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], rationaleDue);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, permissions).putExtra(RESULTS, new int[]{result}));
        AppHost.runUntil(() -> false, 300);
    }
}
