package com.selritix.jollychic.ui.account.login;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The first start's sign-in page: log in with email and password, a wrong password first. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** Each test starts as a first start (the sign-in page, no one signed in): the app keeps both in statics. */
    @Before
    public void firstStartData() {
        UserPreferences.getInstance().setWelcomeShowedVersion("0").commit();
        UserSecurityManager.getInstance().clearAllInfo();
    }

    /** The launcher on a first start: the sign-in page, not skipped. */
    public static Activity firstStart() {
        return AppHost.follow(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
    }

    /** The view with this id inside the form with that id (the four forms share their ids). */
    public static View in(Activity activity, String form, String idName) {
        return find(activity, form).findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    @Test
    public void emailLogInRefusesWrongPasswordThenSignsIn() {
        Activity screen = firstStart();
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        in(screen, "lp_login_phone", "tv_phone_register").performClick(); // log in with email
        AppHost.runUntil(() -> false, 500);

        // forgot password, by email, forgot the email too: account recovery, the shop's page
        in(screen, "le_login_email", "tv_forget").performClick();
        AppHost.runUntil(() -> false, 500);
        clickText(screen, "Reset password by email");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_forget_tip");
        screen = AppHost.follow(screen, 2000);
        WebView page = (WebView) find(screen, "wvTrending");
        assertTrue(dump(screen), shadowOf(page).getLastLoadedUrl().startsWith(AppHost.server().baseUrl() + "/h5/account-recovery-email.html?"));
        // a link to the shop's own page opens in it; one to an outside site opens in the browser, away from the page's bridge
        checkLinks(page, AppHost.server().baseUrl() + "/h5/account-recovery-phone.html");
        for (int i = 0; i < 2; i++) { // the title bar's back arrow, twice: the sign-in page again
            click(screen, "rlTitleLeft");
            screen = AppHost.follow(screen, 1000);
        }

        editIn(in(screen, "le_login_email", "et_email")).setText("demo@shop.test");
        editIn(in(screen, "le_login_email", "et_password")).setText("wrong123");
        in(screen, "le_login_email", "tv_login_register").performClick();
        screen = AppHost.follow(screen, 2000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("Incorrect email or password"));
        assertEquals("", UserSecurityManager.getInstance().getUserToken() == null ? "" : UserSecurityManager.getInstance().getUserToken());

        click(screen, "tv_dialog_positive");
        editIn(in(screen, "le_login_email", "et_password")).setText("secret123");
        in(screen, "le_login_email", "tv_login_register").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        assertEquals("1001", UserSecurityManager.getInstance().getUserId());
    }

    @Test
    public void keysOnTheSignInPage() {
        Activity screen = firstStart();
        // the volume keys are left to the system (they set the volume)
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // Back on the email form leaves the page as its back arrow does: the main screen
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        back(screen);
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
    }

    @Test
    public void securityCheckRefreshWithoutNetwork() throws Exception {
        Activity screen = firstStart();
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        // the server asks for a security check on this sign-in: the page shows the code dialog
        UserLoginInfoModel asked = new UserLoginInfoModel();
        asked.setValidCode("7K3Q");
        ((ActivityLogin) screen).onLoginResultWithSource(asked, "demo@shop.test");
        AppHost.runUntil(() -> false, 500);
        // the network is gone (every connection goes to a port nobody listens on) when the code is refreshed
        try (AutoCloseable gone = AppHost.network(AppHost.nobody())) {
            click(screen, "iv_refresh_security");
            assertEquals(View.VISIBLE, find(screen, "progress_bar").getVisibility());
            // the request fails: the spinner goes and the person is told
            assertTrue(dump(screen), AppHost.runUntil(() -> find(screen, "progress_bar").getVisibility() == View.GONE, 3000));
            assertEquals("Network error, please check your connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
