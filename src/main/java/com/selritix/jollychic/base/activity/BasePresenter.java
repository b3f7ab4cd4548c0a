/*
 * Base presenter for a page. It holds the view it was built with and receives use case results
 * through ResultListener. Results reach the subclass's onResultOk or onResultError only while that
 * view is still attached and active. Use cases run through UseCaseExecutor, and
 * createUseCaseBundle tags them with the view's unique id. destroy unregisters that id from
 * UseCaseManager and drops the view, after which results are ignored and the context helpers fall
 * back to empty values. The lifecycle callbacks are empty hooks for subclasses to override.
 */
package com.selritix.jollychic.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultExceptionModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultVolleyConnectionErrorModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase2.UseCaseManager;

import java.util.Collections;
import java.util.Map;

public abstract class BasePresenter<TSubPresenter extends Presenter.PresenterMarker,TSubView extends BaseView.ViewMarker>
                                    implements Presenter<TSubPresenter,TSubView>, ResultListener {

    /**
     * Set in the constructor and cleared only by destroy; null from then on marks the presenter as
     * detached.
     */
    private BaseView<TSubPresenter,TSubView> mBaseView;

    public BasePresenter(BaseView<TSubPresenter,TSubView> baseView){
        if (baseView == null) {
            // A null view is reported through ToolException before the field is assigned.
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), "BasePresenter() 构造器, baseView==null !");
        }

        this.mBaseView = baseView;
    }

    public BaseView<TSubPresenter,TSubView> getView() {
        return mBaseView;
    }

    @Override
    public void onSaveInstanceSate(Bundle outState) {

    }

    @Override
    public void attach() {

    }

    @Override
    public void create() {

    }

    public void activityCreated() {

    }

    @Override
    public void restart() {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroyView() {

    }

    @Override
    public void detach() {
    }

    @Override
    public void destroy() {
        // unSubscribe must run before the view is cleared, because it reads the view's unique id
        // to unregister the page from UseCaseManager.
        unSubscribe();
        // With the view gone, isViewDeprecated returns true, so any later results are dropped.
        this.mBaseView = null;
    }

    @Override
    public final void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        // Results that arrive after destroy or while the view is inactive are discarded before
        // onResultOk. So are remote results that UserSecurityManager flags as a token error.
        if (isViewDeprecated() || isTokenError(resultOkModel)) {
            return;
        }

        // Subclasses must return true for every result they receive; false is reported with the
        // use case tag, so each use case started here needs a branch in onResultOk.
        boolean isProcessed = onResultOk(resultOkModel);
        if (!isProcessed) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(),
                    " onResultOkFacade() 4[resultMode未被处理]"
                            + ", useCaseTag:" + resultOkModel.getUseCaseTag()
                            + ", presenterName:" + getClass().getSimpleName());
        }
    }

    @Override
    public final void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        // Connection errors reach onResultError only while the view is active, and its return
        // value is not checked, unlike onResultOk.
        if (resultErrorModel instanceof ResultVolleyConnectionErrorModel) {
            if (!isViewDeprecated()) {
                onResultError(resultErrorModel);
            }
        } else if (resultErrorModel instanceof ResultExceptionModel) {
            // Exception results never reach onResultError; the formatted message is either
            // reported or silently dropped, as isThrowException decides.
            String formatErrMsg = ToolException.getErrLogMsg(((ResultExceptionModel)resultErrorModel).getError());
            if (isThrowException(formatErrMsg)) {
                ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(),
                        " onResultErrorFacade() 3[发生异常了！]"
                                + ", presenterName:" + getClass().getSimpleName()
                                + ", 错误信息:" + formatErrMsg
                );
            }
        } else {
            // Any other error model type is reported as unknown.
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(),
                    " onResultErrorFacade() 4[Unknown ResultErrorModel]"
                            + ", useCaseTag:" + resultErrorModel.getUseCaseTag()
                            + ", presenterName:" + getClass().getSimpleName());
        }
    }

    protected void executeUseCase(UseCase useCase){
        UseCaseExecutor.getInstance().execute2(useCase);
    }

    protected <TRequest extends UseCase.Request2> void executeUseCase(UseCase useCase, TRequest request){
        UseCaseExecutor.getInstance().executeWithRequest(useCase, request);
    }

    private void unSubscribe() {
        if (getView() != null) {
            UseCaseManager.getInstance().unregisterPage(getView().getViewUniqueId());
        }
    }

    @NonNull
    protected Map<String,String> createExposureMap(){
        // After destroy this yields an empty map instead of asking the view.
        return mBaseView != null ? mBaseView.createExposureMap() : Collections.<String, String>emptyMap();
    }

    @Nullable
    protected Context getActivityCtx() {
        // Returns null once destroy has cleared the view.
        return mBaseView != null ? mBaseView.getActivityCtx() : null;
    }

    @NonNull
    protected Context getApplicationCtx() {
        // Does not depend on the view, so it stays usable after destroy.
        return ToolApp.getAppContext();
    }

    protected UseCaseBundle createUseCaseBundle() {
        // Dereferences the view without a null check, so it must be called before destroy.
        return new UseCaseBundle(getView().getViewUniqueId(), this);
    }

    private boolean isViewDeprecated(){
        // True when the presenter is destroyed or the view reports itself inactive.
        return mBaseView == null || !mBaseView.isActive();
    }

    private boolean isTokenError(@NonNull ResultOkModel resultOkModel) {
        Object useCaseResult = resultOkModel.getResult();
        // Only BaseRemoteModel results are checked; any other result type counts as no token
        // error.
        if (useCaseResult instanceof BaseRemoteModel) {
            return UserSecurityManager.getInstance().isTokenError((BaseRemoteModel) useCaseResult);
        }
        return false;
    }

    private boolean isThrowException(String errMsg) {
        // In debug builds every exception is reported, whatever the message.
        if (ToolApp.getEnvHome().isDebug()) {
            return true;
        }

        // In release builds, null or empty messages are not reported.
        if (errMsg == null || errMsg.isEmpty()) {
            return false;
        }

        // 错误信息是Html网页时, 忽略不处理异常
        String[] keyWord = {"<!doctype", "<!DOCTYPE", "<html", "<HTML"};
        // Matching is case-sensitive on four exact markers. A message containing "<!DOCTYPE html>"
        // returns false, while one starting "<Html>" matches none and returns true.
        for (String str : keyWord) {
            if (errMsg.indexOf(str) >= 0) {
                return false;
            }
        }

        return true;
    }

}
