/*
 * Loads the home page's native floor configuration from the activity API, selected by a status and
 * a type. The response is parsed into NativeEdtionContainerBean and mapped to
 * NativeEdtionContainerModel. Once both exist, onDataParsed builds operation models from the
 * bean's modules and attaches them to the model, and it may schedule a save of the raw bean.
 * NativeEdtionContainerTask reads that saved bean back under the same cache key.
 */
package com.selritix.jollychic.tetris.edition;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.cache.db.DelayedCacheSaver;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionAssembler;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

/**
 * <pre>
 *     desc   : 【首页】原生楼层配置容器，加载任务
 * </pre>
 */

public class NativeEdtionContainerLoadTask extends VolleyUseCase<NativeEdtionContainerLoadTask.ContainerParams,
        NativeEdtionContainerBean, NativeEdtionContainerModel> {

    private ActivityApi apiService;

    public NativeEdtionContainerLoadTask(UseCaseBundle bundle, ActivityApi apiService) {
        super(bundle);
        this.apiService = apiService;
    }

    @Override
    protected short getTag() {
        return 118;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(ContainerParams reqParam) {
        // Only status and type are sent. cacheContainer reads the same two values again to decide
        // whether this response is cached.
        return apiService.fetchActivityPage(reqParam.getStatus(), reqParam.getType());
    }

    @Override
    protected NativeEdtionContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> apiData) {
        return parseRemoteBean(apiData, NativeEdtionContainerBean.class);
    }

    @Override
    protected NativeEdtionContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> apiData, NativeEdtionContainerBean bean) {
        return new NativeEdtionContainerMapper().transform(bean);
    }

    @Override
    protected void onDataParsed(@Nullable NativeEdtionContainerBean bean, @Nullable NativeEdtionContainerModel dataModel) {
        fillOpModels((NativeEdtionContainerBean) bean, (NativeEdtionContainerModel) dataModel);
    }

    protected void fillOpModels(@Nullable NativeEdtionContainerBean bean, @Nullable NativeEdtionContainerModel model) {
        // With no bean, no modules or no model, nothing is cached and no op list is set. An empty
        // response therefore never reaches cacheContainer and never replaces a saved copy.
        if (bean == null || ListUtils.isEmpty(bean.getModules()) || model == null) {
            return;
        }
        if (!ListUtils.isEmpty(bean.getModules())) {
            cacheContainer(bean);
        }
        // Operation models are built from the raw bean's modules rather than from the mapped
        // model, then attached to the model callers receive.
        model.setOpModelList(new NativeEdtionAssembler(ToolApp.getAppContext()).parseOperationModels(bean.getModules()));
    }

    /** 仅 status 为 -1 且 type 为 1 的结果写入本地缓存（延迟保存） */
    private void cacheContainer(NativeEdtionContainerBean bean) {
        if (getRequest().status != -1 || getRequest().type != 1) {
            return;
        }

        // The key here is the one NativeEdtionContainerTask reads back, so both tasks must keep
        // this string identical.
        DelayedCacheSaver.DelayedCacheSaveParams<NativeEdtionContainerBean> cacheSaveParams
                = new DelayedCacheSaver.DelayedCacheSaveParams<>("key_home_native_edtion_json",
                                               bean,
                                               5000L);
        // The save is dispatched as a separate DelayedCacheSaver use case through the base
        // repository provider, not written here.
        RepositoryProvider.getBaseInstance().executeWithRequest(new DelayedCacheSaver(), cacheSaveParams);
    }

    /**
     * There are no setters, so status and type are fixed per request. The outer task reads the
     * private fields directly because a nested class's private members are visible to its
     * enclosing class.
     */
    public static final class ContainerParams implements UseCase.Request2 {
        private int status;
        private int type;

        public ContainerParams(int status, int type) {
            this.status = status;
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
