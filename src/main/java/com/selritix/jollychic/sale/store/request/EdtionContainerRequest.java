package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.store.help.EdtionModelParser;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel;

/**
 * <br> 独立品牌街-导航页 二级模版
 * <br> 
 */
public class EdtionContainerRequest extends VolleyUseCase{

    private GoodsService api;

    public EdtionContainerRequest(UseCaseBundle useCaseBundle, GoodsService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((EdtionContainerParams)params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (NativeEdtionContainerBean)bean);
    }

    @Override
    protected short getTag() {
        return 135;
    }

    protected Repo<a_2<String>> createRequest(EdtionContainerParams params) {
        return api.getEdtionContainer(params);
    }

    @Override
    protected void onDataParsed(@Nullable Object bean, @Nullable Object model) {
        attachModules((NativeEdtionContainerBean)bean, (EdtionContainerModel)model);
    }

    protected NativeEdtionContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (NativeEdtionContainerBean) parseRemoteBean(response, NativeEdtionContainerBean.class);
    }

    protected EdtionContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> response, NativeEdtionContainerBean bean) {
        EdtionContainerMapper edtionContainerMapper = new EdtionContainerMapper();
        return edtionContainerMapper.transform(bean);
    }

    protected void attachModules(@Nullable NativeEdtionContainerBean mBean, @Nullable EdtionContainerModel mModel) {
        if (mBean == null || ListUtils.isEmpty(mBean.getModules()) || mModel == null) {
            return;
        }
        EdtionModelParser parser = new EdtionModelParser();
        mModel.setModules((parser.parseModels(mBean.getModules())));
    }

    public static class EdtionContainerParams implements Request2{
        private int columns;
        private int rows;
        private int moduleId;

        public EdtionContainerParams(int moduleId, int columns, int rows){
            this.moduleId = moduleId;
            this.columns = columns;
            this.rows = rows;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getColumns() {
            return columns;
        }

        public int getRows() {
            return rows;
        }

    }

}
