/*
 * Loads the native floor configuration from the local cache instead of the network, as a heavy use
 * case. It reads the bean that NativeEdtionContainerLoadTask saves under
 * key_home_native_edtion_json and maps it to NativeEdtionContainerModel. It then attaches
 * operation models assembled from the bean's modules, the same two steps the network task applies
 * to a fresh response.
 */
package com.selritix.jollychic.tetris.edition;

import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionAssembler;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

/**
 * <pre>
 *     desc   : 原生楼层配置容器，加载任务
 *              读取缓存
 * </pre>
 */

public class NativeEdtionContainerTask extends HeavyUseCase {

    public NativeEdtionContainerTask(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected short getTag() {
        return 120;
    }

    @Override
    protected Object process(UseCase.Request2 reqParam) {
        return loadCachedModel(reqParam);
    }

    /** 从本地加载原生楼层配置 */
    protected NativeEdtionContainerModel loadCachedModel(UseCase.Request2 reqParam) {
        NativeEdtionContainerBean remoteBean = CacheDaoManager.getInstance().getEntity4Json("key_home_native_edtion_json", NativeEdtionContainerBean.class);
        // A missing entry ends here with a null model; no mapping or assembly is attempted.
        if (remoteBean == null) {
            return null;
        }
        NativeEdtionContainerModel dataModel = new NativeEdtionContainerMapper().transform(remoteBean);
        // Assembly reads the cached bean's modules, not the mapped model, so the op list matches
        // what the network task would build from the same bean.
        dataModel.setOpModelList(new NativeEdtionAssembler(ToolApp.getAppContext()).parseOperationModels(remoteBean.getModules()));
        return dataModel;
    }
}
