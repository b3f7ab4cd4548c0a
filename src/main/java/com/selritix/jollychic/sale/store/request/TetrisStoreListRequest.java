package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;

/**
 * <br> 品牌街专属页面，品牌列表
 * <br>
 */
public class TetrisStoreListRequest extends VolleyUseCase{

    private ActivityApi api;

    public TetrisStoreListRequest(UseCaseBundle useCaseBundle, ActivityApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((StoreListContainerParams)params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (StoreListContainerModel)bean);
    }

    @Override
    protected short getTag() {
        return 133;
    }

    protected StoreListContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> response, StoreListContainerModel bean) {
        return bean;
    }

    protected Repo<a_2<String>> createRequest(StoreListContainerParams params) {
        return api.fetchStoreListContainer(params);
    }

    protected StoreListContainerModel parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (StoreListContainerModel) parseRemoteModel(response, StoreListContainerModel.class);
    }

    public static final class StoreListContainerParams implements Request2 {
        private int page;
        private int pageSize;

        public StoreListContainerParams(int page, int pageSize){
            this.pageSize = pageSize;
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPage() {
            return page;
        }

    }

}
