/*
 * Declares the message calls: a paged list, a lookup by id params, an unread count, saving push
 * settings, and detail and delete by message id. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.api.message.DefaultIdRequest;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public interface NotificationApi {

    com.android.volley.d.a.a_2<String> requestNotificationList(PushMessageListRequest.PageParams params);

    com.android.volley.d.a.a_2<String> requestById(DefaultIdRequest.IdParams params);

    com.android.volley.d.a.a_2<String> requestUnreadCount(MessageUnReadRequest.EmptyParams params);

    /**
     * Takes the whole list of push settings in one call, not one setting at a time.
     */
    com.android.volley.d.a.a_2<String> savePushSettings(List <PushSettingsModel> modelList);

    com.android.volley.d.a.a_2<String> getNotifyDetail(String messageId);

    com.android.volley.d.a.a_2<String> deleteNotify(String messageId);

}
