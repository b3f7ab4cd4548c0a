package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Answers;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.CashierTest;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareJollyPaySdkModel;
import com.velsavik.pay.p.Init;
import com.velsavik.pay.sdk.a.InitParam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.ShopServer;

/**
 * The cashier's hand-off to the pay SDK (what its balance panel does with the method's jollyPayCode):
 * the app's pay/prepare-sdk answer now carries the order number, pay method and the shop's sign, so
 * the SDK takes it and opens its checkout instead of closing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkHandOffTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Test
    public void preparedOrderIsTakenByTheSdkCheckout() {
        Activity screen = CashierTest.cashier();
        int orderId = 0;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof CashierFragment) {
                orderId = f.getArguments().getInt("key_order_id");
            }
        }
        assertTrue(orderId > 0);

        PrepareJPSDKRequestModel request = new PrepareJPSDKRequestModel();
        request.setOrderId(orderId);
        request.setOrderSource(PrepareJPSDKRequestModel.NORMAL_ORDER);
        request.setJollyPayCode("BALANCE"); // the Use Balance method's code as the cashier lists it
        Answers answers = new Answers();
        PrepareJPSDKTask task = new PrepareJPSDKTask(answers.bundle(), RepositoryProvider.getMessageRepository());
        UseCaseExecutor.getInstance().execute(task, new PrepareJPSDKTask.PrepareJPSDKParam(request));
        assertTrue(answers.await(10000));
        PrepareJollyPaySdkModel prepared = (PrepareJollyPaySdkModel) answers.ok.getResult();
        assertTrue(prepared.getMessage(), prepared.isServerDataOk());

        PaymentUtils.launchJollyPaySdk((FragmentActivity) screen, PaymentUtils.buildJollyPayModel(prepared, new InitParam()));
        Activity sdk = AppHost.follow(screen, 3000);
        assertTrue(sdk.getClass().getName(), sdk instanceof Init);
        assertFalse("the SDK did not refuse the start data", sdk.isFinishing());
        List<JSONObject> sent = server.received("pay");
        assertEquals("/api/client/cashier/initCheckOut", sent.get(0).getString("path"));
        // checkout accepted: a balance payment goes on to the payment password check
        assertEquals("/api/client/user/checkUserPaymentCode", sent.get(sent.size() - 1).getString("path"));
    }
}
