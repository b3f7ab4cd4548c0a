/*
 * Exercises the core-base jobs against the server started once for the class and kept in server.
 * restart drops the preferences' singletons so that reads after it go through new instances, as in
 * a fresh process. signIn logs in through the app's own use case and stores the tokens, and
 * serverSays then reads routes directly with those tokens to compare the server's state with what
 * the app stored. The tests cover stored preferences, use-case threading, request signing, H5
 * package install and the start-up tasks.
 */
package com.selritix.jollychic.base;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Answers;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.sign.SignatureManager;
import com.selritix.jollychic.request.misc.CacheSizeRequest;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.startup.task.CartNumTask;
import com.selritix.jollychic.startup.task.NotificationTask;
import com.selritix.jollychic.startup.task.TimeZoneTask;
import com.selritix.jollychic.startup.task.WishlistTask;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.ShopServer;

/** The core-base jobs: preferences, use cases, request signing, H5 resources, start-up tasks. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseTest {

    /**
     * Shared with serverSays, which builds its URLs from the server's base URL.
     */
    static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    /** Drops the preferences' singletons, as a restarted process starts without them. */
    static void restart() throws ReflectiveOperationException {
        // Sets each class's static "instance" field to null by reflection, so the next getInstance
        // works from a new object rather than the cached one.
        for (Class<?> type : new Class<?>[]{UserPreferences.class, AppConfigPrefs.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Signs in as the seed's user through the app's login use case, keeping the tokens as the app does. */
    static void signIn() {
        // The seed user's credentials; the call must answer within 10 seconds and report server
        // data OK.
        Answers answers = new Answers();
        UseCaseExecutor.getInstance().execute(new UserLoginInfoRequest(answers.bundle(), RepositoryProvider.getAddressRepository()),
                new UserLoginInfoRequest.LoginCredentialsParams("demo@shop.test", "secret123", ""));
        assertTrue(answers.await(10000));
        UserLoginInfoModel user = (UserLoginInfoModel) answers.ok.getResult();
        assertTrue(user.getMessage(), user.isServerDataOk());
        // The ids and tokens go to UserSecurityManager, from which serverSays and the tasks'
        // requests take them.
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel(String.valueOf(user.getUserId()),
                user.getUserToken(), user.getToken(), user.getTokenNew()));
    }

    /** The signed-in user's view of a server route, read straight from the stand-in server. */
    static JSONObject serverSays(String route) {
        // A GET on /api/ plus the route, with userId and userToken added as the query, so the
        // route must carry no query of its own.
        try (InputStream in = new URL(server.baseUrl() + "/api/" + route + "?userId=" + UserSecurityManager.getInstance().getUserId()
                + "&userToken=" + UserSecurityManager.getInstance().getUserToken()).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked so callers and lambdas need no
            // handling.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void preferencesAndConfigAreReadBackAfterARestart() throws Exception {
        restart();
        // commit must report success, so the values are stored before the singletons are dropped.
        assertTrue(UserPreferences.getInstance().setCookieId("cookie-7").setLanguage(2).commit());
        HashMap<String, String> config = new HashMap<>();
        config.put("cfg_pic_url_new", server.baseUrl() + "/img/");
        config.put("cfg_country_code", "SA");
        config.put("cfg_sms_countdown", "60");
        AppConfigPrefs.getInstance().updateFromMap(config);

        restart();
        assertEquals("cookie-7", UserPreferences.getInstance().getCookieId());
        assertEquals(2, UserPreferences.getInstance().getLanguage());
        assertEquals(server.baseUrl() + "/img/", AppConfigPrefs.getInstance().getPicUrl());
        assertEquals("SA", AppConfigPrefs.getInstance().getCountryCode());
        assertEquals(60, AppConfigPrefs.getInstance().getSmsCountdown());
    }

    @Test
    public void aUseCaseRunsOffTheMainThreadAndAnswersOnIt() {
        // JUnit runs the test on the thread that the use case must answer on.
        Thread main = Thread.currentThread();
        AtomicReference<Thread> worker = new AtomicReference<>();
        Answers answers = new Answers();
        CacheSizeRequest request = new CacheSizeRequest(answers.bundle()) {
            @Override
            protected String readCacheSize(ContextHolder holder) {
                // Records the worker thread, then lets the normal reading go ahead.
                worker.set(Thread.currentThread());
                return super.readCacheSize(holder);
            }
        };
        UseCaseExecutor.getInstance().execute(request, new ContextHolder(RuntimeEnvironment.getApplication()));

        assertTrue(answers.await(5000));
        // The work must run on another thread, while the answer must come back on the test's
        // thread.
        assertNotSame(main, worker.get());
        assertSame(main, answers.thread);
        assertEquals(152, answers.ok.getUseCaseTag());
        // A real cache size is read, so the answer is a non-empty string.
        assertFalse(((String) answers.ok.getResult()).isEmpty());
    }

    @Test
    public void withItsSettingsHiddenARequestGoesUnsignedAndMarkedE101() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", 101);
        // The request settings this needs are not available here, so sign adds only the E101
        // entry.
        new SignatureManager().sign(params, "1.0.0");

        // Two entries: goodsId unchanged and E101 added.
        assertEquals(2, params.size());
        assertEquals(101, params.get("goodsId"));
        // E101 ends with a null field followed by the version passed in, "1.0.0".
        assertTrue(String.valueOf(params.get("E101")).endsWith(",null,1.0.0"));
    }

    @Test
    public void theStartupNotificationTaskFetchesUnzipsAndInstallsTheH5Package() throws Exception {
        File resource = ToolSdCardFile.createRootFile("resource");
        File old = new File(resource, "webResource/old.html");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // Stored version "1", so the server's package version "2" counts as newer.
        CacheDaoManager.getInstance().saveValue("native_resource_ver", "1");
        // The archive's expected download path; it must be gone once the install is done.
        File zip = new File(resource, "webResource-2.zip");

        NotificationTask task = new NotificationTask();
        task.setRequest(new NotificationTask.TaskValues(RuntimeEnvironment.getApplication(), false));
        UseCaseExecutor.getInstance().execute(task);

        // Done when the version reads "2", the archive is gone and the unzip result is recorded;
        // the check fails if that takes longer than 15 seconds.
        assertTrue(AppHost.runUntil(() -> "2".equals(CacheDaoManager.getInstance().getValue("native_resource_ver", "0"))
                && !zip.exists() && UserPreferences.getInstance().isResourceUnzipResult(), 15000));
        String index = new String(Files.readAllBytes(new File(resource, "webResource/index.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(index, index.contains("<h1>Shop pages</h1>"));
        assertTrue(new File(resource, "webResource/css/shop.css").isFile());
        // The old page is gone, so the install replaced the folder rather than adding to it.
        assertFalse(old.exists());
    }

    @Test
    public void theStartupTasksReachTheServer() {
        signIn();
        // Resets the values each task sets (bag count, time-zone flag, country), so reaching them
        // again proves that each task ran.
        UserPreferences.getInstance().setKeySbCount(-1).setTimeZoneBound(false).commit();
        AppConfigPrefs.getInstance().setCountryCode("").commit();
        WishGoodsCollectParamModel wish = new WishGoodsCollectParamModel();
        wish.setGoodsId("104");
        wish.setOptType(1);

        CartNumTask cart = new CartNumTask();
        cart.setRequest(new ContextHolder(RuntimeEnvironment.getApplication()));
        TimeZoneTask timeZone = new TimeZoneTask();
        timeZone.setRequest(new ContextHolder(RuntimeEnvironment.getApplication()));
        WishlistTask wishlist = new WishlistTask();
        wishlist.setRequest(new WishlistTask.WishlistValues(Collections.singletonList(wish)));
        UseCaseExecutor.getInstance().execute(cart);
        UseCaseExecutor.getInstance().execute(timeZone);
        UseCaseExecutor.getInstance().execute(wishlist);

        // The server's bag count is read before waiting; the cart task must store that same
        // number.
        int inBag = serverSays("cart/count").getIntValue("totalNum");
        BooleanSupplier wished = () -> serverSays("wishlist/goods").getJSONArray("goods").stream()
                .anyMatch(g -> ((JSONObject) g).getIntValue("goodsId") == 104);
        // The result of the wait is not checked; the asserts that follow report which task fell
        // short.
        AppHost.runUntil(() -> UserPreferences.getInstance().getKeySbCount() == inBag && UserPreferences.getInstance().isTimeZoneBound()
                && !AppConfigPrefs.getInstance().getCountryCode().isEmpty() && wished.getAsBoolean(), 10000);
        assertEquals(inBag, UserPreferences.getInstance().getKeySbCount());
        assertTrue(UserPreferences.getInstance().isTimeZoneBound());
        // With the country cleared, the tasks must bring it back as "AE" from the server.
        assertEquals("AE", AppConfigPrefs.getInstance().getCountryCode());
        assertTrue(wished.getAsBoolean());
    }
}
