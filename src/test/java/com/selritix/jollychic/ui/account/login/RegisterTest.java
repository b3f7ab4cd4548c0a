/*
 * Runs the two registration flows of the first-start sign-in page under Robolectric, against the
 * stub server started once for the class. Each test resets the first-start state, opens the
 * launcher through LoginTest.firstStart, and fills forms found by LoginTest.in, since the forms
 * share view ids. Success is checked on both sides: the app must reach the main screen, and the
 * server must both know the new email or phone and return it from the signed-in user's info.
 */
package com.selritix.jollychic.ui.account.login;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.sms.ActivitySendSms;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register on the first start's sign-in page: with email and password, or a phone number and its SMS code, then signed in as the new user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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

    @Test
    public void emailRegisterSignsTheNewUserIn() {
        Activity screen = LoginTest.firstStart();
        click(screen, "tv_jump_register");
        AppHost.runUntil(() -> false, 1000);
        // The register page opens on its phone form; this link switches to the email form, whose
        // fields are then looked up inside le_register_email.
        LoginTest.in(screen, "lp_register_phone", "tv_phone_register").performClick();
        AppHost.runUntil(() -> false, 500);
        editIn(LoginTest.in(screen, "le_register_email", "et_email")).setText("new.shopper@shop.test");
        editIn(LoginTest.in(screen, "le_register_email", "et_password")).setText("newpass1");
        LoginTest.in(screen, "le_register_email", "tv_login_register").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        // The existence check shows the server stored the account; the user-info read shows the
        // session now signed in is that new account's.
        assertEquals(1, call("account/email/exists", "email=new.shopper@shop.test").getIntValue("isExists"));
        assertEquals("new.shopper@shop.test", api("account/user-info", "").getString("email"));
    }

    @Test
    public void phoneRegisterWithSmsCodeSignsTheNewUserIn() {
        Activity screen = LoginTest.firstStart();
        click(screen, "tv_jump_register");
        AppHost.runUntil(() -> false, 1000);
        // The number is typed without a country prefix, so the last check only needs the stored
        // whole number to end with it.
        editIn(LoginTest.in(screen, "lp_register_phone", "et_phone_number")).setText("509871234");
        LoginTest.in(screen, "lp_register_phone", "tv_login_register").performClick();
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), screen instanceof ActivitySendSms);
        type(screen, "cib_phone_psw_verify_code", "1234");
        click(screen, "tv_login_comm_btn");
        // The shown text is returned; if the message never appears within 3000 ms, the next
        // assertion fails with that text.
        String shown = waitFor(screen, 3000, "Registration successful");
        assertTrue(shown, shown.contains("Registration successful"));
        // Dismissing the success dialog is what leads on to the main screen.
        click(screen, "tv_dialog_positive");
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        assertEquals(1, call("account/phone/exists", "phone=509871234").getIntValue("isExists"));
        assertTrue(api("account/user-info", "").getString("wholeMobilePhone").endsWith("509871234"));
    }
}
