/*
 * Fetches one page of push messages through PushApi and parses the reply into a
 * PushMessageListModel. PageParams carries the page number and page size and is passed whole to
 * fetchPushMessages. Unlike the other requests here, this class does not override parseDataBean.
 * Its parseDataModel builds the model from the raw response by itself.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.sale.message.model.PushMessageListModel;

public class PushMessageListRequest extends VolleyUseCase<PushMessageListRequest.PageParams, PushMessageListModel, PushMessageListModel>{

    private PushApi service;

    public PushMessageListRequest(UseCaseBundle bundle, PushApi pushApi) {
        super(bundle);
        this.service = pushApi;
    }

    @Override
    protected short getTag() {
        // Fixed tag identifying this use case among the requests in this document.
        return 234;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(PageParams pageParams) {
        return service.fetchPushMessages(pageParams);
    }

    @Override
    protected PushMessageListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, PushMessageListModel model) {
        // The model argument is ignored; the returned object comes only from parsing the response
        // body.
        return parseRemoteModel(response, PushMessageListModel.class);
    }

    //Inner class======================================
    public static final class PageParams implements UseCase.Request2 {

        /**
         * Neither value is range-checked here, so zero or negative page values are sent as given.
         */
        private int pageNo;
        private int pageSize;

        public PageParams(int pageNo, int pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

    }

}
