/*
 * Installs the H5 resource archive bundled in the app's assets into the external "resource"
 * folder, then starts a remote update check. install first checks that external storage is
 * writable, then runs buildUseCase and, in a finally block, checkResourceUpdate, so the update
 * check runs whether or not the install throws. buildUseCase clears old archive cache keys and
 * files, copies the first asset under "H5" to disk and unzips it. It then records the version,
 * timestamp and unzip result in CacheDaoManager and UserPreferences. checkResourceUpdate passes
 * the stored version to a ResourceUpdateHandler, which runs on the base repository.
 */
package com.selritix.jollychic.resource.install;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.zip.ToolH5Zip;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.ll.lib.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Introduction：解压资源包
 */
public class H5ResourceInstaller extends HeavyIntegerUseCase {

    private final String tag = H5ResourceInstaller.class.getSimpleName();

    //==============================================================================================
    @Override
    protected Object process(UseCase.Request2 request) {
        return install(request);
    }

    /**
     * Returns 0 when storage is not writable or when anything throws, including the update check;
     * otherwise it returns buildUseCase's value.
     */
    protected Integer install(UseCase.Request2 request) {
        try {
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                // If both buildUseCase and checkResourceUpdate throw, the exception from the
                // finally block replaces the first one and is the one reported below.
                try {return buildUseCase();} finally {checkResourceUpdate();}
            }
        } catch (Exception e) {
            ToolsGA.sendCaughtException("ProcessH5Resource4Install e=" + ToolException.getErrLogMsg(e));
        }

        return 0;
    }

    private void checkResourceUpdate() {
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        UseCaseBundle useCaseBundle = RequestFactory.createKey(RequestFactory.buildCacheKey(getClass()));
        ResourceUpdateHandler handler = new ResourceUpdateHandler(useCaseBundle, uploadApi);
        // The stored "native_resource_ver" value, or "0" when none is saved, is what the handler
        // receives as its url parameter.
        UseCase.Request2 request2 = new ResourceUpdateHandler.ResourceUrlParams
                (CacheDaoManager.getInstance().getValue("native_resource_ver", "0"));
        RepositoryProvider.getBaseInstance().execute(handler, request2);
    }

    //==============================================================================================
    protected Integer buildUseCase() {
        String[] list = null;
        int copyStatus = -1;
        try {
            list = ToolApp.getAppContext().getAssets().list("H5");
            // With no bundled H5 assets, nothing is cleared or copied, and GoodsHelper's switch
            // state is returned instead of 0.
            if (list.length <= 0) {
                return GoodsHelper.getSwitchState();
            }

            File root = ToolSdCardFile.createRootFile("resource");
            // The cache keys are removed before the folder is cleared, because clearDaoKeys builds
            // them from the archive files that still exist in it.
            clearDaoKeys(root, CacheDaoManager.getInstance());
            ToolSdCardFile.clearFile("resource", null);

            File zipFile = null;
            String zipFileName = list[0];
            zipFile = ToolSdCardFile.createFile("resource", zipFileName);
            if (zipFile == null) return GoodsHelper.getSwitchState();

            FileOutputStream outputStream = new FileOutputStream(zipFile);
            InputStream inputStream = ToolApp.getAppContext().getAssets().open("H5/" + list[0]);
            copyStatus = ToolSdCardFile.copyFileWithResultCode(inputStream, outputStream);

            // Only a copy status of 1 leads to unzipping, and only the first "H5" asset is ever
            // installed; any other status just passes the archive name to clearFile.
            if (1 == copyStatus) {
                boolean result = ToolH5Zip.unZip(zipFile.getAbsolutePath(), ToolSdCardFile.createRootFile("resource"));
                // the version sits between the first '-' and the first '.' of the asset file name
                String version = zipFileName.substring(zipFileName.indexOf("-") + 1, zipFileName.indexOf("."));
                // With an asset named "h5-37.zip" the saved version is "37"; a failed unzip stores
                // "0" for both the version and the timestamp.
                CacheDaoManager.getInstance().saveValue("native_resource_ver", result ? version : "0");
                CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", result ? String.valueOf(System.currentTimeMillis()) : "0");
                UserPreferences.getInstance().setResourceUnzipResult(result).commit();
                if (result) {
                    ToolSdCardFile.clearFile("resource", zipFile.getName());
                } else {
                    ToolSdCardFile.clearFile("resource", null);
                    CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
                }
            } else {
                if (null != zipFile) {
                    ToolSdCardFile.clearFile("resource", zipFile.getName());
                }
            }
        } catch (Exception e) {
            // Any exception, such as a substring error from an asset name with '.' before '-',
            // clears the whole resource folder; copyStatus is still -1 if the failure came before
            // the copy finished.
            ToolSdCardFile.clearFile("resource", null);
            String message = ToolException.getErrLogMsg(e);
            Logger.debug("resource", "ProcessH5Resource4Install -> buildUseCase, IOException = " + message);
            ToolsGA.sendCaughtException("ProcessH5Resource4Install, copyStatus:" + copyStatus + ", IOException =" + message);
        }

        // A finished install returns 0 whether the unzip succeeded or not.
        return 0;
    }

    //==============================================================================================
    private synchronized void clearDaoKeys(File parentFile, CacheDaoManager manager) {
        try {
            if (parentFile.isDirectory()) {
                File[] childFiles = parentFile.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    return;
                }

                for (File childFile : childFiles) {
                    if (childFile.getAbsolutePath().endsWith(".zip") || childFile.getAbsolutePath().endsWith(".rar")) {
                        Logger.debug("clearDAOKey", "clearDAOKey---key = " + childFile.getAbsolutePath());
                        manager.delete(childFile.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("clearDAOKey", "clearDAOKey---Exception=" + e);
        }
    }
}
