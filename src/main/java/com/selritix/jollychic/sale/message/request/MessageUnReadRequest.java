package com.selritix.jollychic.sale.message.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.message.MessageUnReadListBean;
import com.selritix.jollychic.ui.sale.message.model.MessageListUnReadMapper;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadListModel;

/**
 * <br> 消息中心，获取未读消息（全部）
 * <br>
 */
public class MessageUnReadRequest extends VolleyUseCase{

    private PushApi api;//服务

    public MessageUnReadRequest(UseCaseBundle useCaseBundle, PushApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((EmptyParams)params);
    }

    protected Repo<a_2<String>> createRequest(EmptyParams params) {
        return api.fetchUnreadCount(params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        return toModel(response, (MessageUnReadListBean) bean);
    }

    @Override
    protected short getTag() {
        return 124;
    }

    protected MessageUnReadListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (MessageUnReadListBean) parseRemoteBean(response, MessageUnReadListBean.class);
    }


    protected MessageUnReadListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, MessageUnReadListBean bean) {
        MessageListUnReadMapper unReadMapper = new MessageListUnReadMapper();
        return unReadMapper.transform(bean);
    }

    public static final class EmptyParams implements Request2 {
        public EmptyParams(){}

        public int getValue() {
            return 0;
        }

    }
}
