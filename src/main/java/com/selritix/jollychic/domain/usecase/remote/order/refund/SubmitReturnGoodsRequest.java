/*
 * Submits a return-goods request. process forwards SubmitReturnGoodsParams, which hold the list of
 * ReturnGoodsSubmitModel entries plus type, position and count, to CategoryApi.submitReturnGoods.
 * The base class's parse hooks then turn the server reply into a SubmitReturnGoodsResultBean,
 * which is mapped to a SubmitReturnGoodsResultModel. The params object is the only input, and the
 * result model is built purely from the response.
 */
package com.selritix.jollychic.domain.usecase.remote.order.refund;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.order.refund.SubmitReturnGoodsResultBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsSubmitModel;
import com.selritix.jollychic.ui.account.order.refund.model.SubmitReturnGoodsResultMapper;
import com.selritix.jollychic.ui.account.order.refund.model.SubmitReturnGoodsResultModel;

import java.util.ArrayList;

public class SubmitReturnGoodsRequest extends VolleyUseCase {

    private CategoryApi repository;

    public SubmitReturnGoodsRequest(UseCaseBundle bundle, CategoryApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 222;
    }

    @Override
    protected Object process(Request2 request2) {
        // A Request2 of any other class fails on this cast before the submit call is issued.
        return submit((SubmitReturnGoodsParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> submit(SubmitReturnGoodsParams params) {
        // The repository reads the params through the getters. Nothing here checks the list or the
        // ints, so an empty or null list is passed on unchanged.
        return repository.submitReturnGoods(params);
    }

    @Override
    protected SubmitReturnGoodsResultBean parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        return parseResponse(branchEntity);
    }

    @Override
    protected SubmitReturnGoodsResultModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // dataBean must be the SubmitReturnGoodsResultBean from parseDataBean; the cast throws on
        // any other non-null type.
        return toModel(branchEntity, (SubmitReturnGoodsResultBean) dataBean);
    }

    protected SubmitReturnGoodsResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        // parseRemoteBean is given the target class, and its result is cast back to that same
        // class.
        return (SubmitReturnGoodsResultBean) parseRemoteBean(branchEntity, SubmitReturnGoodsResultBean.class);
    }

    protected SubmitReturnGoodsResultModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, SubmitReturnGoodsResultBean remoteBean) {
        // The mapper alone builds the result model; the entity argument is not read.
        return new SubmitReturnGoodsResultMapper().transform(remoteBean);
    }

    public static final class SubmitReturnGoodsParams implements Request2 {

        /**
         * The list is held by reference, not copied, so changes the caller makes to it after
         * construction are seen when the repository reads it.
         */
        private ArrayList<ReturnGoodsSubmitModel> models;
        private int type;
        private int position;
        private int count;

        /**
         * All four values are fixed here; there are no setters.
         */
        public SubmitReturnGoodsParams(ArrayList<ReturnGoodsSubmitModel> models,  int type,
                                       int position, int count) {
            this.models = models;
            this.type = type;
            this.position = position;
            this.count = count;
        }

        public ArrayList<ReturnGoodsSubmitModel> getModels() {
            return models;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }

        public int getCount() {
            return count;
        }
    }
}
