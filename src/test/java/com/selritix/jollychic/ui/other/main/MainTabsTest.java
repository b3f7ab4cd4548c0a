package com.selritix.jollychic.ui.other.main;

import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.sale.home.FragmentHomePreview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main screen tabs from the launcher: each tab shows its page from the server; back from a tab returns home, back on home asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeFirst() {
        Activity screen = Screens.launch();
        Screens.signIn();

        screen = tab(screen, "Category");
        String shown = dump(screen);
        assertTrue(shown, shown.contains("rvCategoriesFirstClassify") && shown.contains("\"Women\"") && shown.contains("\"Men\""));
        screen = tab(screen, "Cart");
        shown = dump(screen);
        assertTrue(shown, shown.contains("rlv_shopping_bag") && shown.contains("\"Check Out"));
        screen = tab(screen, "Account");
        shown = dump(screen);
        assertTrue(shown, shown.contains("\"My Orders\"") && shown.contains("\"Demo\""));

        // back on a tab other than the first one shows the first tab rather than leaving
        back(screen);
        shown = dump(screen);
        assertTrue(shown, shown.contains("rv_home_edtion") && !shown.contains("\"My Orders\""));
        // back on the first tab asks first; Cancel keeps the app on the home tab
        back(screen);
        shown = dump(screen);
        String exit = screen.getString(R.string.app_exit);
        assertTrue(shown, shown.contains(exit) && shown.contains("\"Cancel\""));
        clickText(screen, "Cancel");
        AppHost.runUntil(() -> false, 1500);
        assertFalse(screen.isFinishing());
        assertFalse(dump(screen).contains(exit));
    }

    @Test
    public void homePreviewShowsTheUnreadMessagesDot() {
        Activity screen = Screens.launch();
        Screens.signIn();
        screen = Screens.openLink(screen, "markavip://homePreview");
        // the demo account has messages unread (Orders, Promotions): the preview's message icon carries its red dot
        String shown = Screens.waitFor(screen, 5000, "iv_home_message_tip");
        assertTrue(shown, shown.contains("rl_home_message_container") && shown.contains("iv_home_message_tip"));
        // as on the home tab, the header casts its shadow only once the list is scrolled down, and not back at the top
        View preview = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            preview = f instanceof FragmentHomePreview ? f.getView() : preview;
        }
        RecyclerView list = preview.findViewById(R.id.rv_home_edtion);
        View shadow = preview.findViewById(R.id.iv_home_top_shadow);
        String seen = "" + shadow.getVisibility();
        list.scrollBy(0, 200);
        list.scrollBy(0, 200);
        seen += " " + shadow.getVisibility();
        list.smoothScrollToPosition(0);
        AppHost.runUntil(() -> false, 1500);
        assertEquals(View.INVISIBLE + " " + View.VISIBLE + " " + View.INVISIBLE, seen + " " + shadow.getVisibility());
    }

    private static Activity tab(Activity screen, String name) {
        clickText(screen, name);
        return AppHost.follow(screen, 2000);
    }

    private static void back(Activity screen) {
        Screens.back(screen);
        AppHost.runUntil(() -> false, 1500);
    }
}
