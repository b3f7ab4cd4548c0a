/*
 * Refreshes the stored shopping bag count at startup. addTasks queues a single CartNumPriceRequest
 * whose bundle names this task as listener. onResultOkFacade then compares the returned total with
 * the value in UserPreferences. Only a changed total is written and followed by a global event, so
 * an unchanged count causes no event. Errors are ignored.
 */
package com.selritix.jollychic.startup.task;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.cart.request.CartNumPriceRequest;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.startup.task.base.BaseTask;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

/**
 * Description：购物车
 */
public class CartNumTask extends BaseTask<ContextHolder> implements ResultListener {

    @Override
    protected void addTasks(@NonNull List<UseCase> taskList) {
        taskList.add(checkSlowJob());
    }

    /**
     * Pairing this class's cache key with this listener routes the request's result back to
     * onResultOkFacade.
     */
    private CartNumPriceRequest checkSlowJob() {
        UseCaseBundle bundle = new UseCaseBundle(RequestFactory.buildCacheKey(getClass()), this);
        return new CartNumPriceRequest(bundle, RepositoryProvider.getSettingRepository());
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel model) {
        // Results with any tag other than 288 are dropped.
        if (model.getUseCaseTag() != 288) {
            return;
        }

        CartNumPriceModel cartNumPriceModel = (CartNumPriceModel) model.getResult();
        // A result whose server data is not OK leaves the stored count untouched.
        if (cartNumPriceModel.isServerDataOk()) {
            int total = cartNumPriceModel.getTotalNum();
            // Example: stored 3 and server total 5 writes 5 and dispatches the event; stored 5 and
            // total 5 does nothing.
            if (UserPreferences.getInstance().getKeySbCount() != total) {
                UserPreferences.getInstance().setKeySbCount(total).commit();
                // Runs only after the new count has been committed, so the event follows the
                // write.
                doAfterUseCase2();
            }
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel model) {
    }

    private void doAfterUseCase2() {
        // The event is dispatched from a runnable posted to UseCaseExecutor rather than inline in
        // this callback.
        UseCaseExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                GoodsHelper.dispatchGlobalEvent((short) 2038);
            }
        });
    }
}
