/*
 * Runs a paged keyword query through AccountApi.searchAddresses and returns the reply as a
 * DefaultRemoteModel. process casts the request to PageQueryParam, and buildRequest passes it
 * whole to the API. toModel parses the response text into DefaultRemoteModel with
 * parseRemoteModel. Unlike most requests in these files, it talks to AccountApi instead of
 * CartApi.
 */
package com.selritix.jollychic.domain.interactor.remote.checkout;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.AccountApi;

@SuppressWarnings("unchecked")
public class DefaultModelRequest extends VolleyUseCase {

    /**
     * AccountApi rather than CartApi; it is set once in the constructor.
     */
    private AccountApi repository;

    public DefaultModelRequest(UseCaseBundle bundle,
                               AccountApi repository) {
        super(bundle);

        this.repository = repository;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // A non-null bean that is not a DefaultRemoteModel throws ClassCastException.
        return toModel(response, (DefaultRemoteModel) bean);
    }

    @Override
    protected Object process(Request2 request) {
        // Any other Request2 type throws ClassCastException.
        return buildRequest((PageQueryParam) request);
    }

    @Override
    protected short getTag() {
        return 241;
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(PageQueryParam param) {
        //noinspection unchecked,rawtypes
        return repository.searchAddresses(param);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteModel data) {
        //noinspection unchecked,rawtypes
        return (DefaultRemoteModel) parseRemoteModel(response, DefaultRemoteModel.class);
    }

    /**
     * Page index, page size and keyword are fixed at construction. No range checks are made, so a
     * zero or negative size is kept as given.
     */
    public static final class PageQueryParam implements Request2 {

        private int pageIndex;

        private int pageSize;

        private String keyword;

        public PageQueryParam(int pageIndex, int pageSize, String keyword) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.keyword = keyword;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
