/*
 * Declares push message calls for listing, detail, unread count, unsubscribing, saving settings
 * and marking messages read, each returning Repo<a_2<String>>.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.api.message.DefaultIdRequest;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public interface PushApi {

    //获取消息列表
    Repo<a_2<String>> fetchPushMessages(PushMessageListRequest.PageParams pageParams);

    //获取消息详情
    Repo<a_2<String>> fetchMessageDetail(DefaultIdRequest.IdParams pageParams);

    //获取未读消息数
    Repo<a_2<String>> fetchUnreadCount(MessageUnReadRequest.EmptyParams pageParams);

    /**
     * Takes the device id as a plain String. savePushSettings takes a List of PushSettingsModel,
     * and markPushRead takes its ids as one String named idsJson.
     */
    Repo<a_2<String>> unsubscribePush(String deviceId);

    //保存设置信息
    Repo<a_2<String>> savePushSettings(List<PushSettingsModel> settingsList);

    //标记为已读
    Repo<a_2<String>> markPushRead(String idsJson);
}
