package com.selritix.jollychic.ui.account.order;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.detail.FragmentOrderDetail;
import com.selritix.jollychic.ui.account.order.list.FragmentMyOrder;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundExampleImg;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundStepTwo;
import com.selritix.jollychic.ui.account.other.reload.FragmentWebView4Naqel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.CashierTest;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import java.util.List;

/** My orders (deep link orderlist) → tabs by status → order detail → tracking; cancel with a reason (refused without one). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void ordersListedByStatusDetailTrackingAndCancel() throws Exception {
        Activity screen = Screens.launch();
        signIn();
        // beside the seed's delivered order: one unpaid (the bag: two lines) and one cash on delivery order
        int unpaid = place(103, 10301, "card");
        int cod = place(202, 20201, "cod");

        screen = Screens.openLink(screen, "markavip://orderlist?index=0");
        List<OrderListModel> all = shownOrders(screen, 0);
        assertEquals(dump(screen), 3, all.size());
        assertEquals(unpaid, shownOrders(screen, 0).get(1).getOrderId());

        // the Unpaid tab: only the card order, with Pay and Cancel
        clickText(screen, "Unpaid");
        AppHost.runUntil(() -> shownOrders(null, 1) != null && !shownOrders(null, 1).isEmpty(), 3000);
        assertEquals(1, shownOrders(screen, 1).size());
        assertEquals(unpaid, shownOrders(screen, 1).get(0).getOrderId());

        // cancel it: the reasons come from the server; OK without a reason is refused, then one is chosen and confirmed
        clickIn(1, R.id.tv_order_cancel);
        AppHost.runUntil(() -> false, 1500);
        click(screen, "tv_dialog_scroll_positive");
        AppHost.runUntil(() -> false, 300);
        assertEquals("Please select a reason", String.valueOf(ShadowToast.getTextOfLatestToast()));
        clickText(screen, "Found a better price");
        click(screen, "tv_dialog_scroll_positive");
        AppHost.runUntil(() -> false, 800);
        assertTrue(dump(screen), dump(screen).contains("Cancel this order (Found a better price)?"));
        clickText(screen, "Yes");
        AppHost.runUntil(() -> false, 2000);
        assertEquals(4, api("order/detail", "orderId=" + unpaid).getJSONObject("orderDetail").getIntValue("orderStatus"));
        assertTrue(shownOrders(screen, 1).isEmpty());

        // the Reviews tab: the delivered seed order; its row opens the order detail
        clickText(screen, "Reviews");
        AppHost.runUntil(() -> shownOrders(null, 4) != null && !shownOrders(null, 4).isEmpty(), 3000);
        assertEquals(5001, shownOrders(screen, 4).get(0).getOrderId());
        RecyclerView rows = myOrders.getOrderLayouts().get(4).findViewById(R.id.rv_my_order);
        rows.getChildAt(1).performClick();
        screen = AppHost.follow(screen, 3000);
        String detail = dump(screen);
        assertTrue(detail, detail.contains("Order No.: SO5001") && detail.contains("Floral Maxi Dress") && detail.contains("Ceramic Vase"));

        // tracking: the shipping-track page for this order
        clickIn(screen, FragmentOrderDetail.class, R.id.tvLogisticsTracking);
        screen = AppHost.follow(screen, 3000);
        String url = ((WebViewBundle) top(screen, FragmentWebViewNew.class).getArguments().getSerializable("key_edtion_entity")).getWebViewUrl();
        assertTrue(url, url.contains("/shipping-track.html?") && url.contains("orderId=5001"));

        // the track page's carrier link (bridge naqelUrl) opens the carrier's page: no plain-HTTP content in it, location only for its own host
        String carrier = AppHost.server().baseUrl() + "/h5/naqel.html";
        Object bridge = shadowOf((WebView) top(screen, FragmentWebViewNew.class).getView().findViewById(R.id.wvTrending)).getJavascriptInterface("jolychicTheme");
        Method call = bridge.getClass().getMethod("setWebViewJavascriptBridge", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "naqelUrl=" + Uri.encode(carrier) + "&title=Naqel");
        AppHost.runUntil(() -> false, 1000);
        WebView naqel = top(screen, FragmentWebView4Naqel.class).getView().findViewById(R.id.webview);
        assertEquals(carrier, shadowOf(naqel).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, naqel.getSettings().getMixedContentMode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> answers = new java.util.ArrayList<>();
        for (String origin : new String[]{AppHost.server().baseUrl(), "https://outside.example"}) {
            shadowOf(naqel).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> answers.add(o + " " + allow));
        }
        assertEquals("[" + AppHost.server().baseUrl() + " true, https://outside.example false]", answers.toString());
    }

    /** Picks the entry with this text in the popup window shown last (a popup menu's list). */
    static void popupClick(String text) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> windows = new java.util.ArrayList<>((List<View>) views.get(global));
            for (int i = windows.size() - 1; i >= 0; i--) {
                View item = withText(windows.get(i), new String[]{text});
                while (item != null && !(item.getParent() instanceof AdapterView)) {
                    item = (View) item.getParent();
                }
                if (item != null) {
                    AdapterView<?> list = (AdapterView<?>) item.getParent();
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no popup entry " + text);
    }

    /** The last page of this type. */
    static <T extends Fragment> T top(Activity screen, Class<T> page) {
        T found = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                found = page.cast(f);
            }
        }
        assertTrue("no " + page.getSimpleName() + "\n" + dump(screen), found != null);
        return found;
    }

    /** Clicks the view with this id on the page (fragment) of this type. */
    static void clickIn(Activity screen, Class<? extends Fragment> page, int id) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null && f.getView().findViewById(id) != null) {
                f.getView().findViewById(id).performClick();
                return;
            }
        }
        throw new IllegalStateException("no view on " + page.getSimpleName() + "\n" + dump(screen));
    }

    /** Clicks the first view with this id in the list of a tab. */
    private static void clickIn(int tab, int id) {
        View view = myOrders.getOrderLayouts().get(tab).findViewById(id);
        assertTrue("no view in tab " + tab, view != null);
        view.performClick();
    }

    @Test
    public void refundAppliedWithReasonsAndPhoto() throws Exception {
        Activity screen = Screens.launch();
        signIn();
        // the delivered seed order's detail (deep link order/<id>); a goods line's refund button opens the application
        screen = Screens.openLink(screen, "markavip://order/5001");
        click(screen, "apply_for_refund");
        screen = AppHost.follow(screen, 3000);
        // both lines: the one tapped is chosen, All adds the other
        click(screen, "cb_refund_step1_check_all");
        AppHost.runUntil(() -> false, 300);
        assertEquals("Next (2)", ((TextView) find(screen, "btn_refund_step1_next")).getText().toString());
        click(screen, "btn_refund_step1_next");
        screen = AppHost.follow(screen, 3000);
        RecyclerView lines = (RecyclerView) find(screen, "rv_refund_step_two");
        assertEquals(2, lines.getAdapter().getItemCount());

        // submitted without reasons: refused
        click(screen, "btnSubmit");
        AppHost.runUntil(() -> false, 500);
        assertEquals("Please choose a reason for return", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // first line: a reason that needs photos, and a photo from the gallery
        lines.getChildAt(0).findViewById(R.id.tv_item_eidt_return_goods_reason).performClick();
        AppHost.runUntil(() -> false, 500);
        clickText(screen, "Not as described");
        click(screen, "tv_dialog_scroll_positive");
        AppHost.runUntil(() -> false, 500);
        click(screen, "btnSubmit"); // no photo yet: refused
        AppHost.runUntil(() -> false, 500);
        assertEquals("Please upload photos for this item", String.valueOf(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, "iv_refund_add_camera");
        AppHost.runUntil(() -> false, 300);
        popupClick(screen.getString(R.string.choose_from_photo));
        // the gallery's part: a picture picked and handed back
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = File.createTempFile("refund", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.runUntil(() -> false, 2500);
        assertTrue(dump(screen), dump(screen).contains("iv_feed_back_item_img"));

        // second line: a reason without photos, a few words, and one of the two vases
        lines.scrollToPosition(1);
        AppHost.runUntil(() -> false, 500);
        View second = lines.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.tv_item_eidt_return_goods_reason).performClick();
        AppHost.runUntil(() -> false, 500);
        clickText(screen, "Wrong size");
        click(screen, "tv_dialog_scroll_positive");
        ((TextView) second.findViewById(R.id.et_item_edit_return_goods_desc)).setText("Too small");
        second.findViewById(R.id.tvDecrease).performClick();
        AppHost.runUntil(() -> false, 300);
        assertEquals("1", ((TextView) second.findViewById(R.id.etNum)).getText().toString());
        click(screen, "btnSubmit");
        screen = AppHost.follow(screen, 3000);

        // the return as the server holds it: both lines, their reasons and the photo (its own address); the app shows its detail page
        JSONObject back = api("order/returns", "pageNum=1").getJSONArray("orderList").getJSONObject(0);
        assertEquals("Not as described; Wrong size: Too small", back.getString("returnReason"));
        assertTrue(back.toString(), back.getJSONArray("imageList").size() == 1 && back.getJSONArray("imageList").getString(0).matches("http.*/img/f\\d+"));
        assertEquals(2, back.getJSONArray("returnedOrderGoodsList").size());
        assertEquals("Refund of $41.9 in progress", back.getString("returnStatusMsg")); // the dress 29.9 and one vase of 12
        String url = ((WebViewBundle) top(screen, FragmentWebViewNew.class).getArguments().getSerializable("key_edtion_entity")).getWebViewUrl();
        assertTrue(url, url.contains("refund-source.html") && url.contains(String.valueOf(back.getIntValue("returnedRecId"))));

        // adding photos to that return (its link): the page opens with the return's lines as asked; sent again, no second return
        screen = Screens.openLink(screen, "markavip://refundattribute?orderid=5001&returnRecId=" + back.getIntValue("returnedRecId") + "&addProofImg=1");
        String shown = dump(screen);
        assertTrue(shown, shown.contains("tv_item_eidt_return_goods_reason AppCompatTextView \"Not as described\"") && shown.contains("iv_feed_back_item_img"));
        assertEquals(2, ((RecyclerView) find(screen, "rv_refund_step_two")).getAdapter().getItemCount());
        // the return's photo (sent by the server, no file here) opens its picture page; Back returns
        top(screen, FragmentRefundStepTwo.class).getView().findViewById(R.id.iv_feed_back_item_img).performClick();
        AppHost.runUntil(() -> false, 500);
        top(screen, FragmentRefundExampleImg.class);
        Screens.back(screen);
        AppHost.runUntil(() -> false, 500);
        top(screen, FragmentRefundStepTwo.class).getView().findViewById(R.id.btnSubmit).performClick(); // this page's (the first one's is still in the back stack)
        screen = AppHost.follow(screen, 3000);
        assertEquals(1, api("order/returns", "pageNum=1").getJSONArray("orderList").size());
        assertEquals("Refund of $41.9 in progress", api("order/returns", "pageNum=1").getJSONArray("orderList").getJSONObject(0).getString("returnStatusMsg"));

        // the Returns tab of My orders: the return's row counts what was returned, the dress and one of the two vases
        screen = Screens.openLink(screen, "markavip://orderlist?index=5");
        shownOrders(screen, 5); // this page's tabs
        AppHost.runUntil(() -> shownOrders(null, 5) != null && !shownOrders(null, 5).isEmpty(), 3000);
        RecyclerView returns = myOrders.getOrderLayouts().get(5).findViewById(R.id.rv_my_order);
        assertEquals(dump(screen), List.of("1", "1"), CashierTest.texts(returns, "tv_item_my_order_goods_num", new java.util.ArrayList<>()));
    }

    private static FragmentMyOrder myOrders;

    /** The orders shown on a tab of My orders. */
    private static List<OrderListModel> shownOrders(Activity screen, int tab) {
        if (screen != null) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentMyOrder) {
                    myOrders = (FragmentMyOrder) f;
                }
            }
        }
        LayoutOrderWithType layout = myOrders.getOrderLayouts().get(tab);
        return layout.getAdapter() == null ? null : layout.getAdapter().getItems();
    }

    /** Places an order of the bag (after adding this item) through the server's own routes, unpaid; cash on delivery once its SMS code is verified. Returns its id. */
    static int place(int goodsId, long skuId, String payCode) {
        api("cart/add", "goodsId=" + goodsId + "&skuId=" + skuId + "&goodsNumber=1");
        int orderId = api("order/submit", "").getIntValue("orderId");
        if (payCode.equals("cod")) {
            api("pay/cod/sms-verify", "orderId=" + orderId + "&verifyCode=1234");
        }
        return orderId;
    }
}
