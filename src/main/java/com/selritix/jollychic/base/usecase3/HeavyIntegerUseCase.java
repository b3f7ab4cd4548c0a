/*
 * IntegerUseCase variant whose only change is reporting itself as a heavy job through isHeavyJob.
 */
package com.selritix.jollychic.base.usecase3;

import com.selritix.jollychic.base.usecase.core.UseCase;

/**
 * 长时间耗时作业，没有返回值
 *
 */
public abstract class HeavyIntegerUseCase<RequestValues extends UseCase.Request2>
        extends IntegerUseCase<RequestValues>
{
    @Override
    public boolean isHeavyJob()
    {
        return true;
    }
}
