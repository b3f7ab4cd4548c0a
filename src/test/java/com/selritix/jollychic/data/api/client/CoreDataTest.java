/*
 * Runs three core-data requests end to end against the server from AppHost.server(). Two go
 * through UseCaseExecutor, with an Answers that collects the use case's ok answer. The third is
 * built by RequestBuilder and put straight on the HttpVolley queue. Delivery, also used by
 * CoreDataRulesTest, wires a RequestBuilder whose two listeners write into its volatile fields;
 * await then polls those fields until one listener has fired.
 */
package com.selritix.jollychic.data.api.client;

import static org.junit.Assert.*;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.d.a.a_2;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Answers;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.base.net.volley.HttpVolley;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.sign.SignatureManager;
import com.selritix.jollychic.data.config.CommonParamsBuilder;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailRemoteModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The core-data jobs: a screen's repository call, an error answer, and a request built by RequestBuilder on the volley queue. */
@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** What Volley delivered to the listeners of a request built here. */
    static final class Delivery {
        /**
         * volatile because the listeners may write from a thread other than the one polling in
         * await; without it the wait could miss the write.
         */
        volatile String body, url;
        volatile VolleyError error;
        /**
         * -1 until a listener runs, so a test can tell an untouched number or cost from a real
         * one.
         */
        volatile int number = -1;
        volatile long costTime = -1;

        RequestBuilder builder(Context context) {
            // Both listeners record url, number and cost; the success one keeps the body and the
            // error one the VolleyError, so which of body and error is set tells which listener
            // fired.
            return new RequestBuilder(new NetworkConfig(new SignatureManager(), new CommonParamsBuilder(context),
                    (response, u, seqNum, cost, source, tag) -> { url = u; number = seqNum; costTime = cost; body = response; },
                    (e, u, errorNum, cost) -> { url = u; number = errorNum; costTime = cost; error = e; }));
        }

        boolean await() {
            // Stops as soon as either listener has fired, and returns false if neither does within
            // the 10000 limit.
            return AppHost.runUntil(() -> body != null || error != null, 10000);
        }
    }

    @Test
    public void theGoodsDetailCallOfTheScreenComesBackAsItsModel() {
        Answers answers = new Answers();
        // The goods detail use case for goods 101, run as a screen runs it; Answers collects what
        // it delivers.
        UseCaseExecutor.getInstance().execute(new GoodsDetailRequest(answers.bundle(), RepositoryProvider.getOrderApi()),
                new GoodsDetailRequest.GoodsDetailParams(101));

        assertTrue(answers.await(10000));
        // The answer carries the use case's tag, 205 here, beside its result.
        assertEquals(205, answers.ok.getUseCaseTag());
        GoodsDetailRemoteModel model = (GoodsDetailRemoteModel) answers.ok.getResult();
        // The server's message is the assertion text, so a failed result shows why it failed.
        assertTrue(model.getMessage(), model.isServerDataOk());
        assertEquals(101, model.getGoodsDetail().getGoodsId());
        assertEquals("Floral Maxi Dress", model.getGoodsDetail().getGoodsName());
    }

    @Test
    public void aWrongPasswordComesBackAsTheErrorModel() {
        Answers answers = new Answers();
        UseCaseExecutor.getInstance().execute(new UserLoginInfoRequest(answers.bundle(), RepositoryProvider.getAddressRepository()),
                new UserLoginInfoRequest.LoginCredentialsParams("demo@shop.test", "wrong-password", ""));

        assertTrue(answers.await(10000));
        UserLoginInfoModel model = (UserLoginInfoModel) answers.ok.getResult();
        // A refused login still arrives as an ok answer; the failure sits in the model: not ok,
        // code 0102, its message and user id 0.
        assertFalse(model.isServerDataOk());
        assertEquals("0102", model.getMessageCode());
        assertEquals("Incorrect email or password", model.getMessage());
        assertEquals(0, model.getUserId());
    }

    @Test
    public void aBuiltRequestIsDeliveredWithItsUrlNumberAndCostTime() {
        Context app = RuntimeEnvironment.getApplication();
        Delivery delivery = new Delivery();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", 102);
        // goodsId 102 goes into the query beside the common params.
        a_2<String> request = delivery.builder(app).buildGetRequest(UrlConstants.URL_GOODS_DETAIL, params);
        // 77 is the number the success listener must report back as seqNum.
        request.a(77);
        HttpVolley.getInstance(app).addToRequestQueue(request);

        assertTrue(delivery.await());
        assertTrue(delivery.url, delivery.url.startsWith(UrlConstants.URL_GOODS_DETAIL + "?") && delivery.url.contains("goodsId=102"));
        assertEquals(77, delivery.number);
        assertTrue(delivery.costTime >= 0);
        // The raw body is JSON holding result 0 and the goods detail with goods 102's name.
        assertEquals(0, JSON.parseObject(delivery.body).getIntValue("result"));
        assertEquals("Black Midi Dress", JSON.parseObject(delivery.body).getJSONObject("goodsDetail").getString("goodsName"));
    }
}
