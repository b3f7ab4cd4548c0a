/*
 * Covers sign-in through three social services from the launcher's sign-in page. Before each test,
 * the welcome version, the stored sign-in and the signin.account property are reset, because the
 * first-start state and the signed-in user outlive a test in statics. The Facebook and Google
 * tests first tap with no account set and expect the cancelled path through cancelledAt, then set
 * the property and tap again. The Twitter test needs no property and walks through mobile binding
 * and the set-password page instead.
 */
package com.selritix.jollychic.ui.account.login;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.bind.ActivityBindMobile;
import com.selritix.jollychic.ui.account.login.sms.ActivitySendSms;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with a social account from the launcher's sign-in page. Twitter (the local stand-in): a new
 * account binds its mobile with an SMS code (no number, then a taken one first), then sets a password.
 * Facebook and Google: the host answers their sign-in pages (SignInPages) with the account in the
 * setting signin.account; with none, the person cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** Each test starts as a first start (the sign-in page, no one signed in): the app keeps both in statics. */
    @Before
    public void firstStartData() {
        // Setting the shown welcome version back to "0" makes firstStart land on the sign-in page
        // again.
        UserPreferences.getInstance().setWelcomeShowedVersion("0").commit();
        UserSecurityManager.getInstance().clearAllInfo();
        // With no property the service's page is cancelled; each test sets it only where it wants
        // an account back.
        System.clearProperty("signin.account");
    }

    /** From a first start, the sign-in page's button of this service tapped and the service's page cancelled: the page stays, no one signed in. */
    private static Activity cancelledAt(String button) {
        Activity screen = LoginTest.firstStart();
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        LoginTest.in(screen, "lp_login_phone", button).performClick();
        screen = AppHost.follow(screen, 2000);
        // The page must still be the sign-in activity with its latest dialog closed, so the cancel
        // left nothing waiting.
        assertTrue(dump(screen), screen instanceof ActivityLogin && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserSecurityManager.getInstance().isLogin());
        return screen;
    }

    @Test
    public void facebookSignInMakesAnAccountThenFindsIt() {
        Activity screen = cancelledAt("iv_face_book_login");
        // A cancel must leave no toast behind.
        assertNull(ShadowToast.getTextOfLatestToast());

        System.setProperty("signin.account", "Lina Haddad <lina.haddad@mail.test>");
        LoginTest.in(screen, "lp_login_phone", "iv_face_book_login").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof ActivityBindMobile); // a new account: the server asks for a mobile
        // its mobile bound at the server (binding on the page is the Twitter test's path); the next sign-in finds the account
        call("account/phone/update", "useType=18&validCode=1234&phone=507654321&userId=" + call("account/login/social", "email=lina.haddad@mail.test").getIntValue("userId"));
        // Back from the bind page to the sign-in page, where the same button is tapped again.
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 2000);
        LoginTest.in(screen, "lp_login_phone", "iv_face_book_login").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        assertEquals("lina.haddad@mail.test", api("account/user-info", "").getString("email"));
        clickText(screen, "Account");
        assertTrue(waitFor(screen, 3000, "\"LinaHaddad\"").contains("\"LinaHaddad\"")); // the app joins first and last name
    }

    @Test
    public void googleSignInFindsTheAccountOfItsEmail() {
        Activity screen = cancelledAt("iv_google_login");

        System.setProperty("signin.account", "Demo Shopper <demo@shop.test>"); // the seed's demo user, mobile bound
        LoginTest.in(screen, "lp_login_phone", "iv_google_login").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        // The email matches the seeded account, so the sign-in lands on user 1001 with no binding
        // page.
        assertEquals("1001", UserSecurityManager.getInstance().getUserId());
        clickText(screen, "Account");
        assertTrue(waitFor(screen, 3000, "\"Demo\"").contains("\"Demo\""));
    }

    @Test
    public void twitterSignInBindsMobileThenSetsPassword() {
        Activity screen = LoginTest.firstStart();
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        // No property is set for Twitter; its sign-in still opens the binding page.
        LoginTest.in(screen, "lp_login_phone", "iv_twitter_login").performClick();
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof ActivityBindMobile);

        click(screen, "btn_login_comm_btn"); // no number
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("Please enter a valid phone number"));
        type(screen, "et_phone_number", "501234567"); // the demo user's
        // 501234567 already belongs to user 1001, so the server refuses it and the page stays.
        click(screen, "btn_login_comm_btn");
        screen = AppHost.follow(screen, 2000);
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(screen instanceof ActivityBindMobile);

        type(screen, "et_phone_number", "509876543");
        click(screen, "btn_login_comm_btn");
        screen = AppHost.follow(screen, 2000);
        // A free number moves on to the SMS page.
        assertTrue(dump(screen), screen instanceof ActivitySendSms);
        type(screen, "cib_phone_psw_verify_code", "1234");
        click(screen, "tv_login_comm_btn");
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        String userId = UserSecurityManager.getInstance().getUserId();
        // A new account: any id but an empty one or the seeded 1001.
        assertTrue(userId, !userId.isEmpty() && !"1001".equals(userId));
        // The whole number is the typed one with 971 in front.
        assertEquals("971509876543", api("account/user-info", "").getString("wholeMobilePhone"));

        // the account tab offers a password to the new account: an SMS code and a password (too short first)
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tv_set_password");
        screen = AppHost.follow(screen, 2000);
        click(screen, "btn_phone_send_sms");
        AppHost.runUntil(() -> false, 1000);
        type(screen, "cib_phone_psw_verify_code", "1234");
        // "abc" has 3 characters, below the 6 the message asks for, so the error text must appear.
        type(screen, "cib_set_phone_psw", "abc");
        click(screen, "btn_set_phone_psw_register");
        AppHost.runUntil(() -> false, 1000);
        assertTrue(dump(screen), dump(screen).contains("Password must be 6 to 20 characters"));
        type(screen, "cib_set_phone_psw", "twitter123");
        click(screen, "btn_set_phone_psw_register");
        screen = AppHost.follow(screen, 2000);
        // Once a password is set, the account list shows again without the set-password row.
        assertTrue(dump(screen), dump(screen).contains("rv_account") && !dump(screen).contains("tv_set_password"));
        // Logging in with loginType 0, the number and the new password must return the same user
        // id, so the password belongs to this account.
        assertEquals(Integer.parseInt(userId), call("account/login", "loginType=0&userName=509876543&password=twitter123").getIntValue("userId"));
    }
}
