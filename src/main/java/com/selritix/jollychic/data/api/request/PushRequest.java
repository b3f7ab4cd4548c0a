/*
 * Builds the form requests for push notification detail, deletion, settings, message lists, unread
 * counts and id lookups. Four calls send a registerId taken from
 * UserTokenUtil.getTokenWithFallback() at build time, so they depend on that token source. The
 * detail and delete calls instead send the caller's message id under that key. Each method passes
 * key and value arrays in matching order to toParamsMap and returns buildFormRequest's result
 * unchanged.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.NotificationApi;
import com.selritix.jollychic.api.message.DefaultIdRequest;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.ui.account.notification.UserTokenUtil;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.HashMap;
import java.util.List;

/**
 * push related request by server
 */

public class PushRequest extends BaseApiRequest implements NotificationApi {

    public PushRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> getNotifyDetail(String messageId) {
        String url = UrlConstants.NOTIFY_DETAIL;
        String[] paramsKey = toStringArray("registerId");
        // The message id is sent under registerId, the same key the other calls fill with the
        // token.
        Object[] paramsValue = toObjectArray(messageId);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> deleteNotify(String msgId) {
        String url = UrlConstants.DELETE_NOTIFY;
        String[] paramsKey = toStringArray("registerId");
        Object[] paramsValue = toObjectArray(msgId);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> savePushSettings(List<PushSettingsModel> psm) {
        String url = UrlConstants.SAVE_PUSH_SETTINGS;
        String[] paramsKey = toStringArray("registerId", "settingList");
        // The whole settings list is passed as a single value under settingList, next to the
        // token.
        Object[] paramsValue = toObjectArray(UserTokenUtil.getTokenWithFallback(), psm);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> requestNotificationList(PushMessageListRequest.PageParams pageParams) {
        String url = UrlConstants.PUSH_MESSAGE_LIST;
        String[] paramsKey = toStringArray("registerId", "pageNum", "mainType");
        // getPageNo() fills pageNum and getPageSize() fills mainType.
        Object[] paramsValue = toObjectArray(UserTokenUtil.getTokenWithFallback(), pageParams.getPageNo(), pageParams.getPageSize());

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> requestUnreadCount(MessageUnReadRequest.EmptyParams params) {
        String url = UrlConstants.MESSAGE_UNREAD;
        String[] paramsKey = toStringArray("mainType", "registerId");
        // Here mainType comes first and registerId second, the reverse of the list call, and the
        // values follow the same order.
        Object[] paramsValue = toObjectArray(params.getValue(), UserTokenUtil.getTokenWithFallback());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestById(DefaultIdRequest.IdParams params) {
        String url = UrlConstants.DEFAULT_ID;
        String[] paramsKey = toStringArray("mainType", "registerId");
        // Matches requestUnreadCount, except that the value comes from getId() and the endpoint is
        // DEFAULT_ID.
        Object[] paramsValue = toObjectArray(params.getId(), UserTokenUtil.getTokenWithFallback());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

}
