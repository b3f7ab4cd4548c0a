/*
 * Runnables posted to the executor to deliver a use case outcome. The ok and error dispatchers
 * recheck the bundle when they run, since a cancel can arrive after posting. ExceptionReporter
 * surfaces an exception through ToolException outside release builds.
 */
package com.selritix.jollychic.base.usecase.core;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

public interface UseCaseCallbacks {

    class OkDispatcher implements Runnable {

        private final UseCaseBundle useCase;
        private final ResultOkModel okModel;

        public OkDispatcher(UseCaseBundle useCase, ResultOkModel okModel) {
            this.useCase = useCase;
            this.okModel = okModel;
        }

        @Override
        public void run() {
            // This repeats ResponseUseCase.canCallback at run time. It also skips a null model, so
            // a bundle canceled between post and run gets no callback.
            if (canDispatch(useCase, okModel)){
                useCase.getCallback().onResultOkFacade(okModel);
            }
        }

        private boolean canDispatch(UseCaseBundle useCaseBundle, ResultOkModel okModel){
            return (useCaseBundle != null && useCaseBundle.getCallback() != null && !useCaseBundle.isCanceled() && okModel != null);
        }
    }

    class ErrorDispatcher implements Runnable {

        private final UseCaseBundle useCase;
        private final ResultErrorModel errorModel;

        public ErrorDispatcher(UseCaseBundle useCase, ResultErrorModel errorModel) {
            this.useCase = useCase;
            this.errorModel = errorModel;
        }

        @Override
        public void run() {
            // Uses the same run-time guard as OkDispatcher, applied to the error model.
            if (canDispatch(useCase, errorModel)){
                useCase.getCallback().onResultErrorFacade(errorModel);
            }
        }

        private boolean canDispatch(UseCaseBundle useCaseBundle, ResultErrorModel errorModel){
            return (useCaseBundle != null && useCaseBundle.getCallback() != null && !useCaseBundle.isCanceled() && errorModel != null);
        }
    }

    /**
     * Outside release builds it builds a message from the source class's simple name, falling back
     * to UnknownClassName when the class is null, and passes it to ToolException. In release
     * builds it does nothing.
     */
    class ExceptionReporter implements Runnable {

        private Class sourceClass;
        private Exception exception;

        public ExceptionReporter(Class sourceClass, Exception exception) {
            this.sourceClass = sourceClass;
            this.exception = exception;
        }

        @Override
        public void run() {
            if (!ToolApp.getEnvHome().isRelease()){
                String msg = "异常发生位置：" + (sourceClass == null ? "UnknownClassName" : sourceClass.getSimpleName());
                ToolException.throwIllegalStateExceptionError(msg, "异常信息：" + ToolException.getErrLogMsg(exception));
            }
        }
    }
}
