/*
 * Presenter for the store page that issues two remote requests and routes their results by
 * use-case tag. requestModules sends an EdtionContainerRequest. Its success result (tag 135)
 * either marks the store disabled or keeps the modules and image show type, and it removes the
 * first storeHeader module and shows it as the header. requestStoreAction sends a
 * DefaultRemoteRequest for the view's store id, and its success (tag 308) updates the follow state
 * and shows the server message. The view is reached by casting getView().getSub() to StoreView.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.usecase.account.wishlist.DefaultRemoteRequest;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel;

import java.util.List;

public class StorePresenterImpl extends BasePresenter implements StoreContract.StorePresenter {

    /**
     * Set from the container in applyContainer; stays 0 until an enabled container arrives.
     */
    private int imageShowType;
    /**
     * Module list from the last enabled container, minus the header module; null before any load.
     */
    private List<BaseEdtionModel> modules;

    public StorePresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubPresenter();
    }

    public StoreContract.StorePresenter getSubPresenter() {
        return this;
    }

    /**
     * Returns true for every tag, including unhandled ones.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        //获取请求回应类标记值
        int useCaseTag = resultOkModel.getUseCaseTag();
        switch (useCaseTag) {
            case 135:
                getView().hideProcessLoading();
                EdtionContainerModel containerModel = (EdtionContainerModel) resultOkModel.getResult();
                //判断服务器返回数据是否有问题
                if (containerModel.isServerDataOk()) {
                    //加载模块完成，则开始进行模块处理
                    applyContainer(containerModel);
                }
                break;
            case 308:
                getView().hideLoading();
                DefaultRemoteModel actionModel = (DefaultRemoteModel) resultOkModel.getResult();
                if (actionModel.isServerDataOk()) {
                    ((StoreContract.StoreView)getView().getSub()).updateFollowState(actionModel.getSeq() ==  1);
                }
                // The message is shown whether or not the server data was OK.
                getView().showMsg(actionModel.getMessage());
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Normal loading is hidden for any failed request; only the module request (tag 135) also
        // hides process loading and shows the load error.
        getView().hideLoading();
        int useCaseTag = resultErrorModel.getUseCaseTag();
        if (useCaseTag == 135) {
            getView().hideProcessLoading();
            ((StoreContract.StoreView)getView().getSub()).showLoadError();
        }
        return true;
    }

    @Override
    public void requestModules(int brandId, int itemCount) {
        EdtionContainerRequest.EdtionContainerParams params;
        // The first argument is fixed at -1, while itemCount and brandId come from the caller.
        params = new EdtionContainerRequest.EdtionContainerParams(-1, itemCount, brandId);
        EdtionContainerRequest useCase;
        useCase = new EdtionContainerRequest(createUseCaseBundle(), RepositoryProvider.getSessionRepository());
        executeUseCase(useCase, params);
    }

    @Override
    @Nullable
    public List<BaseEdtionModel> getModules() {
        return modules;
    }

    @Override
    public void requestStoreAction(int isFollow) {
        // The store id comes from the view, so the view's sub must be a StoreView when this is
        // called.
        int storeId = ((StoreContract.StoreView)getView().getSub()).getStoreId();
        DefaultRemoteRequest.DefaultRemoteParams params;
        // The id is sent as a string, together with the isFollow value as given.
        params = new DefaultRemoteRequest.DefaultRemoteParams(String.valueOf(storeId), isFollow);

        DefaultRemoteRequest useCase;
        // Uses the currency repository, while requestModules uses the session repository.
        useCase = new DefaultRemoteRequest(createUseCaseBundle(), RepositoryProvider.getCurrencyRepository());
        executeUseCase(useCase, params);
    }

    @Override
    public int getImageShowType() {
        return imageShowType;
    }

    private void applyContainer(EdtionContainerModel containerModel) {
        // A disabled container only triggers showDisabled and leaves modules and imageShowType
        // unchanged.
        if (!containerModel.isEnable()) {
            ((StoreContract.StoreView)getView().getSub()).showDisabled();
        } else {
            this.modules = containerModel.getModules();
            //图片显示方式
            this.imageShowType = containerModel.getImgeShowType();
            StoreHeaderEdtionModel headerModel = findHeaderModel();
            if (headerModel != null) {
                // Removing the header from the kept list means getModules excludes the module
                // shown through showHeader2; only the first storeHeader match is removed.
                modules.remove(headerModel);
                //显示头部
                ((StoreContract.StoreView)getView().getSub()).showHeader2(headerModel);
            }
        }
    }

    @Nullable
    private StoreHeaderEdtionModel findHeaderModel() {
        // Returns the first module whose code is storeHeader, cast to the header model, and null
        // for a null or empty list.
        if (!ListUtils.isEmpty(modules)) {
            for (BaseEdtionModel model : modules) {
                if ("storeHeader".equals(model.getCode())) {
                    return (StoreHeaderEdtionModel)model;
                }
            }
        }
        return null;
    }
}
