/*
 * Requests a promoted goods list from ReviewApi.fetchPromoteGoods and maps the reply to a
 * PromoteGoodsListModel. It is the only class here whose service is ReviewApi rather than
 * OrderApi. The hooks run as in the other requests: process sends PromoteGoodsListParams,
 * parseDataBean reads a PromoteGoodsListBean, and parseDataModel converts it with
 * PromoteGoodsListMapper.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.other.PromoteGoodsListBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListMapper;
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListModel;

public class PromoteGoodsListRequest extends VolleyUseCase {

    /**
     * ReviewApi, set once by the constructor and used only by request.
     */
    private ReviewApi service;

    public PromoteGoodsListRequest(UseCaseBundle bundle, ReviewApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        // Tag 208, unique among the neighbouring request classes.
        return 208;
    }

    @Override
    protected Object process(Request2 params) {
        // Only PromoteGoodsListParams are accepted; others throw ClassCastException.
        return request((PromoteGoodsListParams) params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Expects the PromoteGoodsListBean from parseDataBean; a wrong type fails the cast.
        return toModel(entity, (PromoteGoodsListBean) bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(PromoteGoodsListParams params) {
        // The params object is forwarded unchanged and the service's Repo returned.
        return service.fetchPromoteGoods(params);
    }

    protected PromoteGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Casts the result of parseRemoteBean back to PromoteGoodsListBean.
        return (PromoteGoodsListBean) parseRemoteBean(entity, PromoteGoodsListBean.class);
    }

    protected PromoteGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, PromoteGoodsListBean bean) {
        // Creates a mapper per call; the entity argument is not used.
        return new PromoteGoodsListMapper().transform(bean);
    }

    /**
     * name and count are fixed by the constructor, while selected starts false and changes only
     * through setSelected.
     */
    public static final class PromoteGoodsListParams implements Request2 {

        private boolean selected;
        private String name;
        private int count;

        public PromoteGoodsListParams(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCount() {
            return count;
        }
    }

}
