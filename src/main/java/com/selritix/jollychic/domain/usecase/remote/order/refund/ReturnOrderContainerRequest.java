/*
 * Loads the return-order container for the refund flow. process passes the whole
 * ReturnOrderContainerParams to CategoryApi.fetchReturnOrderContainer. When the response arrives,
 * the base class's hooks parse it into a ReturnOrderContainerBean and ReturnOrderContainerMapper
 * turns that into a ReturnOrderContainerModel. Nothing from the request is copied onto the model,
 * which is built from the response alone.
 */
package com.selritix.jollychic.domain.usecase.remote.order.refund;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderContainerBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerMapper;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;

public class ReturnOrderContainerRequest extends VolleyUseCase {

    private CategoryApi repository;

    public ReturnOrderContainerRequest(UseCaseBundle bundle, CategoryApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Each use case shown returns a different tag value; this one uses 223.
        return 223;
    }

    @Override
    protected Object process(Request2 request2) {
        // Any Request2 that is not ReturnOrderContainerParams fails on this cast before the
        // repository is called.
        return fetchContainer((ReturnOrderContainerParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchContainer(ReturnOrderContainerParams params) {
        // The params object goes to the repository as is, and the two ints are exposed through the
        // public getters below.
        return repository.fetchReturnOrderContainer(params);
    }

    @Override
    protected ReturnOrderContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        return parseResponse(branchEntity);
    }

    @Override
    protected ReturnOrderContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // The cast requires dataBean to be what parseDataBean produced. The entity is passed
        // through but toModel does not read it.
        return toModel(branchEntity, (ReturnOrderContainerBean) dataBean);
    }

    protected ReturnOrderContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        return (ReturnOrderContainerBean) parseRemoteBean(branchEntity, ReturnOrderContainerBean.class);
    }

    protected ReturnOrderContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, ReturnOrderContainerBean remoteBean) {
        // A fresh mapper is created for each response.
        return new ReturnOrderContainerMapper().transform(remoteBean);
    }

    /**
     * An immutable pair of ints for the repository call; both are fixed at construction and have
     * no setters.
     */
    public static final class ReturnOrderContainerParams implements Request2 {

        private int first;
        private int second;

        public ReturnOrderContainerParams(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }
    }
}
