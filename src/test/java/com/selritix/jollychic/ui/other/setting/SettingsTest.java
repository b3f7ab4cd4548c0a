/*
 * Drives the settings page reached from the Account tab. The first test changes currency, then
 * checks prices on the account and home pages, and then changes language. It catches the app's
 * System.exit, replays the restart alarm the app scheduled, and checks the Arabic locale,
 * right-to-left layout and currency placement afterwards. The second test walks through About,
 * Clear Cache with both answers, deleting the saved card on the server, and logging out.
 * openSettings, chooseRow and restart are the shared steps, each leaving the test on the screen
 * the next step needs.
 */
package com.selritix.jollychic.ui.other.setting;

import static com.selritix.jollychic.Screens.api;
import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.stream.IntStream;

/** Settings from the account tab: currency and language (the app restarts into them), about, clear cache, a saved card deleted, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void currencyAndLanguageChangeRestartIntoThem() {
        Activity screen = openSettings();

        click(screen, "tv_currency");
        screen = AppHost.follow(screen, 2000);
        // the title bar is not in the title's own colour (a #333 title on a #333 bar cannot be read)
        assertNotEquals(dump(screen), ((TextView) find(screen, "tvTitleCenter")).getCurrentTextColor(),
                ((ColorDrawable) find(screen, "tb_title_container").getBackground()).getColor());
        // each currency row's icon loaded under the server's picture root, not the placeholder or the error image
        RecyclerView currencies = (RecyclerView) find(screen, "rv_currency");
        // runUntil returns whether the condition held within 5000 ms. Exactly two rows must be
        // laid out, and each icon must be a BitmapDrawable, so a row still waiting for or failing
        // its image does not pass.
        assertTrue(dump(screen), AppHost.runUntil(() -> currencies.getChildCount() == 2 && IntStream.range(0, 2)
                .allMatch(i -> ((ImageView) currencies.getChildAt(i).findViewById(R.id.iv_currency_icon)).getDrawable() instanceof BitmapDrawable), 5000));
        clickText(screen, "AED");
        click(screen, "rlTitleLeft"); // back to settings, then to the account tab
        screen = AppHost.follow(screen, 1500);
        // 60 × 3.67 = 220.2, which is the expected balance after AED is chosen.
        assertTrue(dump(screen), dump(screen).contains("\"Balance: \u202dAED220.2\u202c\"")); // the balance, $60 at 3.67
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 2000);
        clickText(screen, "Home");
        screen = AppHost.follow(screen, 2000);
        // 49 × 3.67 = 179.83, which shows that home prices are converted with the same rate.
        assertTrue(dump(screen), dump(screen).contains("\"AED179.83\"")); // $49 at 3.67

        clickText(screen, "Account");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tvTitleLeft");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_language");
        screen = AppHost.follow(screen, 2000);
        // saving the language already in use changes nothing
        click(screen, "menu_save");
        screen = AppHost.follow(screen, 2500);
        // There is no restart: the same main activity is still running and the language list is
        // still on screen.
        assertTrue(dump(screen), screen instanceof MainFragmentActivity && !screen.isFinishing() && dump(screen).contains("lv_language"));

        chooseRow(screen, "lv_language", "العربية");
        click(screen, "menu_save");
        // Saving a different language ends the process. restart stands in for the system's part of
        // that, and returns the activity the alarm starts.
        screen = restart(screen);
        assertEquals(screen.getString(R.string.language_restart_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dump(screen), screen instanceof MainFragmentActivity && dump(screen).contains("rv_home_edtion"));
        // getLocales().get(0) is the main locale of the restarted activity's configuration.
        assertEquals("ar", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, screen.getResources().getConfiguration().getLayoutDirection());
        // Arabic puts the currency after the amount
        assertTrue(dump(screen), dump(screen).contains("\"\u202d179.83\u202c\u202eAED\u202c\""));
    }

    @Test
    public void aboutClearCacheCardDeletedAndLogOut() {
        Activity screen = openSettings();

        click(screen, "tv_about");
        screen = AppHost.follow(screen, 2000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("\"About Us\"") && shown.contains("\"Terms and Conditions\"") && shown.contains("\"Privacy Policy\""));
        // performLongClick returns false when no listener handles the long press, so the logo
        // opens nothing.
        clickText(screen, "About"); // the release app's about page: no developer's host picker on its logo
        screen = AppHost.follow(screen, 1500);
        assertFalse(dump(screen), find(screen, "iv_logo").performLongClick());
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 1500);
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 1500);

        // the confirmation cancelled clears nothing; confirmed, the cache is cleared
        click(screen, "rl_clear_cache");
        AppHost.runUntil(() -> false, 500);
        click(screen, "tv_dialog_negative");
        AppHost.runUntil(() -> false, 1000);
        // String.valueOf keeps the message readable when no toast has been shown yet.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()), "Cache cleared".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, "rl_clear_cache");
        AppHost.runUntil(() -> false, 500);
        click(screen, "tv_dialog_positive");
        screen = AppHost.follow(screen, 2000);
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());

        // the saved card deleted from the payment cards page
        click(screen, "rl_settings_payment_cards");
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), dump(screen).contains("\"411111******1111\""));
        click(screen, "menu_edit");
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_delete_payment_card");
        AppHost.runUntil(() -> false, 300);
        clickText(screen, "Remove");
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), !dump(screen).contains("411111******1111"));
        // The server's card list is read again, so the delete is proved on the server and not only
        // on screen.
        assertTrue(api("wallet/cards", "").toJSONString(), api("wallet/cards", "").getJSONArray("creditCardList").isEmpty());
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 1500);

        click(screen, "tvLogout");
        AppHost.runUntil(() -> false, 500);
        clickText(screen, "Log Out");
        AppHost.runUntil(() -> false, 2000);
        assertFalse(UserSecurityManager.getInstance().isLogin());
        shown = dump(screen);
        // After logout the account tab is still shown, but as a guest: no name and no logout
        // button.
        assertTrue(shown, shown.contains("\"My Orders\"") && !shown.contains("\"Demo\"") && !shown.contains("tvLogout"));
        // and the account tab offers the sign-in page again
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    }

    /** Launcher, signed in, account tab, its settings button. */
    private static Activity openSettings() {
        Activity screen = Screens.launch();
        Screens.signIn();
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tvTitleLeft");
        return AppHost.follow(screen, 2000);
    }

    /** A tap on the list row showing this text. */
    private static void chooseRow(Activity screen, String listId, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        ListView list = (ListView) find(screen, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.tvName);
            if (name != null && text.contentEquals(name.getText())) {
                // Child indexes count from the first visible row. With first visible position 3,
                // child 1 is position 4, and the item click must carry that adapter position and
                // its id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // The failure includes the screen dump, so a missing row shows what the list held.
        throw new IllegalStateException("no row " + text + "\n" + dump(screen));
    }

    /**
     * The system's side of the app's restart: the app ends its process (its System.exit is held
     * back here, the JVM being the test's) and the alarm it set starts its activity anew.
     */
    private static Activity restart(Activity screen) {
        // A one-element array lets the anonymous SecurityManager record the exit, since a local it
        // captures cannot be reassigned.
        final boolean[] exited = {false};
        SecurityManager before = System.getSecurityManager();
        // An empty checkPermission allows everything else, including putting the old manager back
        // in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // checkExit records the exit and throws, so System.exit never ends the JVM the
                // tests run in.
                exited[0] = true;
                throw new SecurityException("process ended (" + status + ")");
            }
        });
        try {
            // The SecurityException may surface through runUntil from the task that called exit.
            // It is caught and accepted only when the exit was actually recorded.
            AppHost.runUntil(() -> exited[0], 8000);
        } catch (RuntimeException ended) {
            assertTrue(String.valueOf(ended), exited[0]);
        } finally {
            // The previous manager is always put back, so later tests run without this one.
            System.setSecurityManager(before);
        }
        // This fails when 8000 ms passed without any exit, whether or not an exception was thrown.
        assertTrue("the app did not end its process\n" + dump(screen), exited[0]);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no restart alarm", alarm);
        // The restart is read from the PendingIntent of the alarm the app scheduled, and it must
        // target the loading activity.
        Intent start = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ActivityLoading.class.getName(), start.getComponent().getClassName());
        // The saved intent is started as the system would start it, and the test follows to the
        // main activity it leads to.
        return AppHost.follow(AppHost.start(start), 3000);
    }
}
