/*
 * Declares upload calls for the token, file chunks, images, file URL and controls to enable,
 * pause, resume, retry, cancel or clear uploads. It also declares refund, message detail, logout
 * and navigation menu calls, each returning Repo<a_2<String>>. uploadFileChunk takes a time value,
 * the chunk File and its index, so each chunk is sent through its own call. logout here takes a
 * LogoutParam, while AccountApi.logout takes none.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.feedback.ImageUploadTask;
import com.selritix.jollychic.api.message.MessageDetailRequest;

import java.io.File;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface UploadApi {

    //获取上传token
    Repo<a_2<String>> fetchUploadToken();

    //申请退款
    Repo<a_2<String>> requestRefundAmount(double amount);

    //上传图片
    Repo<a_2<String>> uploadFileChunk(long time,
                                      final File chunkFile, final int index);

    //获取message详情
    Repo<a_2<String>> fetchMessageDetail(MessageDetailRequest.MessageDetailParams pageParams);

    //退出
    Repo<a_2<String>> logout(LogoutRequest.LogoutParam logoutParam);

    //公共上传图片
    Repo<a_2<String>> uploadImages(ImageUploadTask.ImageUploadParams imageUploadParams);

    /**
     * FirstNavMenuListParams and NavMenuListParams are separate types, one for each of the two
     * menu calls.
     */
    Repo<a_2<String>> fetchFirstNavMenu(FirstNavMenuListRequest.FirstNavMenuListParams requestParams);

    /**
     * Fetches the navigation menu list with NavMenuListRequest.NavMenuListParams.
     */
    Repo<a_2<String>> fetchNavMenu(NavMenuListRequest.NavMenuListParams requestParams);

    /**
     * Takes a String file key rather than a parameter object.
     */
    Repo<a_2<String>> fetchFileUrl(String fileKey);

    // 设置是否允许上传
    Repo<a_2<String>> setUploadEnabled(boolean isEnabled);

    // 取消上传
    Repo<a_2<String>> cancelUpload();

    // 重试上传
    Repo<a_2<String>> retryUpload();

    // 暂停上传
    Repo<a_2<String>> pauseUpload();

    // 继续上传
    Repo<a_2<String>> resumeUpload();

    // 清空所有上传
    Repo<a_2<String>> clearUploads();
}
