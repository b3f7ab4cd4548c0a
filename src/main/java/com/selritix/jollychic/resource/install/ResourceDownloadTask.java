/*
 * Downloads the resource archive described by a ResourceInfoModel into the resource root and hands
 * it to H5ResourceUnzipper. download names the file webResource-<recId><suffix> and reads a
 * per-file download status kept in CacheDaoManager under the file's absolute path. The status is
 * "1" after a complete copy and "0" or absent otherwise; it decides whether to unzip the existing
 * file or download afresh over HttpURLConnection. Outcomes are sent as ToolsGA events. The result
 * is 0 except in the null-model and empty-URL cases, which return GoodsHelper.getSwitchState().
 */
package com.selritix.jollychic.resource.install;

import android.text.TextUtils;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.common.service.resource.model.UnZipFileModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ResourceDownloadTask extends HeavyIntegerUseCase {

    public static class ResourceDownloadParams implements UseCase.Request2 {
        private ResourceInfoModel model;

        public ResourceDownloadParams(ResourceInfoModel infoModel) {
            model = infoModel;
        }

        public ResourceInfoModel getModel() {
            return model;
        }
    }

    public final String logTag = ResourceDownloadTask.class.getSimpleName();

    @Override
    protected Object process(UseCase.Request2 request) {
        return download((ResourceDownloadParams) request);
    }

    protected Integer download(ResourceDownloadParams downloadParams) {
        long currentTime = System.currentTimeMillis();
        ResourceInfoModel model = downloadParams.getModel();
        if (model == null) {
            ToolsGA.sendEvent("Test", "H5ResDownload", "ResInfoNull");
            return GoodsHelper.getSwitchState();
        }
        String downloadUrl = model.getRecUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToolsGA.sendEvent("Test", "H5ResDownload", "UrlEmpty");
            return GoodsHelper.getSwitchState();
        }
        String versionName = String.valueOf(model.getRecId());
        HttpURLConnection urlConnection = null;
        try {
            // Nothing happens unless external storage is writeable and the resource root already
            // exists; otherwise the method falls through to return 0 without sending an event.
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                File cacheFileRes = ToolSdCardFile.createRootFile("resource");
                if (cacheFileRes.exists()) {
                    URL url = new URL(downloadUrl);
                    String fileSuffix = getFileSuffix(url);
                    // For example, recId 12 and a URL ending in /res.zip give webResource-12.zip
                    // inside the resource root.
                    String remoteResourceZipName = "webResource-" + versionName + fileSuffix;
                    File remoteResourceZipFile = new File(cacheFileRes, remoteResourceZipName);
                    // The status defaults to "0", so a file with no recorded status counts as
                    // incomplete.
                    String downloadStatus = CacheDaoManager.getInstance()
                            .getValue(remoteResourceZipFile.getAbsolutePath(), String.valueOf(0));
                    // an already downloaded archive only needs to be unzipped
                    if (remoteResourceZipFile.exists() && !isZeroValue(downloadStatus)) {
                        ToolsGA.sendEvent("Test", "H5ResDownload", "StartUnZipService");
                        startUnzip(remoteResourceZipFile.getAbsolutePath(), versionName);
                    }
                    else {
                        // A leftover file whose status is "0" is treated as unfinished and deleted
                        // before retrying. clearOnSuccess calls clearFile on the resource root
                        // only when the model's recType is 0.
                        deleteIfStale(remoteResourceZipFile, downloadStatus);
                        clearOnSuccess(model.getRecType());
                        urlConnection = (HttpURLConnection) url.openConnection();
                        // The early return still passes through finally, which finds nothing to
                        // disconnect.
                        if (null == urlConnection) {
                            return 0;
                        }
                        // The response body is streamed into the zip file. Result code 1 is
                        // handled as a complete copy and 0 as a failure; any other code leaves
                        // both the file and its status untouched.
                        int resultCode = ToolSdCardFile.copyFileWithResultCode(
                                urlConnection.getInputStream(),
                                new FileOutputStream(remoteResourceZipFile));
                        switch (resultCode) {
                            case 1:
                                markDownloadedAndUnzip(remoteResourceZipFile, versionName);
                                // Elapsed whole seconds by integer division, e.g. 4500 ms gives 4,
                                // sent as the event label.
                                long spendTimeS = (System.currentTimeMillis() - currentTime) / 1000L;
                                ToolsGA.sendEvent("Test",
                                        "H5ResDownload",
                                        String.format(Locale.US, "%d", spendTimeS));
                                break;
                            case 0:
                                markDownloadFailed(remoteResourceZipFile);
                                ToolsGA.sendEvent("Test", "H5ResDownload", "DownloadStatusError");
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        catch (IOException e) {
            // Connection and write failures end up here; the status entry for the file is not
            // changed on this path.
            String errorMsg = ToolException.getErrLogMsg(e);
            ToolsGA.sendCaughtException(logTag + " = IOException =" + errorMsg);
            ToolsGA.sendEvent("Test", "H5ResDownload", "IOException");
        }
        finally {
            // Runs on every path once a connection was opened, including the early return and
            // exceptions.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return 0;
    }

    private void markDownloadedAndUnzip(File file, String versionName) {
        String filePath = file.getAbsolutePath();
        // Status "1" is written before the unzip starts, so a later run with the file present
        // unzips it instead of downloading again.
        CacheDaoManager.getInstance()
                .saveValue(filePath, String.valueOf(1));
        startUnzip(filePath, versionName);
    }

    private void markDownloadFailed(File file) {
        // Removes the failed file, records status "0", and stores the current time under
        // resource_error_time_stamp.
        file.delete();
        CacheDaoManager.getInstance()
                .saveValue(file.getAbsolutePath(), String.valueOf(0));
        CacheDaoManager.getInstance()
                .saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
    }

    private void startUnzip(String filePath, String versionName) {
        UnZipFileModel unZipFileModel = new UnZipFileModel(filePath, versionName);
        H5ResourceUnzipper unzipper = new H5ResourceUnzipper();
        H5ResourceUnzipper.UnzipParams unzipParams = new H5ResourceUnzipper.UnzipParams(
                unZipFileModel);
        RepositoryProvider.getBaseInstance()
                .execute(unzipper, unzipParams);
    }

    /**
     * The suffix comes from the text after the first "=" of the query when that sign sits past
     * position 0; otherwise it comes from the last path segment. Query "v=1&f=x.zip" gives
     * fileName "1&f=x.zip" and suffix ".zip". A name with no dot makes substring throw, which is
     * caught and logged, and null is returned.
     */
    private String getFileSuffix(URL url) {
        String fileSuffix = null;
        try {
            String query = url.getQuery();
            String fileName;
            if (!TextUtils.isEmpty(query) && query.indexOf("=") > 0) {
                fileName = query.substring(query.indexOf("=") + 1);
            }
            else {
                String data = url.toString();
                fileName = data.substring(data.lastIndexOf("/"));
            }
            fileSuffix = fileName.substring(fileName.lastIndexOf("."));
        }
        catch (Exception e) {
            String errorMsg = ToolException.getErrLogMsg(e);
            ToolsGA.sendCaughtException(logTag + "= getFileName;url= " + url + " ---- Exception =" + errorMsg);
        }

        return fileSuffix;
    }

    /**
     * The constant is the receiver of equals, so a null value gives false rather than an
     * exception.
     */
    private boolean isZeroValue(String value) {
        return String.valueOf(0)
                .equals(value);
    }

    private void deleteIfStale(File file, String isFailChecked) {
        if (file.exists() && isZeroValue(isFailChecked)) {
            file.delete();
        }
    }

    private void clearOnSuccess(int errorCode) {
        if (errorCode == 0) {
            ToolSdCardFile.clearFile("resource", null);
        }
    }

}
