/*
 * Deletes cached files and then resource files as a background use case, returning true once both
 * ToolSdCardFile calls complete without throwing.
 */
package com.selritix.jollychic.request.misc;

import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

public class CacheClearRequest extends HeavyUseCase {

    public CacheClearRequest(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected Object process(Request2 params2) {
        // The request must be a ContextHolder, otherwise this cast throws ClassCastException.
        return clearAll((ContextHolder)params2);
    }

    protected Boolean clearAll(ContextHolder holder) {
        ToolSdCardFile.clearCache();
        ToolSdCardFile.clearResource();
        // The result is a constant true, so it reports only that neither clear call threw.
        return true;
    }

    @Override
    protected short getTag() {
        return 139;
    }
}
