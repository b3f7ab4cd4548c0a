/*
 * Signs in with a phone number that has a password: the number is sent from the phone form, the
 * next page takes the password, and the main screen must open with user id 1001.
 */
package com.selritix.jollychic.ui.account.login;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Log in with a phone number that has a password: the number is checked, then the password page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void phoneLogInWithPassword() {
        Activity screen = LoginTest.firstStart();
        click(screen, "tv_jump_login");
        AppHost.runUntil(() -> false, 1000);
        editIn(LoginTest.in(screen, "lp_login_phone", "et_phone_number")).setText("501234567");
        LoginTest.in(screen, "lp_login_phone", "tv_login_register").performClick();
        // follow returns the password page that opens once the number is accepted.
        screen = AppHost.follow(screen, 2000);
        type(screen, "cib_phone_login_psw", "secret123");
        click(screen, "tv_login_comm_btn");
        screen = AppHost.follow(screen, 3000);
        assertTrue(dump(screen), screen instanceof MainFragmentActivity);
        // The same id as the email sign-in: the number and the email belong to one account.
        assertEquals("1001", UserSecurityManager.getInstance().getUserId());
    }
}
