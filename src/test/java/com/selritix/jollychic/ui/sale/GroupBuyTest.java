package com.selritix.jollychic.ui.sale;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group buy list from the app's start: the shop's group deals, a page at a time, a deal's goods, and the "my groups" tab signed out and in. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void groupDealsPageAndOpenTheirGoods() {
        Activity home = Screens.launch();
        Activity screen = Screens.openLink(home, "markavip://grouplist");
        String deals = waitFor(screen, 5000, "Floral Maxi Dress");
        assertTrue(deals, deals.contains("Group Buy") && deals.contains("New Groups") && deals.contains("tvt_time")
                && deals.contains("2-person group") && deals.contains("$19.9") && !deals.contains("cl_empty_view"));
        RecyclerView list = (RecyclerView) find(screen, "rv_group_goods_list");
        list.scrollBy(0, list.getHeight());
        String next = waitFor(screen, 1000, "Black Midi Dress");
        assertTrue(next, next.contains("Black Midi Dress") && next.contains("3-person group") && next.contains("$24.5"));

        // the new groups come six a page: scrolling to the end brings the seventh deal
        int firstPage = list.getAdapter().getItemCount();
        SaleTest.scrollToEnd(screen, list);
        String end = dump(screen);
        assertTrue(firstPage + " then " + list.getAdapter().getItemCount() + end, list.getAdapter().getItemCount() > firstPage && end.contains("Leather Sneakers"));

        // a deal opens its goods
        list.scrollToPosition(0);
        AppHost.runUntil(() -> false, 500);
        click(screen, "cv_goods_container");
        screen = AppHost.follow(screen, 2000);
        String goods = waitFor(screen, 5000, "tv_goods_position");
        assertTrue(goods, goods.contains("\"Floral Maxi Dress\"") && goods.contains("tv_goods_position"));

        // back on the list, "My Groups" asks a signed-out person to sign in first
        Screens.back(screen);
        screen = AppHost.follow(screen, 1500);
        clickText(screen, "My Groups");
        String mine = waitFor(screen, 3000, "Sign in to see your group orders");
        assertTrue(mine, mine.contains("Sign in to see your group orders") && mine.contains("btn_group_order_login"));

        // signed in, the seed's grouping order can only invite: one Invite Friends button, the left one not shown
        signIn();
        screen = Screens.openLink(screen, "markavip://grouplist");
        clickText(screen, "My Groups");
        String orders = waitFor(screen, 3000, "Invite Friends");
        assertTrue(orders, orders.contains("\"Invite Friends\"") && !orders.contains("btn_item_group_order_left"));
    }
}
