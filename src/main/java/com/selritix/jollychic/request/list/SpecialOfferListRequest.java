/*
 * Requests a page of special offers through ReviewApi and maps the reply into a
 * SpecialOfferListModel. The Request2 passed to process must be a SpecialOfferListParams carrying
 * page, size and sort, and fetchSpecialOffers receives that whole object. The response string is
 * first parsed into a SpecialOfferListBean. parseDataModel then casts it back and runs
 * SpecialOfferListMapper over it. Unlike the related-goods params, these carry no offset or
 * headers.
 */
package com.selritix.jollychic.request.list;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.special.SpecialOfferListBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferListMapper;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferListModel;

public class SpecialOfferListRequest extends VolleyUseCase {

    private ReviewApi repository;

    public SpecialOfferListRequest(UseCaseBundle useCaseBundle, ReviewApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag value 196, distinct from the other requests' tags.
        return 196;
    }

    @Override
    protected Object process(Request2 request2) {
        // Any Request2 other than SpecialOfferListParams makes this cast throw ClassCastException.
        return fetch((SpecialOfferListRequest.SpecialOfferListParams) request2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the SpecialOfferListBean returned by parseDataBean.
        return toModel(responseResult, (SpecialOfferListBean)bean);
    }

    protected Repo<a_2<String>> fetch(SpecialOfferListRequest.SpecialOfferListParams request) {
        return repository.fetchSpecialOffers(request);
    }

    protected SpecialOfferListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (SpecialOfferListBean) parseRemoteBean(responseResult, SpecialOfferListBean.class);
    }

    protected SpecialOfferListModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, SpecialOfferListBean remoteBean) {
        // A new mapper is created on each call, and its result is returned as is with no
        // post-processing.
        SpecialOfferListModel result = new SpecialOfferListMapper().transform(remoteBean);
        return result;
    }

    /**
     * Values are fixed in the constructor and there are no setters, so a params object cannot
     * change after creation.
     */
    public static final class SpecialOfferListParams implements Request2 {
        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getSort() {
            return sort;
        }

        private int page;
        private int size;
        private int sort;


        public SpecialOfferListParams(int page, int size, int sort) {
            this.page = page;
            this.size = size;
            this.sort = sort;
        }
    }
}
