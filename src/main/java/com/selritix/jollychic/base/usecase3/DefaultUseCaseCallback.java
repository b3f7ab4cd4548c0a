/*
 * Result listener that logs each successful use case result with its use case tag, but only while
 * the app's log switch is on; errors are ignored.
 */
package com.selritix.jollychic.base.usecase3;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.tool.ToolApp;
import com.ll.lib.log.Logger;

/**
 * DefaultCallback:默认的用例回调，用于打印UseCase返回结果
 *
 */
public class DefaultUseCaseCallback implements ResultListener {

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultModel) {
        if (ToolApp.getEnvHome().isLogEnabled()) {
            Logger.log( "DefaultCallback", "useCaseTag:" + resultModel.getUseCaseTag() +
                ", result:" + resultModel.getResult().toString());
        }
    }

    /**
     * Errors are dropped without any output, so use cases relying on this listener report failures
     * nowhere.
     */
    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {
    }
}
