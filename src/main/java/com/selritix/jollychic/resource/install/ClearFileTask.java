/*
 * Runs ToolSdCardFile.clearFile for a path and an optional tag as an IntegerUseCase. The tag is
 * not a constructor argument, so it stays null unless setTag is called before the task runs.
 * clearFiles always returns 0, whatever clearFile does.
 */
package com.selritix.jollychic.resource.install;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

public class ClearFileTask extends IntegerUseCase {

    public static final class ClearFileParams implements UseCase.Request2 {
        private String path;
        private String tag;

        public ClearFileParams(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return clearFiles((ClearFileParams) request);
    }

    protected Integer clearFiles(ClearFileParams clearFileParams) {
        ToolSdCardFile.clearFile(clearFileParams.getPath(), clearFileParams.getTag());
        return 0;
    }
}
