/*
 * Declares a mixed set of calls: a query by amount, a file upload, message detail, logout, image
 * upload, navigation menus and a group of file lookups. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.feedback.ImageUploadTask;
import com.selritix.jollychic.api.message.MessageDetailRequest;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest;

import java.io.File;

public interface FileApi{

    com.android.volley.d.a.a_2<String> requestByAmount(double amount);

    /**
     * Takes the upload as a java.io.File plus a long id and an int level, not as a params object
     * like the requests below.
     */
    com.android.volley.d.a.a_2<String> uploadFile(long id,
                                                  File file,
                                                  int level);

    com.android.volley.d.a.a_2<String> requestMessageDetail(MessageDetailRequest.MessageDetailParams params);

    com.android.volley.d.a.a_2<String> requestLogout(LogoutRequest.LogoutParam params);

    com.android.volley.d.a.a_2<String> requestImageUpload(ImageUploadTask.ImageUploadParams params);

    com.android.volley.d.a.a_2<String> requestFirstNavMenuList(FirstNavMenuListRequest.FirstNavMenuListParams params);

    com.android.volley.d.a.a_2<String> requestNavMenuList(NavMenuListRequest.NavMenuListParams params);

    /**
     * The only call with a boolean argument; of the get methods after it, only getFileByName takes
     * an argument, a name string.
     */
    com.android.volley.d.a.a_2<String> setFileFlag(boolean cache);

    com.android.volley.d.a.a_2<String> getFileByName(String name);

    com.android.volley.d.a.a_2<String> getFileList();

    com.android.volley.d.a.a_2<String> getFileQuota();

    com.android.volley.d.a.a_2<String> getFileStatus();

    com.android.volley.d.a.a_2<String> getFileHistory();

    com.android.volley.d.a.a_2<String> getFileTemp();

    com.android.volley.d.a.a_2<String> getFileCache();

}
