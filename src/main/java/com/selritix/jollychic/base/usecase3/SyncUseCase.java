/*
 * Runs a use case's process on the calling thread and reports the outcome through dispatchOk or
 * dispatchError. Each run gets a fresh id from UseCaseManager, which is written into the bundle
 * and registered before process. It is unregistered in finally, so the bundle stays registered
 * only while process and dispatch run, whether they succeed or throw.
 */
package com.selritix.jollychic.base.usecase3;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase2.UseCaseManager;
import com.selritix.jollychic.base.usecase.core.ResponseUseCase;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;

/**
 * SyncTask：同步任务，即内部没有另外开线程
 *
 */
public abstract class SyncUseCase<RequestValues extends UseCase.Request2, Result>
        extends ResponseUseCase<RequestValues, Result>
{
    public SyncUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected final void runJob2()
    {
        log("-> runJob() 1,[begin], tName:" + getThreadName());

        // A cancelled job returns before an id is generated, so nothing is registered or
        // dispatched.
        if (isCanceled()) {
            log("-> runJob() 2, [任务被取消, return]");
            return;
        }

        int useCaseId = checkBundle(getUseCaseBundle());
        UseCaseManager.getInstance().register(getUseCaseBundle());
        log("-> runJob() 3,[创建UseCaseId ok], useCaseId:" + useCaseId + ", tName:" + getThreadName());

        try {
            Result result = process(request);

            log("-> runJob() 4,[buildUseCase() 执行完毕], useCaseId:" + useCaseId + ", tName:" + getThreadName());
            // An exception thrown by dispatchOk itself is also caught and reported through
            // dispatchError.
            dispatchOk(result);
        } catch(Exception e) {
            dispatchError(e);
        } finally {
            UseCaseManager.getInstance().unregister(useCaseId);
        }
    }

    private int checkBundle(@NonNull UseCaseBundle bundle)
    {
        int useCaseId = UseCaseManager.getInstance().generateId();
        bundle.setUseCaseId(useCaseId);

        return useCaseId;
    }
}
