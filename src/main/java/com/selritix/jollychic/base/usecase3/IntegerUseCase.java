/*
 * Base for use cases whose process returns only an Integer status: runJob2 calls process, then
 * checks the status, with 0 meaning success. Neither an exception nor a non-zero status reaches
 * listeners; both are only printed through ToolException.
 */
package com.selritix.jollychic.base.usecase3;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.tool.ToolException;

/**
 * useCase for HeavyJob
 *
 * No Result
 *
 */
public abstract class IntegerUseCase<RequestValues extends UseCase.Request2>
    extends UseCase<RequestValues, Integer>
{
    @Override
    protected final void runJob2() {
        log("runJob() 1,[Begin], tName:" + getThreadName());

        try {
            Integer result = process(request);

            log("runJob() 2,[buildUseCase() 执行完毕], tName:" + getThreadName());
            checkRunResult2(result);
        } catch (Exception e) {
            ToolException.printStackTrace(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Every subclass shares the fixed tag 1.
     */
    @Override
    protected short getTag() {
        return 1;
    }

    private void checkRunResult2(Integer result)
    {
        String resultTip = describeResult(result);

        if (resultTip == null) {
            log("checkRunResult() 3,[End 成功!], tName:" + getThreadName());
        } else {
            ToolException.printStackTrace(this.getClass().getSimpleName(), new Exception(resultTip));
        }
    }

    /**
     * Maps the status to a message: null gives a null-value message, 0 gives null for success, and
     * 5 gives a message quoting 5.
     */
    private String describeResult(Integer result)
    {
        if (result == null) {
            return "-> buildUseCase(), 返回值=null!";
        }

        if (result == 0) {
            return null;
        }

        return "-> buildUseCase(), 返回值=" + result + "。如果执行成功的话，返回值=是CommonConst.SUCCESS常量!";
    }
}
