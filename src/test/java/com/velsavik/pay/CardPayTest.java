/*
 * Starts the pay SDK's Init activity with a JollyPayModel, captures the card screen it starts for
 * a result, builds that screen from the same intent and types into its form. payAndReturn hands
 * the card screen's result back to Init by hand, because nothing links the two separately built
 * activities, and then reads the PayResult that Init returns. openCardForm sets init and
 * cardScreen and payAndReturn reads them, so openCardForm must run first in every test. The After
 * hook turns the server's paid switch off so that a test which turns it on does not affect the
 * next one.
 */
package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selritix.jollychic.AppHost;
import com.velsavik.pay.api.BankcardInfo;
import com.velsavik.pay.api.BankcardListResponse;
import com.velsavik.pay.api.PaymentApi;
import com.velsavik.pay.api.TypedResultListener;
import com.velsavik.pay.checkout.BankCardActivity;
import com.velsavik.pay.p.Init;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.sdk.a.PayResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.ShopServer;

/** Card payment through the pay SDK's screens (Init, then the card form) against the stand-in pay server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPayTest {

    /**
     * Shared by all tests. last reads the pay requests it has recorded.
     */
    private static ShopServer server;
    /**
     * The Init activity of the current test, set by openCardForm. payAndReturn delivers the card
     * result to it.
     */
    private Init init;
    /**
     * The captured start of the card screen. Its intent builds the form and later identifies the
     * result handed back to Init.
     */
    private IntentForResult cardScreen;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @After
    public void unpaid() {
        ShopServer.setPaymentsPaid(false);
    }

    /** The app starts the SDK for an order of the given user; the SDK opens a checkout and then its card form. */
    private BankCardActivity openCardForm(int userId) {
        JollyPayModel model = new JollyPayModel();
        model.setPartnerId("shop");
        model.setSign("signed");
        model.setSignType("RSA");
        // The order number is T followed by the user id, so user 7002 gives T7002, as
        // paidCardPaymentReachesTheApp checks. userId is written as a bare JSON number.
        model.setBizContent("{\"orderNo\":\"T" + userId + "\",\"orderAmt\":\"100.00\",\"orderCurType\":\"USD\","
                + "\"payMethod\":\"BANKCARD\",\"language\":\"EN\",\"userId\":" + userId + "}");
        model.setInitParam(new InitParam());
        // setup takes Init through create, start and resume, which starts its checkout request.
        init = Robolectric.buildActivity(Init.class, new Intent(RuntimeEnvironment.getApplication(), Init.class)
                .putExtra("DATA", model)).setup().get();
        // Init starts the card screen only after its server round trip. Peeking waits for it
        // without consuming it, and the next line then takes it.
        assertTrue(AppHost.runUntil(() -> shadowOf(init).peekNextStartedActivityForResult() != null, 10000));
        cardScreen = shadowOf(init).getNextStartedActivityForResult();
        // Building from the captured intent gives the form the same extras Init sent.
        BankCardActivity form = Robolectric.buildActivity(BankCardActivity.class, cardScreen.intent).setup().get();
        // Lets the freshly built form run its posted work for 100 ms before fields are filled.
        AppHost.runUntil(() -> false, 100);
        return form;
    }

    /**
     * Clears the field, then appends one character at a time so the form's text watchers see each
     * keystroke. The dashed number checked in payButtonStaysOffUntilNumberExpiryAndCvvAreGood
     * comes from this per-key input.
     */
    private static void fill(Activity form, int id, String text) {
        EditText field = form.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    private static void fillCard(Activity form, String number, String mmyy, String cvv) {
        fill(form, R.id.b_i_c_bankcard_num, number);
        fill(form, R.id.b_i_c_date_et, mmyy);
        fill(form, R.id.b_i_c_cvv2_code, cvv);
    }

    /** Pays with the filled card and hands the card screen's result to Init, as the system would; returns what the app gets. */
    private PayResult payAndReturn(BankCardActivity form) {
        form.findViewById(R.id.bank_card_pay_btn).performClick();
        // The form finishes itself once the server has answered the payment. Up to 15000 ms are
        // allowed.
        assertTrue(AppHost.runUntil(form::isFinishing, 15000));
        // Uses the captured intent so that Init matches the result to the request it made.
        shadowOf(init).receiveResult(cardScreen.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(init.isFinishing());
        // Init puts its PayResult under SEND_DATA, the same key the card form uses.
        return (PayResult) shadowOf(init).getResultIntent().getSerializableExtra("SEND_DATA");
    }

    @Test
    public void payButtonStaysOffUntilNumberExpiryAndCvvAreGood() {
        BankCardActivity form = openCardForm(7001);
        Button pay = form.findViewById(R.id.bank_card_pay_btn);
        assertEquals("Pay $ 100.00", pay.getText().toString());
        // Differs from the passing number only in its last digit. The form groups the digits in
        // fours with dashes as they are typed.
        fillCard(form, "4111111111111112", "1230", "123");
        assertEquals("4111-1111-1111-1112", ((EditText) form.findViewById(R.id.b_i_c_bankcard_num)).getText().toString());
        assertFalse("a number failing Luhn", pay.isEnabled());
        // The expiry is typed as MMYY, so 0120 is a past month.
        fillCard(form, "4111111111111111", "0120", "123");
        assertFalse("an expired date", pay.isEnabled());
        fillCard(form, "4111111111111111", "1230", "12");
        assertFalse("a short CVV", pay.isEnabled());
        fillCard(form, "4111111111111111", "1230", "123");
        assertTrue(pay.isEnabled());
    }

    @Test
    public void fourthCvvDigitTypedBeforeTheOthersIsCutBack() {
        BankCardActivity form = openCardForm(7004);
        fillCard(form, "4111111111111111", "1230", "123");
        EditText cvv = form.findViewById(R.id.b_i_c_cvv2_code);
        // With the caret at the start of a full three-digit CVV, the inserted digit would make
        // four. The form must cut the field back to three.
        cvv.setSelection(0);
        cvv.getText().insert(0, "9");
        assertEquals(3, cvv.getText().length());
    }

    @Test
    public void paidCardPaymentReachesTheApp() {
        // With payments marked paid, the server reports trade status S. Left unpaid, it reports P,
        // as the next test checks.
        ShopServer.setPaymentsPaid(true);
        BankCardActivity form = openCardForm(7002);
        fillCard(form, "5555555555554444", "1230", "321");
        PayResult result = payAndReturn(form);
        assertEquals(1, result.getCode());
        assertEquals("S", result.getTradeStatus());
        assertEquals("T7002", result.getOrderNo());
        // last returns the newest pay request, so this is the call the pay button made.
        assertEquals("/api/client/trade/bankcardPayment", last("pay").getString("path"));
    }

    @Test
    public void cardPaymentStaysPendingWhilePaymentsAreUnpaid() {
        BankCardActivity form = openCardForm(7003);
        fillCard(form, "4111111111111111", "1230", "123");
        PayResult result = payAndReturn(form);
        assertEquals(1, result.getCode());
        assertEquals("P", result.getTradeStatus());
    }

    @Test
    public void savedCardIsBoundAfterPhoneCheckAndPasswordAndIsListed() {
        ShopServer.setPaymentsPaid(true);
        BankCardActivity form = openCardForm(1001); // the shop's user: the server knows the phone
        fillCard(form, "4111111111111111", "1230", "123");
        ((CheckBox) form.findViewById(R.id.b_i_c_cb)).setChecked(true);
        // Because the save box is ticked, this tap starts binding the card and does not pay at
        // once.
        form.findViewById(R.id.bank_card_pay_btn).performClick();
        // no payment password yet: the SMS goes to the bound phone, then a password is set
        assertTrue(AppHost.runUntil(() -> last("pay").getString("path").endsWith("user/sendSms"), 10000));
        fill(form, R.id.act_bp_vercode, "1234");
        // The second tap submits the typed code, after which the form shows its password fields.
        form.findViewById(R.id.bank_card_pay_btn).performClick();
        assertTrue(AppHost.runUntil(() -> form.findViewById(R.id.f_bcp_sp_setpwd) != null, 10000));
        fill(form, R.id.f_bcp_sp_setpwd, "135790");
        fill(form, R.id.f_bcp_sp_resetpwd, "135790");
        // No tap follows the two matching entries: the form finishes by itself once the password
        // is set.
        assertTrue(AppHost.runUntil(form::isFinishing, 10000));
        assertEquals(1, ((PayResult) shadowOf(form).getResultIntent().getSerializableExtra("SEND_DATA")).getCode());

        // Carries the list from the API callback to the polling loop below.
        AtomicReference<List<BankcardInfo>> cards = new AtomicReference<>();
        // Built on the finished form as its context. Only onResult is used, to capture the bank
        // card list.
        PaymentApi api = new PaymentApi(form);
        api.setListener(new TypedResultListener<Object>() {
            @Override
            public void onResult(int requestCode, Object object) {
                cards.set(((BankcardListResponse) object).getBankcardList());
            }

            @Override
            public void onSuccess(int requestCode, Object object) {
            }

            @Override
            public void onFailure(int requestCode, Object object) {
            }
        });
        api.queryBankcardList(new HashMap<>());
        assertTrue(AppHost.runUntil(() -> cards.get() != null, 10000));
        assertEquals(1, cards.get().size());
        // The listed card shows only its first six and last four digits.
        assertEquals("411111******1111", cards.get().get(0).getBankcardNo());
        assertEquals("VISA", cards.get().get(0).getBankCode());
    }

    /**
     * Returns the most recent request recorded under the given kind, or an empty object when none
     * has been recorded.
     */
    private static com.alibaba.fastjson.JSONObject last(String kind) {
        List<com.alibaba.fastjson.JSONObject> sent = server.received(kind);
        return sent.isEmpty() ? new com.alibaba.fastjson.JSONObject() : sent.get(sent.size() - 1);
    }
}
