/*
 * Builds the file, message, logout, image-upload and navigation-menu requests. Endpoints without
 * parameters go through buildSimpleRequest; a single file is sent with buildFileRequest under the
 * part name "file", a set of named files with buildMultipartRequest, and the rest as form requests
 * built from positional key and value arrays. Some values are read at call time from app-wide
 * sources: the GMT offset from ToolCommon, a URL-encoded token from UserTokenUtil and the gender
 * type from UserPreferences.
 */
package com.selritix.jollychic.data.api.request;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.FileApi;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest.FirstNavMenuListParams;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest.NavMenuListParams;
import com.selritix.jollychic.network.account.LogoutRequest.LogoutParam;
import com.selritix.jollychic.feedback.ImageUploadTask.ImageUploadParams;
import com.selritix.jollychic.api.message.MessageDetailRequest.MessageDetailParams;
import com.selritix.jollychic.ui.account.notification.UserTokenUtil;

import java.io.File;
import java.util.HashMap;

/**
 * Class of Request Sender（RequestQueue）
 * User module filtering
 * Note:
 * 1.query api interface filter data according to the building request parameters, which should be placed in a cart module filter to filter the corresponding request parameters class;
 * 2.capacity only interface features;
 * 3.data processing, network request failure, etc. should not be done here;
 * These 3 points should be obeyed, thank you!
 */
public class UserRequestBuilder extends BaseApiRequest implements FileApi {

    /**
     * Passes the RequestBuilder to BaseApiRequest; no other state is held.
     */
    public UserRequestBuilder(RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> getFileList() {
        return buildSimpleRequest(UrlConstants.FILE_LIST);
    }

    @Override
    public a_2<String> uploadFile(long tag, File file, int type) {
        HashMap<String, Object> params;

        // The long tag and int type become form fields, while the File itself is passed separately
        // to buildFileRequest under the part name "file".
        String[] keys = toStringArray("fileTag", "fileType");
        Object[] values = toObjectArray(tag, type);
        params = toParamsMap(UrlConstants.FILE_UPLOAD, keys, values);

        return buildFileRequest(UrlConstants.FILE_UPLOAD, "file", file, params);
    }

    @Override
    public a_2<String> getFileQuota() {
        return buildSimpleRequest(UrlConstants.FILE_QUOTA);
    }

    @Override
    public a_2<String> getFileStatus() {
        return buildSimpleRequest(UrlConstants.FILE_STATUS);
    }

    @Override
    public a_2<String> setFileFlag(boolean isLove) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("isNewUser");
        // The boolean is sent as 1 or 0 under isNewUser; e.g. true sends 1.
        Object[] values = toObjectArray(isLove ? 1 : 0);
        params = toParamsMap(UrlConstants.FILE_FLAG, keys, values);

        return buildFormRequest(UrlConstants.FILE_FLAG, params);
    }

    @Override
    public a_2<String> requestByAmount(double timeZone) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("timeZone");
        // Concatenating with "" sends the double's Java string form, e.g. 5.5 gives "5.5" and 3
        // gives "3.0".
        Object[] values = toObjectArray(timeZone + "");
        params = toParamsMap(UrlConstants.FILE_BY_AMOUNT, keys, values);

        return buildFormRequest(UrlConstants.FILE_BY_AMOUNT, params);
    }

    @Override
    public a_2<String> getFileHistory() {
        return buildSimpleRequest(UrlConstants.FILE_HISTORY);
    }

    @Override
    public a_2<String> getFileByName(String name) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("resourceVersion");
        // The name argument is sent under resourceVersion.
        Object[] values = toObjectArray(name);
        params = toParamsMap(UrlConstants.FILE_BY_NAME, keys, values);

        return buildFormRequest(UrlConstants.FILE_BY_NAME, params);
    }

    @Override
    public a_2<String> requestMessageDetail(MessageDetailParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("receiveNotification", "timezone", "fcmId", "registerId");
        // receiveNotification takes getMessageType, timezone is the GMT offset read at call time,
        // fcmId takes getMessageId and registerId takes getContent.
        Object[] values = toObjectArray(param.getMessageType(), ToolCommon.getGMTOffset(), param.getMessageId(), param.getContent());
        params = toParamsMap(UrlConstants.MESSAGE_DETAIL, keys, values);

        return buildFormRequest(UrlConstants.MESSAGE_DETAIL, params);
    }

    @Override
    public a_2<String> requestLogout(LogoutParam param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("registerId", "userId", "userToken", "tokenNew");
        // Only the registerId value is URL-encoded before going into the map; the user id, token
        // and category values are passed unchanged.
        Object[] values = toObjectArray(EncodingUtils.urlEncode(UserTokenUtil.getTokenWithFallback()), param.getKey(), param.getValue(), param.getCategory());
        params = toParamsMap(UrlConstants.LOGOUT, keys, values);

        // Logout is built with buildRequest rather than buildFormRequest.
        return buildRequest(UrlConstants.LOGOUT, params);
    }

    @Override
    public a_2<String> requestImageUpload(ImageUploadParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("type", "associateId");
        // type is fixed at 1 and associateId comes from getUploadType, while the files from
        // getFilesByName go to buildMultipartRequest.
        Object[] values = toObjectArray(1, param.getUploadType());
        params = toParamsMap(UrlConstants.IMAGE_UPLOAD, keys, values);

        return buildMultipartRequest(UrlConstants.IMAGE_UPLOAD, param.getFilesByName(), params);
    }

    @Override
    public a_2<String> getFileTemp() {
        // No parameter map is built here; null is passed as the params argument.
        return buildFormRequest(UrlConstants.FILE_TEMP, null);
    }

    @Override
    public a_2<String> requestFirstNavMenuList(FirstNavMenuListParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("lang");
        // The lang key is filled from getCategoryId.
        Object[] values = toObjectArray(param.getCategoryId());
        params = toParamsMap(UrlConstants.FIRST_NAV_MENU, keys, values);

        return buildFormRequest(UrlConstants.FIRST_NAV_MENU, params);
    }

    @Override
    public a_2<String> requestNavMenuList(NavMenuListParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("parentId");
        Object[] values = toObjectArray(param.getParentId());
        params = toParamsMap(UrlConstants.NAV_MENU_LIST, keys, values);

        // userGender is added after the positional map and read from UserPreferences on each call,
        // so a changed stored gender shows up in the next request.
        params.put("userGender", UserPreferences.getInstance().getUserGenderType());

        return buildFormRequest(UrlConstants.NAV_MENU_LIST, params);
    }

    @Override
    public a_2<String> getFileCache() {
        return buildSimpleRequest(UrlConstants.FILE_CACHE);
    }
}
