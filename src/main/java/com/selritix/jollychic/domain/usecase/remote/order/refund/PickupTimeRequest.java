/*
 * Fetches pickup-time data for a refund. process hands the count from PickupTimeParams to the
 * CategoryApi repository and returns its Repo. The base class's parse hooks then turn the response
 * into a PickupTimeBean, and toModel maps that bean to a PickupTimeModel. The same
 * PickupTimeParams object is read twice: once to make the call, and again through getRequest()
 * when the model is built.
 */
package com.selritix.jollychic.domain.usecase.remote.order.refund;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.order.refund.PickupTimeBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeMapper;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;

public class PickupTimeRequest extends VolleyUseCase {

    private CategoryApi repository;

    public PickupTimeRequest(UseCaseBundle bundle, CategoryApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 225;
    }

    @Override
    protected Object process(Request2 request2) {
        // The cast means any other Request2 type throws ClassCastException here, before any
        // network call is made.
        return fetchPickupTimes((PickupTimeParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchPickupTimes(PickupTimeParams params) {
        // Only count is sent to the repository. date is not part of the call and is used only
        // later, in toModel.
        return repository.fetchCategoryCount(params.count);
    }

    @Override
    protected PickupTimeBean parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        return parseResponse(branchEntity);
    }

    @Override
    protected PickupTimeModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // dataBean is cast to PickupTimeBean, so it must be the object parseDataBean returned, or
        // null.
        return toModel(branchEntity, (PickupTimeBean) dataBean);
    }

    protected PickupTimeBean parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        return (PickupTimeBean) parseRemoteBean(branchEntity, PickupTimeBean.class);
    }

    protected PickupTimeModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, PickupTimeBean remoteBean) {
        PickupTimeModel model = new PickupTimeMapper().transform(remoteBean);
        // The date carried by the request becomes the model's callback value. The cast to
        // PickupTimeParams ties toModel to requests built with that class.
        model.setCallback(((PickupTimeParams) getRequest()).date);
        return model;
    }

    public static final class PickupTimeParams implements Request2 {

        private String date;
        private int count;

        public PickupTimeParams(String date, int count) {
            this.date = date;
            this.count = count;
        }
    }
}
