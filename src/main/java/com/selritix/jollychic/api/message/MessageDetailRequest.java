/*
 * Sends a message id, type and content through UploadApi.fetchMessageDetail and converts the
 * generic server reply into a DefaultRemoteModel. MessageDetailParams bundles the three values and
 * goes to the API as one object. The response body is parsed into a DefaultRemoteBean and then
 * mapped by a new DefaultServerMapper. The flow matches the other default-reply requests here and
 * differs only in the API object and its parameters.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class MessageDetailRequest extends VolleyUseCase<MessageDetailRequest.MessageDetailParams, DefaultRemoteBean, DefaultRemoteModel> {

    private UploadApi service;

    //Constructor===================================================================================
    public MessageDetailRequest(UseCaseBundle bundle, UploadApi service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag for this use case, distinct from the other tags returned in this document.
        return 232;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(MessageDetailParams messageDetailParams) {
        // The params object is passed whole, so the API decides which of the three getters it
        // reads.
        return service.fetchMessageDetail(messageDetailParams);
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean defaultRemoteBean) {
        // Each response gets its own mapper instance.
        return new DefaultServerMapper().transform(defaultRemoteBean);
    }

    //Inner classes=================================================================================
    public static final class MessageDetailParams implements UseCase.Request2 {

        private String messageId;
        /**
         * A primitive int, so it always has a value and is never null, unlike the two string
         * fields.
         */
        private int messageType;
        private String content;

        /**
         * The arguments come as type, id, content, which is not the field order; because id and
         * content are both strings, swapping them still compiles and only shows up in the request
         * sent.
         */
        public MessageDetailParams(int messageType, String messageId, String content) {
            this.messageType = messageType;
            this.content = content;
            this.messageId = messageId;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getContent() {
            return content;
        }

    }

}
