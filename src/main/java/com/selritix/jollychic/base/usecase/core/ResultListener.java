/*
 * Receives a use case's final outcome, either a success model or an error model. Both arrive
 * through the dispatchers in UseCaseCallbacks.
 */
package com.selritix.jollychic.base.usecase.core;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

public interface ResultListener {
    void onResultOkFacade(@NonNull ResultOkModel resultModel);

    void onResultErrorFacade(@NonNull ResultErrorModel resultModel);
}
