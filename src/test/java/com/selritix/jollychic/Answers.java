/*
 * Implements ResultListener to record the model a use case delivers and the thread it was
 * delivered on. bundle() wraps this listener in a UseCaseBundle for the use case, and await()
 * pumps the app with AppHost.runUntil until either model is set.
 */
package com.selritix.jollychic;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;

/** For tests: what a use case hands back to its page and on which thread; bundle() is a page's bundle for it, await() lets the app run until it answered. */
public final class Answers implements ResultListener {

    /**
     * These fields are volatile because the delivering thread writes them and the test thread
     * reads them in await.
     */
    public volatile ResultOkModel ok;
    public volatile ResultErrorModel error;
    public volatile Thread thread;

    public UseCaseBundle bundle() {
        // The bundle's name is Test followed by this instance's identity hash.
        return new UseCaseBundle("Test" + System.identityHashCode(this), this);
    }

    public boolean await(long ms) {
        return AppHost.runUntil(() -> ok != null || error != null, ms);
    }

    @Override
    public void onResultOkFacade(ResultOkModel model) {
        // thread is written before the model, so a reader that sees a non-null model through the
        // volatile read also sees the thread.
        thread = Thread.currentThread();
        ok = model;
    }

    @Override
    public void onResultErrorFacade(ResultErrorModel model) {
        thread = Thread.currentThread();
        error = model;
    }
}
