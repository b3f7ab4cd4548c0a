/*
 * Implements UploadApi as a thin delegating layer: every method calls exactly one ApiAggregate
 * method with its arguments unchanged and passes the returned a_2<String> to Repo.of. Besides the
 * upload calls, the same aggregate also carries the message detail, logout, image upload, refund
 * amount and navigation menu requests. Nothing is cached or checked, so the order of calls is left
 * to callers.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.feedback.ImageUploadTask;
import com.selritix.jollychic.api.message.MessageDetailRequest;
import com.selritix.jollychic.api.UploadApi;

import java.io.File;

public class MiscRemoteImpl implements UploadApi {

    /**
     * Shared by every method and assigned only in the constructor, so the instance must be built
     * with a non-null aggregate before any call.
     */
    private ApiAggregate dataSource;

    public MiscRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchUploadToken() {
        return Repo.of(dataSource.getFileList());
    }

    /**
     * The three arguments go to uploadFile in the same order: fileSize, file, chunkSize. No chunk
     * boundaries are computed here, and a zero chunkSize or a null file is forwarded without a
     * check.
     */
    @Override
    public Repo<a_2<String>> uploadFileChunk(long fileSize,
                                             File file,
                                             int chunkSize) {
        return Repo.of(dataSource.uploadFile(fileSize, file, chunkSize));
    }

    @Override
    public Repo<a_2<String>> cancelUpload() {
        return Repo.of(dataSource.getFileQuota());
    }

    @Override
    public Repo<a_2<String>> retryUpload() {
        return Repo.of(dataSource.getFileStatus());
    }

    @Override
    public Repo<a_2<String>> setUploadEnabled(boolean param) {
        return Repo.of(dataSource.setFileFlag(param));
    }

    /**
     * The double is forwarded as is, so a value such as 12.5 keeps its fraction. No rounding to
     * currency units happens in this class.
     */
    @Override
    public Repo<a_2<String>> requestRefundAmount(double param) {
        return Repo.of(dataSource.requestByAmount(param));
    }

    @Override
    public Repo<a_2<String>> pauseUpload() {
        return Repo.of(dataSource.getFileHistory());
    }

    @Override
    public Repo<a_2<String>> fetchFileUrl(String param) {
        return Repo.of(dataSource.getFileByName(param));
    }

    @Override
    public Repo<a_2<String>> fetchMessageDetail(MessageDetailRequest.MessageDetailParams p) {
        return Repo.of(dataSource.requestMessageDetail(p));
    }

    @Override
    public Repo<a_2<String>> logout(LogoutRequest.LogoutParam p) {
        return Repo.of(dataSource.requestLogout(p));
    }

    @Override
    public Repo<a_2<String>> uploadImages(ImageUploadTask.ImageUploadParams p) {
        return Repo.of(dataSource.requestImageUpload(p));
    }

    @Override
    public Repo<a_2<String>> resumeUpload() {
        return Repo.of(dataSource.getFileTemp());
    }

    @Override
    public Repo<a_2<String>> fetchFirstNavMenu(FirstNavMenuListRequest.FirstNavMenuListParams p) {
        return Repo.of(dataSource.requestFirstNavMenuList(p));
    }

    @Override
    public Repo<a_2<String>> fetchNavMenu(NavMenuListRequest.NavMenuListParams p) {
        return Repo.of(dataSource.requestNavMenuList(p));
    }

    @Override
    public Repo<a_2<String>> clearUploads() {
        return Repo.of(dataSource.getFileCache());
    }
}
