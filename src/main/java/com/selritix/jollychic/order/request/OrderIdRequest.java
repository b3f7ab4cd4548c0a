/*
 * Fetches a reply keyed by one order id and maps it into a DefaultRemoteModel. It uses the same
 * bean and model pair as DefaultRemoteRequest. process sends only the id to
 * CategoryApi.fetchCategoryDetail, and the two parse steps reuse DefaultRemoteBean and
 * DefaultServerMapper, so a change to that mapper affects both request classes.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class OrderIdRequest extends VolleyUseCase<OrderIdRequest.OrderIdParams,
        DefaultRemoteBean, DefaultRemoteModel> {

    private CategoryApi api;

    public OrderIdRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        return 218;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderIdParams params) {
        // Calls fetchCategoryDetail, while OrderDetailRequest calls fetchCategoryChildren with the
        // same kind of id, so keep the two calls apart when editing either one.
        return api.fetchCategoryDetail(params.getOrderId());
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                            DefaultRemoteBean defaultRemoteBean) {
        return new DefaultServerMapper().transform(defaultRemoteBean);
    }

    /**
     * Has the same shape as OrderDetailParams but is a separate type, so each request accepts only
     * its own params class.
     */
    public static final class OrderIdParams implements Request2{

        private int orderId;

        public OrderIdParams(int detailId) {
            this.orderId = detailId;
        }

        public int getOrderId() {
            return orderId;
        }

    }
}
