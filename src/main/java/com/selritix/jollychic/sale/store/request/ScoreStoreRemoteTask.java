/*
 * Loads a points-store module from the goods API as a Volley-backed use case, keyed by a module
 * id. The request object is handed straight to the service call, and the response is parsed
 * directly into the model type. The parsed model is then stamped with the module id from the
 * current request, so each result records which module it was loaded for.
 */
package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.sale.tetris.model.ScoreStoreRemoteModel;

/**
 * <pre>
 *     desc   : 积分商城的数据资源生成器
 * </pre>
 */

public class ScoreStoreRemoteTask
        extends VolleyUseCase<ScoreStoreRemoteTask.ModuleIdParam, ScoreStoreRemoteModel, ScoreStoreRemoteModel> {

    private GoodsService apiService;

    public ScoreStoreRemoteTask(UseCaseBundle bundle, GoodsService apiService) {
        super(bundle);
        this.apiService = apiService;
    }

    @Override
    protected short getTag() {
        return 131;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(ModuleIdParam reqParam) {
        return apiService.getScoreStoreModule(reqParam);
    }

    @Override
    protected ScoreStoreRemoteModel parseDataBean(@NonNull ResponseVolleyOkEntity<String> apiData) {
        return parseRemoteModel(apiData, ScoreStoreRemoteModel.class);
    }

    @Override
    protected ScoreStoreRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> apiData, ScoreStoreRemoteModel dataModel) {
        // Changes and returns the instance it was given instead of building a new one;
        // getRequest() is typed as ModuleIdParam, so no cast is needed to read the id.
        dataModel.setModuleId(getRequest().getModuleId());
        return dataModel;
    }

    public static final class ModuleIdParam implements UseCase.Request2 {
        private int moduleId;

        public ModuleIdParam(int moduleId) {
            this.moduleId = moduleId;
        }

        public int getModuleId() {
            return moduleId;
        }
    }
}
