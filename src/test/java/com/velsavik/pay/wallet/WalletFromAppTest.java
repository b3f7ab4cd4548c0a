/*
 * Drives the real app from launch through sign-in and a deep link to the wallet page, then taps
 * the payment-setting entry and expects to land in the SDK's WalletActivity. Screens' launch,
 * signIn, openLink and click act on the current activity, and AppHost.follow hands back whichever
 * activity is showing after its wait, so screen is reassigned after each move. Server replies
 * arrive asynchronously and are waited for with AppHost.runUntil, whose boolean result is asserted
 * where the wait itself is the check. The password is set on its own screen, which must give way
 * to the very same wallet instance, because the later steps reuse the status view caught before
 * it.
 */
package com.velsavik.pay.wallet;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.launch;
import static com.selritix.jollychic.Screens.openLink;
import static com.selritix.jollychic.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.velsavik.pay.R;
import com.velsavik.pay.wallet.ui.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet SDK from the app's start: account's My Wallet → payment settings (wallet/prepare) → the SDK's wallet screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletFromAppTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Appends one character at a time instead of setting the text, so the screens' input listeners
     * see each keystroke; no submit button is pressed anywhere, and the screens act on the typed
     * digits alone.
     */
    private static void key(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void walletShowsBalanceAndThePaymentPasswordIsSetThenVerified() {
        Activity screen = launch();
        signIn();
        screen = openLink(screen, "markavip://mywallet");
        click(screen, "ctl_my_wallet_payment_setting");
        screen = AppHost.follow(screen, 4000);
        assertTrue(dump(screen), screen instanceof WalletActivity);
        TextView balance = screen.findViewById(R.id.jpw_balance);
        TextView status = screen.findViewById(R.id.jpw_paycode_status);
        // Balance and status are filled only after the wallet's server reply, so both must be
        // non-empty before their text is compared.
        AppHost.runUntil(() -> balance.getText().length() > 0 && status.getText().length() > 0, 10000);
        assertEquals("60.00 USD", balance.getText().toString()); // the demo user's balance in the seed
        assertEquals("No payment password yet", status.getText().toString());

        screen.findViewById(R.id.jpw_set_paycode).performClick();
        Activity wallet = screen;
        screen = AppHost.follow(screen, 1000);
        key(screen.findViewById(R.id.jpw_pwd_first), "135790");
        key(screen.findViewById(R.id.jpw_pwd_confirm), "135790");
        screen = AppHost.follow(screen, 3000);
        // Identity, not type: finishing the password screen must uncover the wallet started
        // earlier, or the status view caught above would no longer be the one on screen.
        assertTrue(dump(screen), screen == wallet);
        assertTrue(AppHost.runUntil(() -> status.getText().toString().equals("Payment password is set"), 10000));

        screen.findViewById(R.id.jpw_verify_paycode).performClick();
        // A condition that never holds, so the call spends its whole 100 ms, letting the verify
        // dialog's fragment be added before it is looked up.
        AppHost.runUntil(() -> false, 100);
        // Index 0 assumes the verify dialog is the only fragment on the wallet's manager.
        DialogFragment dialog = (DialogFragment) ((WalletActivity) screen).getSupportFragmentManager().getFragments().get(0);
        EditText pwd = dialog.getView().findViewById(R.id.dialog_input_pwd_et);
        key(pwd, "135799");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000)); // the message, not the loading dialog shown first
        assertEquals("Incorrect payment password",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Appending gives exactly the set password only because the field is emptied after a
        // rejection, as WalletTest checks; otherwise it would hold twelve digits.
        key(pwd, "135790");
        assertTrue(AppHost.runUntil(() -> "Payment password is correct".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
