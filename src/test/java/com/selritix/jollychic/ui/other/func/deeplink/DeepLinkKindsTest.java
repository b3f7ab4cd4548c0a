package com.selritix.jollychic.ui.other.func.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BaseDeepLinkParser;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4LiveChat;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.other.FragmentAdUpdaterReminder;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stub.server.ShopStore;

/** Each kind of deep link the parsers know, handed to the app from outside, opens the screen its parser names (with seed ids). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkKindsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** A link of each kind, with ids from the seed (goods 101, category 11, store 1, order 5001) and the return asked for on order 5001; web links carry their page's address in Base64. */
    private static Map<String, String> links(int returnRecId) {
        Map<String, String> links = new LinkedHashMap<>();
        links.put("goods", "markavip://goods/101");
        links.put("category", "markavip://category/11?title=Dresses");
        links.put("flashsale", "markavip://flashsale");
        links.put("webview", "markavip://webview/" + encoded(AppHost.server().baseUrl() + "/h5/help-center.html?title=Help"));
        links.put("edtion", "markavip://edtion/" + encoded(AppHost.server().baseUrl() + "/h5/extreme.html?title=Extreme"));
        links.put("topic", "markavip://topic/1?title=Summer");
        links.put("newin", "markavip://newin");
        links.put("topsale", "markavip://topsale");
        links.put("wishlist", "markavip://wishlist");
        links.put("history", "markavip://history");
        links.put("bonus", "markavip://bonus");
        links.put("msglist", "markavip://msglist");
        links.put("orderlist", "markavip://orderlist?index=0");
        links.put("specialsale", "markavip://specialsale");
        links.put("logistics", "markavip://logistics/5001");
        links.put("order", "markavip://order/5001");
        links.put("homePreview", "markavip://homePreview");
        links.put("adview", "markavip://adview/1?title=Summer");
        links.put("discountlist", "markavip://discountlist?promotesn=WELCOME5&promotemessage=Welcome");
        links.put("home", "markavip://home");
        links.put("categories", "markavip://categories");
        links.put("boutique", "markavip://boutique");
        links.put("trending", "markavip://trending");
        links.put("cart", "markavip://cart");
        links.put("account", "markavip://account");
        links.put("remind", "markavip://remind");
        links.put("creditcard", "markavip://creditcard?orderid=5001");
        links.put("returnapplication", "markavip://returnapplication?orderid=5001");
        links.put("refundattribute", "markavip://refundattribute?orderid=5001&returnRecId=" + returnRecId + "&addProofImg=1");
        links.put("similargoods", "markavip://similargoods?goodsids=101");
        links.put("brand", "markavip://brand/1?title=Lumen");
        links.put("bindcreditcard", "markavip://bindcreditcard");
        links.put("specialflash", "markavip://specialflash?groupid=1&title=Flash");
        links.put("entermobile", "markavip://entermobile");
        links.put("entercode", "markavip://entercode?optType=1&countryPhoneCode=971&phonenum=501234567");
        links.put("mywallet", "markavip://mywallet");
        links.put("boutiquePreview", "markavip://boutiquePreview");
        links.put("addaddress", "markavip://addaddress");
        links.put("livechat", "markavip://livechat/" + encoded(AppHost.server().baseUrl() + "/h5/contact-us.html?title=Chat"));
        links.put("storecategory", "markavip://storecategory/1?catid=11&title=Dresses");
        links.put("storepreview", "markavip://storepreview?storeid=1");
        links.put("storefront", "markavip://storefront?storeid=1");
        links.put("storeedtion", "markavip://storeedtion/1?edtionid=1&title=Lumen");
        links.put("payment", "markavip://payment?orderid=5001");
        links.put("grouplist", "markavip://grouplist");
        links.put("paymentcards", "markavip://paymentcards");
        links.put("balance", "markavip://balance");
        links.put("support", "markavip://support");
        links.put("themesale", "markavip://themesale");
        links.put("search", "markavip://search?searchtype=0");
        return links;
    }

    /** A text from the seed that the screen of a kind shows (the store front: store 1's name). */
    private static final Map<String, String> SHOWN_TEXTS = Map.of("storefront", "Lumen Official", "storepreview", "Lumen Official");

    /** The tab each kind of the home container shows. */
    private static final Map<String, String> HOME_TABS = Map.of("home", "Home", "categories", "Category", "boutique", "Boutique",
            "trending", "Boutique", "wishlist", "Boutique", "cart", "Cart", "account", "Account");

    @Before
    public void framesAsOnADevice() {
        AppHost.framesAtDevicePace(); // the store front lays itself out again on every frame
    }

    @Test
    public void eachKindOpensItsScreen() throws ReflectiveOperationException {
        Map<String, String> links = links(askReturn(5001, 10101));
        assertEquals("a link for each kind", kinds(), new TreeSet<>(links.keySet()));
        Activity main = Screens.launch();
        Screens.signIn();

        List<String> wrong = new ArrayList<>();
        String previous = null;
        for (Map.Entry<String, String> link : links.entrySet()) {
            try { // back on the home screen first
                ((MainFragmentActivity) main).goHome();
                AppHost.runUntil(() -> false, 300);
            } catch (RuntimeException e) {
                wrong.add(previous + ": failed on leaving: " + e.toString().split("\n")[0]);
            }
            String problem = open(main, link.getKey(), link.getValue());
            if (problem != null) {
                wrong.add(link.getKey() + ": " + problem);
            }
            previous = link.getKey();
        }
        assertTrue(wrong.size() + " wrong:\n" + String.join("\n", wrong), wrong.isEmpty());

        // the last page opened (search) closed with Back: the next link opens its page
        Screens.back(main);
        AppHost.runUntil(() -> false, 1500);
        assertEquals(null, open(main, "brand", links.get("brand")));

        // malformed ids (goods "abc", category 0) name no screen: the app stays on the home screen
        ((MainFragmentActivity) main).goHome();
        assertEquals(null, open(main, "goods", "markavip://goods/abc"));
        assertEquals(null, open(main, "category", "markavip://category/0"));
        // a kind no parser knows opens the page asking to update the app
        assertEquals(null, open(main, "hologram", "markavip://hologram/1"));
        assertTrue(DialogManager.getInstance().getBaseFragment() instanceof FragmentAdUpdaterReminder);
    }

    /** On the live chat page a link to the page's own host opens in it; one to an outside site opens in the browser, away from the page's bridge. */
    @Test
    public void liveChatOpensOutsideLinksInTheBrowser() {
        Activity main = Screens.launch();
        Screens.openLink(main, "markavip://livechat/" + encoded(AppHost.server().baseUrl() + "/h5/contact-us.html?title=Chat"));
        AppHost.runUntil(() -> DialogManager.getInstance().getBaseFragment() instanceof FragmentWebView4LiveChat, 2000);
        WebView page = ((FragmentWebView4LiveChat) DialogManager.getInstance().getBaseFragment()).getWebView();
        Screens.checkLinks(page, AppHost.server().baseUrl() + "/h5/help-center.html");
    }

    /** Opens the link; null when the screen shown is the one the kind's parser names, else what was seen. */
    private static String open(Activity main, String kind, String uri) {
        BaseDeepLinkParser parser = new DeepLinkProcessHelper().getParseHelper(kind);
        BaseFragment target = parser.getTargetFragment(Uri.parse(uri));
        try {
            Screens.openLink(main, uri);
        } catch (RuntimeException e) {
            return "failed: " + e.toString().split("\n")[0];
        }
        AppHost.runUntil(() -> DialogManager.getInstance().getBaseFragment() != null, 2000); // the page shown has settled
        BaseFragment shown = DialogManager.getInstance().getBaseFragment();
        if (parser.isFragmentInHomeContainer()) {
            String tab = selectedTab(main);
            return shown instanceof HomeContainerFragment && tab.equals(HOME_TABS.get(kind)) ? null
                    : "showed " + shown.getClass().getSimpleName() + " on tab " + tab;
        }
        if (target == null) { // a parser naming no screen (themesale, a malformed id): the app's own check keeps the screen shown
            return shown instanceof HomeContainerFragment ? null : "showed " + shown.getClass().getSimpleName() + ", its parser names none";
        }
        if (target.getClass() != shown.getClass()) {
            return "showed " + shown.getClass().getSimpleName() + ", its parser names " + target.getClass().getSimpleName();
        }
        String text = SHOWN_TEXTS.get(kind);
        return text == null || Screens.waitFor(main, 5000, text).contains(text) ? null : "showed no \"" + text + "\"";
    }

    private static String selectedTab(Activity main) {
        BottomNavigationBar bar = (BottomNavigationBar) Screens.find(main, "llHomeNavBar");
        View tab = bar.getChildAt(bar.getCurrentSelectedPosition());
        StringBuilder text = new StringBuilder();
        collectText(tab, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A return asked for on a line of a seed order of demo@shop.test, recorded by the stand-in server's store (as ReviewTest reads it); its id. */
    private static int askReturn(long orderId, long skuId) throws ReflectiveOperationException {
        Method request = ShopStore.class.getDeclaredMethod("requestReturn", int.class, long.class, List.class, String.class);
        request.setAccessible(true);
        return ((JSONObject) request.invoke(AppHost.server().store(), 1001, orderId, List.of(new JSONObject().fluentPut("skuId", skuId)), "Too small")).getIntValue("returnRecId");
    }

    private static TreeSet<String> kinds() {
        TreeSet<String> kinds = new TreeSet<>();
        for (Method method : DeepLinkParserHelper.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(DeepLinkType.class)) {
                kinds.add(method.getAnnotation(DeepLinkType.class).value());
            }
        }
        return kinds;
    }

    private static String encoded(String url) {
        return Uri.encode(Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
}
