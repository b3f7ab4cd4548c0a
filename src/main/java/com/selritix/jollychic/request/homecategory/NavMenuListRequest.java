/*
 * Fetches a child navigation menu list for a parent id through UploadApi and turns it into a
 * NavMenuListModel. process casts the request to NavMenuListParams and passes it to fetchNavMenu.
 * parseDataBean parses the body into a NavMenuListBean, and parseDataModel maps that bean with
 * NavMenuListMapper. The mapping step reads the current request again through getRequest(), so the
 * same NavMenuListParams must still be reachable when the response becomes a model.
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
import com.selritix.jollychic.data.entity.sale.category.NavMenuListBean;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListMapper;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;

/**
 * 摘要：导航栏菜单列表
 */
public class NavMenuListRequest extends VolleyUseCase {

    private UploadApi service;

    public NavMenuListRequest(UseCaseBundle bundle, UploadApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 103;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        NavMenuListParams params = (NavMenuListParams) request;
        // Any other Request2 type makes this cast throw ClassCastException.
        return service.fetchNavMenu(params);
    }

    protected NavMenuListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return (NavMenuListBean) parseRemoteBean(entity, NavMenuListBean.class);
    }

    protected NavMenuListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, NavMenuListBean response) {
        NavMenuListModel model = new NavMenuListMapper().transform(response);
        // Copies the parent id from the request onto the mapped model; with NavMenuListParams(5)
        // the model gets parentId 5. getRequest() must return a NavMenuListParams here or the cast
        // throws ClassCastException. The private field can be read directly because the params
        // class is nested in this one.
        model.setParentId(((NavMenuListParams)getRequest()).parentId);
        return model;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        // The cast expects the NavMenuListBean that parseDataBean returns.
        return toModel(responseEntity, (NavMenuListBean) responseBean);
    }

    public static class NavMenuListParams implements Request2 {
        private int parentId;

        public NavMenuListParams(int parentId) {
            this.parentId = parentId;
        }

        public int getParentId() {
            return parentId;
        }
    }

}
