/*
 * One test opens the share dialog from the detail of goods 101 and goods 103 in turn. For each it
 * taps WhatsApp and Instagram and expects the not-installed toasts, then taps Copy link. The
 * clipboard, read from the system service, must hold the goods' link and text, and the dialog must
 * be closed afterwards. The loop reuses the same clipboard and screen variable, so each pass
 * starts from the previous goods' screen.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.dump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the goods detail through the app's share dialog: the link copied; WhatsApp and Instagram (the watermarked picture) missing on the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs
public class GoodsShareTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void shareFromDetail() {
        Activity screen = Screens.launch();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both goods are checked because the copied text differs: 101 carries its name and price,
        // while 103 is only checked for its name.
        for (String goods : new String[]{"101", "103"}) {
            screen = Screens.openLink(screen, "markavip://goods/" + goods);
            GoodsScreens.tap(screen, "menu_share");
            AppHost.runUntil(() -> false, 1500);
            String dialog = dump(screen);
            assertTrue(dialog, dialog.contains("llFacebook") && dialog.contains("\"Copy link\""));
            click(screen, "llWhatapp"); // no WhatsApp on this device
            AppHost.runUntil(() -> false, 300);
            assertEquals("WhatsApp is not installed", String.valueOf(ShadowToast.getTextOfLatestToast()));
            // Instagram is checked even though it is missing, because tapping it uses the
            // watermarked picture made when the dialog opened.
            click(screen, "llInstagram"); // shares the watermarked picture, made when the dialog opened
            AppHost.runUntil(() -> false, 300);
            assertEquals("Instagram is not installed", String.valueOf(ShadowToast.getTextOfLatestToast()));
            click(screen, "llCopy");
            AppHost.runUntil(() -> false, 500);
            // The copied text is read from the clipboard's first item, the way any app pasting it
            // would see it.
            String copied = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            assertTrue(copied, copied.contains("/goods/" + goods) && copied.contains(goods.equals("101") ? "Floral Maxi Dress for $29.9" : "Striped Cotton Top"));
            // Once the link is copied the dialog is gone, so its Copy link entry no longer shows
            // in the dump.
            assertFalse(dump(screen).contains("llCopy"));
        }
    }
}
