/*
 * Checks the edge cases the core-base jobs depend on, each against the live app classes and the
 * server started once for the class. The first test clears the preferences' singletons with
 * CoreBaseTest.restart and checks which settings come back and which fall back to defaults. The
 * second runs three CacheSizeRequest use cases (one failing, one cancelled, one with an empty
 * name) and checks which of them answer. The third checks that an update check with nothing newer,
 * and an unreadable archive, leave the installed H5 pages in a known state.
 */
package com.selritix.jollychic.base;

import static org.junit.Assert.*;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Answers;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.result.ResultExceptionModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.common.service.resource.model.UnZipFileModel;
import com.selritix.jollychic.request.misc.CacheSizeRequest;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.resource.install.H5ResourceUnzipper;
import com.selritix.jollychic.resource.install.ResourceUpdateHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;

/** The rules the core-base jobs rest on: what survives a restart, failing and cancelled use cases and H5 updates that install nothing. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseRulesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void valuesKeptOnlyInMemoryAreGoneAfterARestartAndStoredOnesFallBack() throws Exception {
        // Starts from fresh singletons, so the values checked later come only from what this test
        // writes.
        CoreBaseTest.restart();
        HashMap<String, String> config = new HashMap<>();
        config.put("voice_enable", "1");
        config.put("h5_resource_access_type", "zip");
        config.put("cfg_countly_enabled", "1");
        config.put("cfg_sms_countdown", "0");
        config.put("intercept_page_back", "0");
        AppConfigPrefs.getInstance().updateFromMap(config);
        // An empty map is applied second to show that it leaves the values just set in place.
        AppConfigPrefs.getInstance().updateFromMap(new HashMap<>()); // an empty config changes nothing
        assertTrue(AppConfigPrefs.getInstance().isVoiceEnabled());
        assertTrue(AppConfigPrefs.getInstance().isH5ResourceAccess());

        // After this, only stored values can come back; the first three checks below show that
        // voice, H5 access and Countly were held only in memory.
        CoreBaseTest.restart();
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        assertFalse(prefs.isVoiceEnabled());
        assertFalse(prefs.isH5ResourceAccess());
        assertFalse(prefs.isCountlyEnabled());
        assertTrue(prefs.isInterceptPageBack()); // any value turns it on, even "0"
        assertEquals(99, prefs.getSmsCountdown()); // 0 falls back to 99
        // With nothing stored, the language name falls back to the device locale's language.
        assertEquals(Locale.getDefault().getLanguage(), UserPreferences.getInstance().getLanguageName());
    }

    @Test
    public void aFailingUseCaseAnswersWithItsErrorAndACancelledOrUnnamedOneNotAtAll() {
        RuntimeException diskGone = new RuntimeException("disk gone");
        Answers failed = new Answers(), cancelled = new Answers(), unnamed = new Answers();
        ContextHolder holder = new ContextHolder(RuntimeEnvironment.getApplication());
        // The override throws on the worker, so the use case must answer with that exception
        // wrapped.
        UseCaseExecutor.getInstance().execute(new CacheSizeRequest(failed.bundle()) {
            @Override
            protected String readCacheSize(ContextHolder h) {
                throw diskGone;
            }
        }, holder);
        UseCaseBundle bundle = cancelled.bundle();
        CacheSizeRequest later = new CacheSizeRequest(bundle);
        // Cancelled before it is executed, so it must never answer.
        bundle.cancel();
        UseCaseExecutor.getInstance().execute(later, holder);
        // A bundle with an empty name, which must never answer either.
        UseCaseExecutor.getInstance().execute(new CacheSizeRequest(new UseCaseBundle("", unnamed)), holder);

        // Only the failure is awaited. The later 500 ms run gives the other two time to answer, if
        // they were going to, before they are checked for null.
        assertTrue(failed.await(5000));
        assertTrue(failed.error instanceof ResultExceptionModel);
        assertSame(diskGone, failed.error.getError());
        // The same tag the successful run reports in CoreBaseTest, so a failure keeps its use
        // case's tag.
        assertEquals(152, failed.error.getUseCaseTag());
        AppHost.runUntil(() -> false, 500);
        assertNull(cancelled.ok);
        assertNull(cancelled.error);
        assertNull(unnamed.ok);
    }

    @Test
    public void anUpToDateOrDamagedH5PackageInstallsNothing() throws Exception {
        File resource = ToolSdCardFile.createRootFile("resource");
        File page = new File(resource, "webResource/index.html");
        page.getParentFile().mkdirs();
        // A page already installed, which the update check must leave alone and the damaged
        // archive must clear.
        Files.write(page.toPath(), "installed".getBytes(StandardCharsets.UTF_8));

        // the server has nothing newer than version 2: no url, nothing downloaded
        Answers answers = new Answers();
        // Asks with version "2"; the server is expected to have nothing newer and to answer with
        // an empty recUrl.
        UseCaseExecutor.getInstance().execute(new ResourceUpdateHandler(answers.bundle(), RepositoryProvider.getLanguageRepository()),
                new ResourceUpdateHandler.ResourceUrlParams("2"));
        assertTrue(answers.await(10000));
        assertEquals("", ((ResourceInfoListModel) answers.ok.getResult()).getResourceInfo().getRecUrl());
        assertTrue(page.isFile());

        // a damaged archive: nothing unpacked, the version reset, the pages cleared, the archive kept
        File zip = new File(resource, "webResource-3.zip");
        Files.write(zip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        // The stored version is set to "2" so its reset to "0" below shows that the failed unpack
        // reached the version.
        CacheDaoManager.getInstance().saveValue("native_resource_ver", "2");
        UseCaseExecutor.getInstance().execute(new H5ResourceUnzipper(),
                new H5ResourceUnzipper.UnzipParams(new UnZipFileModel(zip.getAbsolutePath(), "3")));
        // Waits until the version is reset to "0" and fails if that does not happen within 5
        // seconds.
        assertTrue(AppHost.runUntil(() -> "0".equals(CacheDaoManager.getInstance().getValue("native_resource_ver", "")), 5000));
        // The pages may be removed after the version is reset, so their removal is waited for
        // separately and checked at the assertFalse below.
        AppHost.runUntil(() -> !page.exists(), 2000);
        assertFalse(UserPreferences.getInstance().isResourceUnzipResult());
        assertFalse(page.exists());
        assertTrue(zip.isFile());
    }
}
