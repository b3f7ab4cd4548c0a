package com.selritix.jollychic.ui.account.other;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.account.checkout.CheckoutTest;
import com.selritix.jollychic.ui.account.notification.UserTokenUtil;
import com.selritix.jollychic.ui.widget.layout.LayoutBonusWithType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tab's lists: notification settings, support, coupons (a wrong code first), history and wishlist (a removal asked); feedback from support (a contact that is no email first); the app's push token registered with its server at start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the lists on one screen
public class AccountListsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    static int count(String shown, String text) {
        return shown.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    static Activity back(Activity screen) {
        Screens.back(screen);
        return AppHost.follow(screen, 1500);
    }

    @Test
    public void notificationsSupportCouponsHistoryAndWishlist() throws ReflectiveOperationException {
        Activity screen = Screens.launch();
        signIn();
        Screens.api("wishlist/toggle", "optType=1&goodsId=101"); // a second wished item beside the seed's
        Screens.api("goods/detail", "goodsId=104"); // two goods viewed, the linen shirt last
        Screens.api("goods/detail", "goodsId=202");
        Screens.api("coupon/receive", "promoteSn=SHIPFREE"); // a second coupon, and the seed's one expired
        CheckoutTest.expire(1);
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
        assertEquals("1", ((TextView) find(screen, "tv_my_account_bonus_num")).getText().toString()); // the header counts the usable coupons

        // notification settings: three kinds; News switched on
        click(screen, "tv_my_account_login_register");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_notification");
        screen = AppHost.follow(screen, 2000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("Order updates") && shown.contains("Promotions") && shown.contains("News"));
        assertEquals(UserTokenUtil.getTokenWithFallback(), AppHost.server().received("pushSettings").get(0).getJSONObject("params").getString("registerId")); // asked for this device's settings
        RecyclerView settings = (RecyclerView) find(screen, "rv_notification");
        settings.getChildAt(2).findViewById(id(screen, "sc_item_notification")).performClick();
        AppHost.runUntil(() -> false, 1500);
        assertEquals(1, Screens.api("push/settings", "").getJSONArray("settingList").getJSONObject(2).getIntValue("switchFlag"));
        screen = back(back(screen));

        // support: its entries
        click(screen, "tv_my_account_support");
        screen = AppHost.follow(screen, 2000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Feedback") && shown.contains("Delivery"));
        screen = back(screen);

        // coupons: a code that does not exist, then one that does; the one an order took under Used, the lapsed one under Expired
        Screens.api("order/submit", "bonusId=3"); // the bag's sneakers on the free shipping coupon
        click(screen, "ll_my_account_bonus");
        screen = AppHost.follow(screen, 2000);
        type(screen, "edit_coupon", "NOSUCHCODE");
        click(screen, "btn_discount_dialog_coupon_verify");
        AppHost.runUntil(() -> false, 1500);
        assertEquals("This coupon code is not valid", ShadowToast.getTextOfLatestToast());
        type(screen, "edit_coupon", "SAVE10");
        click(screen, "btn_discount_dialog_coupon_verify");
        AppHost.runUntil(() -> false, 1500);
        assertTrue(dump(screen), dump(screen).contains("Redeemed successfully"));
        click(screen, "tv_dialog_positive");
        AppHost.runUntil(() -> false, 1000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("$10 off $80") && !shown.contains("Free shipping") && !shown.contains("Welcome $5 off")); // the unused one
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date());
        click(screen, "tv_used");
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("Free shipping") && dump(screen).contains("Used on " + today));
        View usedPage = withText(find(screen, "vpMyCoupon"), new String[]{"Free shipping"});
        while (!(usedPage instanceof LayoutBonusWithType)) usedPage = (View) usedPage.getParent();
        assertEquals(1, ((LayoutBonusWithType) usedPage).getType()); // the Used tab's page is the used type (unused 0, used 1, expired 2)
        click(screen, "tv_expired");
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("Welcome $5 off"));
        screen = back(screen);

        // history: the goods viewed, newest first, under the day of the view; one deleted
        click(screen, "tv_my_account_history");
        screen = AppHost.follow(screen, 2000);
        shown = dump(screen);
        assertTrue(shown, count(shown, "list_item_history_goods_container") == 2 && shown.indexOf("Linen Shirt") < shown.indexOf("Lace Blouse")
                && shown.contains("tvHistoryGroupItemName") && shown.contains(today));
        click(screen, "menu_edit");
        ((RecyclerView) find(screen, "rv_history_goods")).getChildAt(1).findViewById(id(screen, "list_item_history_goods_container")).performClick(); // the linen shirt
        click(screen, "tvDelete");
        waitFor(screen, 1000, "Remove the selected items?");
        click(screen, "tv_dialog_positive");
        AppHost.runUntil(() -> false, 1500);
        assertEquals(104, Screens.api("history/goods", "").getJSONArray("goodsList").getJSONObject(0).getIntValue("goodsId"));
        screen = back(screen);

        // wishlist: two items; a long press asks to remove one, and the server's list keeps the other
        click(screen, "tv_my_account_wish_list");
        screen = AppHost.follow(screen, 2500);
        shown = dump(screen);
        assertTrue(shown, shown.contains("2 items") && shown.contains("Floral Maxi Dress") && shown.contains("Black Midi Dress"));
        RecyclerView wishes = (RecyclerView) find(screen, "rv_wish_list");
        wishes.getChildAt(0).performLongClick();
        AppHost.runUntil(() -> false, 1000);
        assertTrue(dump(screen), dump(screen).contains("Remove the selected items?"));
        click(screen, "tv_dialog_positive");
        assertTrue(AppHost.runUntil(() -> {
            JSONObject left = Screens.api("wishlist/goods", "");
            return (left.containsKey("total") ? left : left.getJSONObject("data")).getIntValue("total") == 1;
        }, 5000));

        // followed stores: a long press on one, Cancel; a long press on the other, Delete; the server still follows the first
        Screens.api("wishlist/store", "optType=1&storeIdStr=1"); // a second followed store beside the seed's
        clickText(screen, "Stores");
        waitFor(screen, 2500, "Northway Outfitters", "Lumen Official");
        RecyclerView stores = (RecyclerView) find(screen, "rv_wish_shop_list");
        stores.getChildAt(0).performLongClick(); // Northway Outfitters
        waitFor(screen, 1000, "Remove the selected stores from your wishlist?");
        click(screen, "tv_dialog_negative");
        AppHost.runUntil(() -> false, 500);
        stores.getChildAt(1).performLongClick(); // Lumen Official
        waitFor(screen, 1000, "Remove the selected stores from your wishlist?");
        click(screen, "tv_dialog_positive");
        assertTrue(AppHost.runUntil(() -> !Screens.api("wishlist/shops", "").toString().contains("Lumen Official"), 5000));
        String followed = Screens.api("wishlist/shops", "").toString();
        assertTrue(followed, followed.contains("Northway Outfitters"));
    }

    @Test
    public void feedbackSentFromSupport() {
        Activity screen = Screens.launch();
        signIn();
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tv_my_account_support");
        screen = AppHost.follow(screen, 2000);
        clickText(screen, "Feedback");
        screen = AppHost.follow(screen, 2000);
        click(screen, "rl_feedback_general");
        screen = AppHost.follow(screen, 2000);
        type(screen, "et_feedback_what_happen", "The bag total did not refresh after a coupon");
        type(screen, "et_feedback_contact", "demo-shop-test");
        click(screen, "menu_save");
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("Please enter a valid email"));
        type(screen, "et_feedback_contact", "demo@shop.test");
        click(screen, "menu_save");
        Activity form = screen;
        // the server answers a feedback without its text with an error; the success dialog shows it took the message
        assertTrue("no success dialog", AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id(form, "btnDialogSure")) != null, 5000));
    }

    @Test
    public void pushTokenRegisteredAtStart() throws Exception {
        Screens.launch();
        String token = FirebaseInstanceId.getInstance().getToken(RuntimeEnvironment.getApplication().getString(R.string.fcm_sender_id), "FCM");
        assertTrue("no push registration", AppHost.runUntil(() -> !AppHost.server().received("pushToken").isEmpty(), 5000));
        JSONObject sent = AppHost.server().received("pushToken").get(0).getJSONObject("params");
        assertEquals(token, sent.getString("fcmId"));
        assertEquals("1", sent.getString("receiveNotification"));
        assertTrue(AppHost.runUntil(() -> token.equals(UserPreferences.getInstance().getFcmToken()), 3000)); // kept once the server took it
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
