/*
 * Tests the wallet SDK without the app: a bare FragmentActivity is the host, WalletSDK.init opens
 * a session, and each activity the SDK starts is built by hand from its recorded intent, since
 * Robolectric only records started activities. openWallet does this for both tests and returns
 * once the password status is shown, so the views read afterwards are already filled. The balance
 * test uses user 1001 and the password test user 7101, which starts with no password, so setting
 * one there leaves the other user's state alone. Results of screens started for a result are also
 * fed back by hand.
 */
package com.velsavik.pay.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.velsavik.pay.R;
import com.velsavik.pay.wallet.sdk.WalletSDK;
import com.velsavik.pay.wallet.sdk.a.InitParam;
import com.velsavik.pay.wallet.ui.PayCodeSetActivity;
import com.velsavik.pay.wallet.ui.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The wallet SDK: its session, the balance and the payment password, against the stand-in pay server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** The app opens the wallet for a user; the SDK opens a session and then shows its wallet screen. */
    private static WalletActivity openWallet(int userId) {
        // Host activity for the SDK; its shadow records the wallet intent the SDK starts.
        FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InitParam param = new InitParam();
        // For user 1001 the biz content becomes {"userId":1001}.
        param.setBizContent("{\"userId\":" + userId + "}");
        param.setPartnerId("shop");
        param.setSign("signed");
        param.setSignType("RSA");
        param.setLanguage("EN");
        param.setLocale(Locale.ENGLISH);
        new WalletSDK(app).init(param);
        // The wallet intent is started only after the SDK's session reply, hence the wait until
        // one is recorded.
        assertTrue(AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        // peekNextStartedActivity above leaves the intent queued; getNextStartedActivity takes it,
        // and the wallet is built and set up from it.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView status = wallet.findViewById(R.id.jpw_paycode_status);
        // The status text comes from the server, so its appearance marks the wallet as ready.
        assertTrue(AppHost.runUntil(() -> status.getText().length() > 0, 10000));
        return wallet;
    }

    /**
     * Appends one character at a time so the screens' text listeners fire per keystroke, as they
     * would for a user.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void walletShowsTheUsersBalance() {
        WalletActivity wallet = openWallet(1001);
        TextView balance = wallet.findViewById(R.id.jpw_balance);
        assertTrue(AppHost.runUntil(() -> balance.getText().length() > 0, 10000));
        assertEquals("60.00 USD", balance.getText().toString()); // the demo user's balance in the seed
        assertEquals("Frozen: 0.00 USD", ((TextView) wallet.findViewById(R.id.jpw_frozen_balance)).getText().toString());
    }

    @Test
    public void paymentPasswordIsSetThenOnlyTheRightOneIsAccepted() {
        WalletActivity wallet = openWallet(7101);
        TextView status = wallet.findViewById(R.id.jpw_paycode_status);
        assertEquals("No payment password yet", status.getText().toString());
        // Verifying stays disabled until a password exists.
        assertFalse(wallet.findViewById(R.id.jpw_verify_paycode).isEnabled());

        wallet.findViewById(R.id.jpw_set_paycode).performClick();
        // The set-password screen is started for a result; the recorded request is kept so its
        // result can be delivered below.
        IntentForResult set = shadowOf(wallet).getNextStartedActivityForResult();
        PayCodeSetActivity setScreen = Robolectric.buildActivity(PayCodeSetActivity.class, set.intent).setup().get();
        EditText first = setScreen.findViewById(R.id.jpw_pwd_first);
        type(first, "123456");
        // Never true, so it only lets 50 ms of queued work run, long enough for the weak password
        // to be refused and the field cleared.
        AppHost.runUntil(() -> false, 50);
        assertEquals("a weak password is refused", "", first.getText().toString());
        type(first, "135790");
        type(setScreen.findViewById(R.id.jpw_pwd_confirm), "135790");
        // No button is pressed: a matching confirmation alone makes the screen finish itself.
        assertTrue(AppHost.runUntil(setScreen::isFinishing, 10000));
        // Robolectric does not pass a finished activity's result back, so RESULT_OK is delivered
        // to the wallet by hand, matched by the request's intent.
        shadowOf(wallet).receiveResult(set.intent, Activity.RESULT_OK, null);
        assertTrue(AppHost.runUntil(() -> status.getText().toString().equals("Payment password is set"), 10000));

        wallet.findViewById(R.id.jpw_verify_paycode).performClick();
        AppHost.runUntil(() -> false, 50);
        // Index 0 assumes the verify dialog's fragment is the only one on the wallet's manager.
        DialogFragment dialog = (DialogFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        EditText pwd = dialog.getView().findViewById(R.id.dialog_input_pwd_et);
        // Differs from the set password only in its last digit.
        type(pwd, "135799");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000)); // the message, not the loading dialog shown first
        assertEquals("Incorrect payment password",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("the wrong one is cleared", "", pwd.getText().toString());
        // Since the wrong entry was cleared, this leaves the field holding exactly the set
        // password.
        type(pwd, "135790");
        assertTrue(AppHost.runUntil(() -> "Payment password is correct".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
