/*
 * Implements PushApi by forwarding each notification call to one ApiAggregate method and returning
 * its a_2<String> result wrapped by Repo.of. The class holds no state of its own beyond that
 * aggregate.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.api.message.DefaultIdRequest;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public class PushSettingsRemoteImpl implements PushApi {

    /**
     * Set only by the constructor and not null-checked, so every method depends on it being
     * supplied.
     */
    private ApiAggregate dataSource;

    public PushSettingsRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> unsubscribePush(String param) {
        return Repo.of(dataSource.deleteNotify(param));
    }

    @Override
    public Repo<a_2<String>> markPushRead(String param) {
        return Repo.of(dataSource.getNotifyDetail(param));
    }

    /**
     * The list is handed to savePushSettings as the same reference, and an empty or null list is
     * not rejected here.
     */
    @Override
    public Repo<a_2<String>> savePushSettings(List<PushSettingsModel> param) {
        return Repo.of(dataSource.savePushSettings(param));
    }

    @Override
    public Repo<a_2<String>> fetchPushMessages(PushMessageListRequest.PageParams p) {
        return Repo.of(dataSource.requestNotificationList(p));
    }

    /**
     * The EmptyParams argument is passed straight to requestUnreadCount without inspection, so
     * callers decide whether to supply an instance.
     */
    @Override
    public Repo<a_2<String>> fetchUnreadCount(MessageUnReadRequest.EmptyParams nullParam) {
        return Repo.of(dataSource.requestUnreadCount(nullParam));
    }

    @Override
    public Repo<a_2<String>> fetchMessageDetail(DefaultIdRequest.IdParams p) {
        return Repo.of(dataSource.requestById(p));
    }
}
