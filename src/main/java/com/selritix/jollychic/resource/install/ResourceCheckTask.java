/*
 * Checks the local resource folders and then chooses between running H5ResourceInstaller and an
 * update check. runResourceCheck first calls markStart, which resets the stored resource version,
 * timestamps and unzip flag when the folders look broken. It then calls handleVersionResult, which
 * either records the app version and runs the installer, or runs ResourceUpdateHandler with the
 * stored version. The order matters: a reset in markStart writes native_resource_ver as "0", and
 * checkSlowJob reads that value afterwards.
 */
package com.selritix.jollychic.resource.install;

import android.content.Context;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.api.UploadApi;

import java.io.File;

public class ResourceCheckTask extends HeavyIntegerUseCase {

    public static final class ResourceCheckParams implements UseCase.Request2 {
        private Context context;
        private boolean flag;

        /**
         * The second argument is stored as flag and reaches handleVersionResult as isUpgrade; when
         * it is true, the install path is taken without comparing version codes.
         */
        public ResourceCheckParams(Context context, boolean isMainProcess) {
            this.context = context;
            this.flag = isMainProcess;
        }

        Context getContext() {
            return context;
        }

        boolean getFlag() {
            return flag;
        }
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return runResourceCheck((ResourceCheckParams) request);
    }

    protected Integer runResourceCheck(ResourceCheckParams resourceCheckParams) {
        markStart();
        handleVersionResult(resourceCheckParams.getFlag(), resourceCheckParams.getContext()
                .getApplicationContext());
        return 0;
    }

    // Resets the stored resource state when the local resource folders look broken.
    private void markStart() {
        // Nothing is checked or reset when external storage is not writeable.
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            File resourceFile = ToolSdCardFile.createRootFile("resource");
            File resourceZipFile = new File(resourceFile, "webResource");
            // True when the resource root is absent or has no entries. listFiles is null-checked
            // because it returns null when the path is not a readable directory.
            boolean isResourceDirEmpty = !resourceFile.exists() || (resourceFile.listFiles() == null || resourceFile.listFiles()
                    .length == 0);
            // Unlike the root check, this fires only when webResource exists and is empty; a
            // missing webResource folder alone does not trigger the reset.
            boolean isResourceZipDirEmpty = resourceZipFile.exists() && (resourceZipFile.listFiles() == null || resourceZipFile.listFiles()
                    .length == 0);
            // Either condition triggers the same reset. The version "0" written here is the value
            // checkSlowJob later reads as the current resource version.
            if (isResourceDirEmpty || isResourceZipDirEmpty) {
                CacheDaoManager.getInstance()
                        .saveValue("native_resource_ver", "0");
                CacheDaoManager.getInstance()
                        .saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
                CacheDaoManager.getInstance()
                        .saveValue("native_resource_time_stamp", "0");
                UserPreferences.getInstance()
                        .setResourceUnzipResult(false)
                        .commit();
            }
        }
    }

    private void handleVersionResult(boolean isUpgrade, Context context) {
        // isVersionUpgraded, which itself saves the new version, is evaluated only when the flag
        // is false. On this branch the current version code is stored again before the installer
        // runs.
        if (isUpgrade || isVersionUpgraded(context)) {
            UserPreferences.getInstance()
                    .setAppVersion(ToolApp.getCurrentVerCode(context))
                    .commit();
            reportElapsed();
        }
        else {
            checkSlowJob();
        }
    }

    private boolean isVersionUpgraded(Context context) {
        UserPreferences userPreferences = UserPreferences.getInstance();
        // Only a strictly higher version code counts, e.g. stored 120 and current 121; an equal or
        // lower code returns false and leaves the stored value alone.
        if (ToolApp.getCurrentVerCode(context) > userPreferences.getAppVersion()) {
            userPreferences.setAppVersion(ToolApp.getCurrentVerCode(context))
                    .commit();
            return true;
        }
        return false;
    }

    private void reportElapsed() {
        // The installer is executed without params through the shared base repository provider.
        H5ResourceInstaller installer = new H5ResourceInstaller();
        RepositoryProvider.getBaseInstance()
                .execute(installer);
    }

    private void checkSlowJob() {
        UploadApi uploadService = RepositoryProvider.getLanguageRepository();
        // The handler's use case bundle comes from a cache key built from this class.
        UseCaseBundle requestKey = RequestFactory.createKey(RequestFactory.buildCacheKey(getClass()));
        ResourceUpdateHandler resourceUpdateHandler = new ResourceUpdateHandler(requestKey,
                uploadService);
        // Defaults to "0" when no version has been saved, the same value markStart writes on a
        // reset.
        String currentResourceVer = CacheDaoManager.getInstance()
                .getValue("native_resource_ver", "0");
        ResourceUpdateHandler.ResourceUrlParams resourceUrlParams = new ResourceUpdateHandler.ResourceUrlParams(currentResourceVer);
        RepositoryProvider.getBaseInstance()
                .execute(resourceUpdateHandler, resourceUrlParams);
    }
}
