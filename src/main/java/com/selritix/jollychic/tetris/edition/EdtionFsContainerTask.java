/*
 * Fetches the edition container configuration from the activity API and turns it into a view
 * model. The service call takes no arguments, so the request parameter plays no part in what is
 * sent. The JSON response is parsed into EdtionFsContainerBean, and an EdtionFsContainerMapper
 * converts that bean into the model returned to callers.
 */
package com.selritix.jollychic.tetris.edition;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFsContainerBean;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;

/**
 * <pre>
 *     desc   : EdtionFs 配置项容器，加载任务
 * </pre>
 */

public class EdtionFsContainerTask
        extends VolleyUseCase<UseCase.Request2, EdtionFsContainerBean, EdtionFsContainerModel> {

    private ActivityApi apiService;

    public EdtionFsContainerTask(UseCaseBundle bundle, ActivityApi apiService) {
        super(bundle);
        this.apiService = apiService;
    }

    @Override
    protected short getTag() {
        return 119;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UseCase.Request2 reqParam) {
        return apiService.fetchActivities();
    }

    @Override
    protected EdtionFsContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> apiData) {
        return parseRemoteBean(apiData, EdtionFsContainerBean.class);
    }

    @Override
    protected EdtionFsContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> apiData, EdtionFsContainerBean bean) {
        // A new mapper is created on every parse, so no mapper instance is shared between
        // responses.
        return new EdtionFsContainerMapper().transform(bean);
    }
}
