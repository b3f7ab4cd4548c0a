/*
 * Unzips a downloaded resource archive, described by an UnZipFileModel, into the external
 * "resource" folder and records the outcome. unzipResource marks the unzip result false, extracts
 * the archive, then saves the version (or "0") and the final result. On success it deletes the
 * archive and its cache entry and reports the elapsed seconds; on failure it stores the error time
 * and calls clearFile with "webResource".
 */
package com.selritix.jollychic.resource.install;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.zip.ToolH5Zip;
import com.selritix.jollychic.common.service.resource.model.UnZipFileModel;

import java.io.File;
import java.util.Locale;

/**
 * Description:解压
 */
public class H5ResourceUnzipper extends HeavyIntegerUseCase {

    private final String tag = H5ResourceUnzipper.class.getSimpleName();

    //==============================================================================================
    @Override
    protected Object process(UseCase.Request2 request) {
        // Requests other than UnzipParams fail here with a ClassCastException.
        return unzipResource((UnzipParams) request);
    }

    //==============================================================================================
    protected Integer unzipResource(UnzipParams params) {
        try {
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                long startTime = System.currentTimeMillis();
                UnZipFileModel model = params.getModel();
                if (model == null) {
                    return 0;
                }

                final String zipFilePath = model.getFilePath();
                final String currentVersion = model.getVerStr();
                // Only paths ending in ".zip" or ".rar" are unzipped; any other path returns 0
                // with no state changed.
                if (!zipFilePath.endsWith(".zip") && !zipFilePath.endsWith(".rar")) {
                    return 0;
                }

                // The result is set to false before extraction, so a crash during the unzip leaves
                // false stored rather than an earlier true.
                UserPreferences.getInstance().setResourceUnzipResult(false).commit();

                boolean result = ToolH5Zip.unZip(zipFilePath, ToolSdCardFile.createRootFile("resource"));

                CacheDaoManager.getInstance().saveValue("native_resource_ver", result ? currentVersion : "0");

                UserPreferences.getInstance().setResourceUnzipResult(result).commit();

                if (result) {
                    File zipFile = new File(zipFilePath);
                    if (zipFile.exists()) {
                        zipFile.delete();
                        CacheDaoManager.getInstance().delete(zipFilePath);
                    }

                    CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", String.valueOf(System.currentTimeMillis()));

                    // The cache entry for the archive path is deleted here as well, so it is
                    // removed even when the file was already gone from disk.
                    CacheDaoManager.getInstance().delete(zipFilePath);

                    long endTime = System.currentTimeMillis();
                    // Elapsed time is reported in whole seconds by integer division, so 2,500 ms
                    // is sent as "2".
                    ToolsGA.sendEvent("Test", "H5ResUnzip", String.format(Locale.US,"%d", ((endTime - startTime) / 1000)));
                } else {
                    CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));

                    ToolSdCardFile.clearFile("resource", "webResource");
                    ToolsGA.sendEvent("Test", "H5ResUnzip", "ClearDirtyData");
                }
            }
        } catch (Exception e) {
            ToolsGA.sendCaughtException(tag + "=" + ToolException.getErrLogMsg(e));
            ToolsGA.sendEvent("Test", "H5ResUnzip", "Exception");
        }
        // Every path returns 0, whether the unzip succeeded, failed, was skipped or threw; the
        // outcome is visible only through the saved preference and cache values.
        return 0;
    }

    //==============================================================================================
    public static class UnzipParams implements UseCase.Request2 {
        private UnZipFileModel model;

        public UnzipParams(UnZipFileModel model) {
            this.model = model;
        }

        public UnZipFileModel getModel() {
            return model;
        }
    }
}
