/*
 * Edits the signed-in user's profile through the My Info page and checks each change twice: on the
 * screen, and in the server's user-info reply. The avatar checks compare pixel colours, which
 * needs native graphics. The expected colour of the first avatar is read by reflection from the
 * images map in the server's store. pickPhoto feeds a one-colour picture through the system
 * picker. Without a crop activity it returns the file the app wrote itself; once a crop activity
 * is registered, it writes the crop result where the app asked. PendingResults lets PendingIntents
 * made by createPendingResult come back to onActivityResult. startedFor pulls the app's outgoing
 * intents, centre samples the shown bitmap, and id resolves view ids by name.
 */
package com.selritix.jollychic.ui.account.profile;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import stub.server.ShopStore;

/** Account tab → settings → My Info: display name (a name the format refuses first), gender, birthday and a new avatar picked from the photos, each kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar's colour is drawn
    @Config(shadows = PendingResults.class)
    public void myInfoEditsNameGenderBirthdayAndAvatar() throws Exception {
        Activity screen = Screens.launch();
        signIn();
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
        ImageView avatar = (ImageView) find(screen, "iv_my_account_login_header_icon"); // the account's picture (its colour) from under the server's picture root, not the placeholder
        // The store keys avatars by "u" plus the user id and holds a colour string, which
        // Color.parseColor turns into the expected pixel.
        int signedInColour = Color.parseColor(images().get("u" + UserSecurityManager.getInstance().getUserId()));
        // The avatar loads asynchronously, so its centre pixel is polled until it matches.
        assertTrue(dump(screen), AppHost.runUntil(() -> centre(avatar) == signedInColour, 5000));
        click(screen, "tv_my_account_login_register");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_my_info");
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), dump(screen).contains("\"Demo\"") && dump(screen).contains("05-05-1995"));

        click(screen, "rl_display_name");
        screen = AppHost.follow(screen, 2000);
        type(screen, "et_display_name", "ab");
        click(screen, "tv_save");
        AppHost.runUntil(() -> false, 500);
        // "ab" is two characters, below the minimum of three, so saving is refused and the page
        // stays open.
        assertTrue(dump(screen), dump(screen).contains("The display name needs 3 to 30"));
        type(screen, "et_display_name", "demo_shopper");
        click(screen, "tv_save");
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), dump(screen).contains("\"demo_shopper\""));

        click(screen, "rl_gender");
        AppHost.runUntil(() -> false, 500);
        clickText(screen, "Male");
        AppHost.runUntil(() -> false, 1000);

        click(screen, "rl_birthday");
        AppHost.runUntil(() -> false, 500);
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = picker.getContentView();
        ((WheelView) pop.findViewById(id(screen, "year"))).setCurrentItem(1990 - 1918);
        ((WheelView) pop.findViewById(id(screen, "month"))).setCurrentItem(2);
        ((WheelView) pop.findViewById(id(screen, "day"))).setCurrentItem(6);
        // The wheels were set to indices 72, 2 and 6. The checks below read them as 07-03-1990 on
        // screen and 1990-3-7 on the server, so index 0 of the year wheel is 1918 and month and
        // day count from 0.
        pop.findViewById(id(screen, "ivConfirm")).performClick();
        AppHost.runUntil(() -> false, 1000);
        assertTrue(dump(screen), dump(screen).contains("\"07-03-1990\"") && dump(screen).contains("\"Male\""));

        // a new profile photo: picked from the photos, cropped square and uploaded; My Info shows it as picked, then a second one of the same byte size
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageView portrait = (ImageView) find(screen, "iv_my_info_head_portrait"); // the uploaded picture as picked, not a made-up one nor the error icon
        // No crop activity is registered yet, so pickPhoto returns the file the app scaled into
        // itself.
        File scaled = pickPhoto(screen, 0xff30c030); // first on a phone without a crop page: the app scales the picture into the avatar file itself
        assertTrue("no picture written without a crop page", scaled.length() > 0);
        // The colour is read back from the written file rather than taken from the picked value,
        // because re-encoding can shift it.
        int green = BitmapFactory.decodeFile(scaled.getPath()).getPixel(150, 150);
        screen = AppHost.follow(screen, 1000);
        assertEquals(green, centre(portrait));
        ComponentName cropPage = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        IntentFilter crops = new IntentFilter("com.android.camera.action.CROP");
        crops.addCategory(Intent.CATEGORY_DEFAULT);
        crops.addDataType("image/*");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(cropPage);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(cropPage, crops);
        File cropped = pickPhoto(screen, 0xffff8000);
        // Kept to compare with the next pick, which must produce a file of the same byte length.
        long size = cropped.length();
        int orange = BitmapFactory.decodeFile(cropped.getPath()).getPixel(150, 150);
        screen = AppHost.follow(screen, 1000); // the server's copy loaded over the local one
        assertEquals(orange, centre(portrait));
        // The equal length shows the portrait check after it does not depend on the file's size
        // changing.
        assertEquals(size, pickPhoto(screen, 0xff2080ff).length());
        // Reads the first crop's path again, which relies on the app asking the crop page for the
        // same output file each time.
        int blue = BitmapFactory.decodeFile(cropped.getPath()).getPixel(150, 150);
        screen = AppHost.follow(screen, 1000);
        assertNotEquals(orange, blue);
        assertEquals(blue, centre(portrait));
        // Two steps back, from My Info through the settings page, end on the Account tab. Its
        // header must show the blue picture too.
        for (int i = 0; i < 2; i++) { // back through Settings to the Account tab, which shows it too
            back(screen);
            screen = AppHost.follow(screen, 2000);
        }
        assertEquals(blue, centre((ImageView) find(screen, "iv_my_account_login_header_icon")));

        JSONObject user = Screens.api("account/user-info", "");
        assertEquals("demo_shopper", user.getString("alias"));
        // Choosing Male on the page is stored by the server as gender 1.
        assertEquals(1, user.getIntValue("gender"));
        assertEquals("1990-3-7", user.getString("birth"));
    }

    /** The system's side of Activity.createPendingResult: sending the PendingIntent hands its code and data to the activity's onActivityResult. */
    @Implements(Activity.class)
    public static class PendingResults extends ShadowActivity {
        @Implementation
        protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
            String action = "pending-result-" + requestCode;
            realActivity.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver unregisters itself before delivering, so each PendingIntent
                    // delivers at most once.
                    realActivity.unregisterReceiver(this);
                    // Delivers the result code that the sender of the broadcast set, together with
                    // the data intent given when the PendingIntent was created.
                    callOnActivityResult(requestCode, getResultCode(), data);
                }
            }, new IntentFilter(action));
            // Sending this broadcast PendingIntent fires the receiver above; the flags are passed
            // through unchanged.
            return PendingIntent.getBroadcast(realActivity, requestCode, new Intent(action), flags);
        }
    }

    /** Picks a picture of one colour from the photos; the phone's crop page (if any, else the app) writes its square where the app asked, which is returned. */
    static File pickPhoto(Activity screen, int colour) throws Exception {
        click(screen, "rl_head_portrait");
        AppHost.runUntil(() -> false, 300);
        clickText(screen, screen.getString(R.string.choose_from_photo));
        AppHost.runUntil(() -> false, 300);
        // Fails the test if the app did not start an ACTION_PICK activity for a result.
        ShadowActivity.IntentForResult pick = startedFor(screen, Intent.ACTION_PICK);
        File photo = new File(screen.getCacheDir(), "beach.png");
        // A 640 by 480 picture filled with a single colour, so any pixel of the result has a known
        // colour.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picture's file Uri to the app as if the gallery had picked it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the phone's crop page crops it and writes the square where the app asked
        AppHost.runUntil(() -> false, 300);
        // Without an activity for the CROP intent, the app has already scaled the picture into
        // image/avatar.jpg, and that file is returned.
        if (screen.getPackageManager().resolveActivity(new Intent("com.android.camera.action.CROP").setType("image/*"), 0) == null) return ToolSdCardFile.createFile("image", "avatar.jpg"); // no crop page: the app wrote it there
        ShadowActivity.IntentForResult crop = startedFor(screen, "com.android.camera.action.CROP");
        // The crop page must write to the file Uri that the app put in EXTRA_OUTPUT.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (OutputStream out = new FileOutputStream(cropped)) {
            // Takes the centred 480 by 480 square, at x = (640 - 480) / 2 = 80, and scales it to
            // 300 by 300, so (150, 150) is its centre.
            Bitmap.createScaledBitmap(Bitmap.createBitmap(picture, 80, 0, 480, 480), 300, 300, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, because the app reads the picture from the output file it
        // named.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return cropped;
    }

    /** The activity this one started last for the action (a page of another app), as the system would hand it over. */
    static ShadowActivity.IntentForResult startedFor(Activity activity, String action) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Pops the app's started-for-result intents until one has the action. Earlier ones are
        // dropped, so a later call cannot see them.
        while (started != null && !action.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertTrue(action + " not started", started != null);
        return started;
    }

    /** The pictures the stand-in server keeps (its state, read as the test's check). */
    @SuppressWarnings("unchecked")
    static Map<String, String> images() {
        try {
            // The field is private to ShopStore, so it is opened by reflection on the running
            // server's store.
            java.lang.reflect.Field images = ShopStore.class.getDeclaredField("images");
            images.setAccessible(true);
            return (Map<String, String>) images.get(AppHost.server().store());
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field stops the test with the reflection error as its cause.
            throw new IllegalStateException(e);
        }
    }

    /** The colour in the middle of the picture the view shows (0 while it shows no bitmap). */
    static int centre(ImageView view) {
        // A view showing no BitmapDrawable yields 0, which never equals the opaque colours
        // compared in the test.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples at half the width and height: (150, 150) for a 300 by 300 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int id(Activity activity, String name) {
        // Looks up the id by name in the app's package, used for views inside popups that find
        // does not search.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
