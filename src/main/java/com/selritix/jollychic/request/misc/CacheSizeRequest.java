/*
 * Measures the root cache folder on a background use case and returns its size as text formatted
 * by ToolSdCardFile.getFileSize.
 */
package com.selritix.jollychic.request.misc;

import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

public class CacheSizeRequest extends HeavyUseCase {
    public CacheSizeRequest(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        return 152;
    }

    @Override
    protected Object process(Request2 request2) {
        // A request that is not a ContextHolder makes this cast throw ClassCastException.
        return readCacheSize((ContextHolder) request2);
    }

    protected String readCacheSize(ContextHolder holder) {
        // The call runs in three steps: locate the root folder named cache, total its file sizes,
        // then turn that total into a string.
        return ToolSdCardFile.getFileSize(ToolSdCardFile.calculateFileSize(ToolSdCardFile.createRootFile("cache")));
    }
}
