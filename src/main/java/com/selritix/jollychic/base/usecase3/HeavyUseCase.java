/*
 * SyncUseCase variant that keeps its parent's synchronous run and dispatch and only reports itself
 * as a heavy job through isHeavyJob.
 */
package com.selritix.jollychic.base.usecase3;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;

/**
 * 长时间耗时作业
 *
 */
public abstract class HeavyUseCase<RequestValues extends UseCase.Request2, Result>
        extends SyncUseCase<RequestValues, Result>
{
    public HeavyUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    public boolean isHeavyJob()
    {
        return true;
    }
}
