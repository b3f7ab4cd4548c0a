/*
 * Checks the rules that RequestBuilder and the use-case path follow, against the server that
 * AppHost.server() provides. Two tests only build requests and read the url or body they carry,
 * without sending anything. The other two send a request: one goes straight onto the HttpVolley
 * queue, with a Delivery from CoreDataTest recording what its listeners receive. The other goes
 * through UseCaseExecutor, with an Answers collecting the use case's reply. The session test
 * changes the shared UserSecurityManager state.
 */
package com.selritix.jollychic.data.api.client;

import static org.junit.Assert.*;

import android.content.Context;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Answers;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.net.volley.HttpVolley;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.domain.usecase.account.wishlist.GoodsCollectRequest;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

/** The rules the core-data jobs rest on: common parameters, the GET url rule, POST bodies, HTTP errors, a stale session. */
@RunWith(RobolectricTestRunner.class)
public class CoreDataRulesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * The Robolectric application, used by the builder tests as the Context for the common
     * parameters and the Volley queue.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aGetUrlTakesTheCommonParamsButNoQueryOfItsOwn() {
        // A fresh Delivery supplies a builder whose listeners write into it; here only the builder
        // is used and nothing is sent.
        RequestBuilder builder = new CoreDataTest.Delivery().builder(app);
        HashMap<String, Object> params = new HashMap<>();
        params.put("terminalType", "tablet"); // the caller's value wins over the common one
        params.put("note", "   ");            // blank values are left out
        // Nothing is sent here; the assertions read only the url the builder composed.
        String url = builder.buildGetRequest(UrlConstants.URL_GOODS_DETAIL, params).getUrl();

        assertTrue(url, url.contains("terminalType=tablet"));
        // appVersion= stands for the common parameters: it is present although the caller never
        // put it.
        assertTrue(url, url.contains("appVersion="));
        assertFalse(url, url.contains("note="));
        // a url with a query of its own is refused the common params (the release app logs it)
        assertEquals(UrlConstants.URL_GOODS_DETAIL + "?goodsId=1", builder.buildGetRequest(UrlConstants.URL_GOODS_DETAIL + "?goodsId=1", null).getUrl());
    }

    @Test
    public void aPostBodyCarriesTheCommonParamsTheUnsignedMarkAndListsAsJson() throws Exception {
        WishGoodsCollectParamModel wish = new WishGoodsCollectParamModel();
        wish.setGoodsId("103");
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsList", Collections.singletonList(wish));
        // A list value cannot go into a form body as it is; the assertion below shows it
        // serialised to JSON.
        a_2<String> request = new CoreDataTest.Delivery().builder(app).buildPostRequest(UrlConstants.COLLECT_WISH_GOODS, params);
        // The bytes are read as UTF-8 and then URL-decoded, so the checks can look for plain
        // key=value text with unescaped brackets and quotes.
        String body = URLDecoder.decode(new String(request.b(), StandardCharsets.UTF_8), "UTF-8");

        // The model's JSON lists its fields in the order addTime, goodsId, optType, and includes
        // the unset ones at their defaults: addTime 0 and optType 0 beside goodsId "103".
        assertTrue(body, body.contains("goodsList=[{\"addTime\":0,\"goodsId\":\"103\",\"optType\":0}]"));
        assertTrue(body, body.contains("appVersion="));
        assertTrue(body, body.contains("E101="));
    }

    @Test
    public void anHttpErrorIsDeliveredToTheErrorListenerWithItsUrlNumberAndCostTime() {
        CoreDataTest.Delivery delivery = new CoreDataTest.Delivery();
        // The extra /missing path makes the server answer 404, while the common params are still
        // appended, as the startsWith check with '?' shows.
        a_2<String> request = delivery.builder(app).buildGetRequest(UrlConstants.URL_GOODS_DETAIL + "/missing", null);
        // 78 is the number the error listener must report back as errorNum.
        request.a(78);
        HttpVolley.getInstance(app).addToRequestQueue(request);

        assertTrue(delivery.await());
        assertNotNull(delivery.error);
        assertEquals(404, delivery.error.networkResponse.statusCode);
        assertTrue(delivery.url, delivery.url.startsWith(UrlConstants.URL_GOODS_DETAIL + "/missing?"));
        assertEquals(78, delivery.number);
        // costTime starts at -1 in Delivery, so any value of 0 or more proves the listener set it.
        assertTrue(delivery.costTime >= 0);
    }

    @Test
    public void aStaleSessionAnsweredWithTheTokenErrorSignsTheUserOut() {
        // Puts the user in a signed-in state whose token the server answers with the token error,
        // code 0114 below.
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("1001", "stale-token", "", ""));
        WishGoodsCollectParamModel wish = new WishGoodsCollectParamModel();
        wish.setGoodsId("103");
        Answers answers = new Answers();
        GoodsCollectRequest request = new GoodsCollectRequest(answers.bundle(), RepositoryProvider.getCurrencyRepository());
        // Sent through the executor, the path a screen takes, so the token-error handling on that
        // path is what gets checked.
        UseCaseExecutor.getInstance().execute(request, new GoodsCollectRequest.GoodsCollectParams(Collections.singletonList(wish)));

        assertTrue(answers.await(10000));
        // The token error still arrives as an ok answer: its model carries message code 0114
        // instead of an error callback being made.
        assertEquals("0114", ((GoodsCollectModel) answers.ok.getResult()).getMessageCode());
        // The user is signed out after the reply, which changes the UserSecurityManager singleton
        // for any later test in the same process.
        assertFalse(UserSecurityManager.getInstance().isLogin());
    }
}
