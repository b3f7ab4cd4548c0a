package com.selritix.jollychic.ui.account.profile;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.LoginTest;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Account tab → settings → My Info: display name (a name the format refuses first), gender and birthday, each kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void myInfoEditsNameGenderAndBirthday() {
        Activity screen = Screens.launch();
        signIn();
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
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
        pop.findViewById(id(screen, "ivConfirm")).performClick();
        AppHost.runUntil(() -> false, 1000);
        assertTrue(dump(screen), dump(screen).contains("\"07-03-1990\"") && dump(screen).contains("\"Male\""));

        JSONObject user = LoginTest.api("account/user-info?userId=" + UserSecurityManager.getInstance().getUserId()
                + "&userToken=" + UserSecurityManager.getInstance().getUserToken());
        assertEquals("demo_shopper", user.getString("alias"));
        assertEquals(1, user.getIntValue("gender"));
        assertEquals("1990-3-7", user.getString("birth"));
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
