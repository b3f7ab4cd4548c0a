/*
 * Drives the profiling SDK singleton through init and a profile request under Robolectric, then
 * reads back what the shared local server recorded. It uses a plain Application, so the manifest's
 * application class does not start. The server object is fetched once per class and keeps every
 * request it receives. The second test checks that init refuses a Config that lacks either the org
 * id or a profile server.
 */
package com.dalsalio.TrustDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.ShopServer;

/** The device profile SDK against the stand-in profile server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Test
    public void profilingRunPostsTheProfileGzippedAndTheServerRecordsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // init and doProfileRequest both go through the one getInstance() singleton, so the
        // request uses the org id, server and context this Config supplies.
        assertEquals(THMStatusCode.THM_OK, TrustDefender.getInstance().init(
                new com.dalsalio.TrustDefender.Config().setOrgId("shop-org").setFPServer("profile.invalid").setContext(app)));
        AtomicReference<Profile.Result> done = new AtomicReference<>();
        // done::set is the completion callback; the handle comes back straight away and already
        // carries the session id.
        Profile.Handle handle = TrustDefender.getInstance().doProfileRequest(new ProfilingOptions().setSessionID("order-5001"), done::set);
        assertEquals("order-5001", handle.getSessionID());
        // runUntil polls for up to 20000 ms and returns false if the callback never filled done.
        assertTrue(AppHost.runUntil(() -> done.get() != null, 20000));
        assertEquals(THMStatusCode.THM_OK, done.get().getStatus());

        List<JSONObject> posted = server.received("device");
        // The newest record is taken because the server keeps every request made during the class.
        JSONObject profile = posted.get(posted.size() - 1);
        assertEquals("/fp/profile", profile.getString("path"));
        assertEquals("gzip", profile.getString("encoding"));
        JSONObject form = profile.getJSONObject("params");
        assertEquals("shop-org", form.getString("org_id"));
        assertEquals("order-5001", form.getString("session_id"));
        assertEquals("android", form.getString("os"));
        assertEquals(app.getPackageName(), form.getString("app"));
    }

    @Test
    public void initWithoutOrgIdOrServerIsRefused() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(THMStatusCode.THM_ConfigurationError,
                TrustDefender.getInstance().init(new com.dalsalio.TrustDefender.Config().setFPServer("profile.invalid").setContext(app)));
        String base = System.getProperty(com.dalsalio.TrustDefender.Config.SERVER_PROPERTY);
        // Cleared so that neither the Config nor the system property names a server for the second
        // case.
        System.clearProperty(com.dalsalio.TrustDefender.Config.SERVER_PROPERTY);
        try {
            assertEquals(THMStatusCode.THM_ConfigurationError,
                    TrustDefender.getInstance().init(new com.dalsalio.TrustDefender.Config().setOrgId("shop-org").setContext(app)));
        } finally {
            // Restored in finally so a failed assertion does not leave the property cleared for
            // later tests in the same JVM.
            System.setProperty(com.dalsalio.TrustDefender.Config.SERVER_PROPERTY, base);
        }
    }
}
