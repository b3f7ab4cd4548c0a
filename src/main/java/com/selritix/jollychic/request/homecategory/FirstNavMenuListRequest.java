/*
 * Fetches the first-level navigation menu list for a category through UploadApi and turns it into
 * a FirstNavMenuListModel. process casts the request to FirstNavMenuListParams and passes it to
 * fetchFirstNavMenu. The response then goes through two steps: parseDataBean parses the body into
 * a FirstNavMenuListBean, and parseDataModel casts that bean back and maps it with
 * FirstNavMenuListMapper.
 */
package com.selritix.jollychic.request.homecategory;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuListBean;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListMapper;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;

/**
 * 摘要：一级导航栏菜单列表
 */
public class FirstNavMenuListRequest extends VolleyUseCase {

    private UploadApi service;

    public FirstNavMenuListRequest(UseCaseBundle bundle, UploadApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 104;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        FirstNavMenuListParams params = (FirstNavMenuListParams) request;
        // The cast throws ClassCastException for any other Request2 type.
        return service.fetchFirstNavMenu(params);
    }

    protected FirstNavMenuListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return (FirstNavMenuListBean) parseRemoteBean(entity, FirstNavMenuListBean.class);
    }

    protected FirstNavMenuListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, FirstNavMenuListBean response) {
        // Only the parsed bean feeds the mapper; the entity is not read here, and a new mapper is
        // made on each call.
        return new FirstNavMenuListMapper().transform(response);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        // The cast expects the FirstNavMenuListBean that parseDataBean returns.
        return toModel(responseEntity, (FirstNavMenuListBean) responseBean);
    }

    public static class FirstNavMenuListParams implements Request2 {
        private int categoryId;

        /**
         * The category id is stored as given, with no range check.
         */
        public FirstNavMenuListParams(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }

}
