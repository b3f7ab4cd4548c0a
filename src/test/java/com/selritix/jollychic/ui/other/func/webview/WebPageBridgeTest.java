/*
 * Signs in, opens Help Center from the Account tab, and checks that the WebView loaded the
 * server's help page. The page is fetched again over HTTP, and the bridge calls written in its
 * source are replayed in order straight onto the object the app registered under jolychicTheme,
 * since Robolectric's ShadowWebView runs no page script. The app's answers are then read from what
 * it did next: the last URL it loaded, the clipboard, and the latest toast.
 */
package com.selritix.jollychic.ui.other.func.webview;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account tab → Help Center: the server's page opens in the app's WebView and its JS bridge calls reach their processors. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    /**
     * Captures the single-quoted argument of each bridge call in the page source. An argument that
     * itself contains a single quote is not matched.
     */
    private static final Pattern BRIDGE_CALL = Pattern.compile("jolychicTheme\\.setWebViewJavascriptBridge\\('([^']*)'\\)");

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void helpCenterPageBridgeCallsReachProcessors() throws Exception {
        Activity screen = Screens.launch();
        Screens.signIn();
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 2000);
        click(screen, "tv_my_account_help_center");
        screen = AppHost.follow(screen, 2000);
        // The test expects the Help Center page to load into the WebView found under the id
        // "wvTrending".
        WebView page = (WebView) find(screen, "wvTrending");
        ShadowWebView browser = shadowOf(page);
        String url = browser.getLastLoadedUrl();
        // The screen dump and the URL form the message, so a failure shows both the title and the
        // page that was loaded.
        assertTrue(dump(screen) + url, dump(screen).contains("\"Help Center\"") && url.startsWith(AppHost.server().baseUrl() + "/h5/help-center.html?"));

        // the page's script and its button call the bridge, in page order: user info, then copy
        List<String> calls = bridgeCalls(url);
        // Exactly two calls are expected, so a change to the page's calls shows up here before any
        // call is replayed.
        assertEquals(2, calls.size());
        for (String call : calls) {
            runScript(browser, call);
        }
        // The app answers the user-info call by loading a javascript: URL into the WebView, so
        // that answer is the last loaded URL.
        String answer = browser.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:getWebViewJavascriptBridge.showUser('")
                && answer.contains(UserSecurityManager.getInstance().getUserToken()) && answer.contains("\"isLogin\":\"1\""));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("help@shop.test", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // a value the bridge cannot read (a quote) is refused with a message and nothing is copied
        runScript(browser, "copyText=it\"s");
        assertEquals("Data error", ShadowToast.getTextOfLatestToast());
        // The clipboard still holds the value copied before, so the refused call copied nothing.
        assertEquals("help@shop.test", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** The bridge calls in the page the WebView loaded, in page order (its script, then its button). */
    private static List<String> bridgeCalls(String url) throws Exception {
        String html;
        // The page is read straight from the server at the WebView's last URL, which yields the
        // same source the WebView was given.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> calls = new ArrayList<>();
        Matcher m = BRIDGE_CALL.matcher(html);
        while (m.find()) {
            calls.add(m.group(1));
        }
        return calls;
    }

    /** The browser's side of a page script's call: the object the app added under jolychicTheme is called with the page's argument. */
    private static void runScript(ShadowWebView browser, String argument) throws Exception {
        Object bridge = browser.getJavascriptInterface("jolychicTheme");
        // getMethod finds only public methods. setAccessible is still needed because the bridge's
        // class may not be public, and invoke from this package would otherwise throw
        // IllegalAccessException.
        Method call = bridge.getClass().getMethod("setWebViewJavascriptBridge", String.class);
        call.setAccessible(true);
        call.invoke(bridge, argument);
        // A fixed 500 ms lets the app post its answer, whether a URL load, the clipboard or a
        // toast, before anything checks it.
        AppHost.runUntil(() -> false, 500);
    }
}
