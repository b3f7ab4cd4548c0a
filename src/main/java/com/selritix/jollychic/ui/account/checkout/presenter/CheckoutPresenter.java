/*
 * Drives the checkout screen's remote and cache work. Each public method builds a use case (a
 * request object, cache reader or cache writer) and hands it to executeUseCase. Results come back
 * through onResultOk or onResultError keyed by use-case tag, and are forwarded to the view's sub
 * presenter cast to CheckoutContract.CheckoutPresenter. Two pieces of state tie calls together:
 * pageQueryParam, saved by bindUseCase and passed back on tag 241, and requestParams, which maps
 * each checkout request's use-case id to its parameters so onCheckoutLoaded can pair a response
 * with what was asked. A phone-rule cache read that returns null falls back to a network load,
 * whose result is written back to the cache.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.SubmitOrderRequest;
import com.selritix.jollychic.address.request.PhoneRuleTask;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.account.DefaultRemoteFetchRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.contract.CheckoutContract;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own sub presenter: getSub and asSubPresenter both return this.
 */
public class CheckoutPresenter extends BasePresenter implements CheckoutContract.CheckoutView {

    /**
     * Set by bindUseCase and handed to showIdNumberSaved when a tag-241 result is OK; null until
     * bindUseCase runs.
     */
    private DefaultModelRequest.PageQueryParam pageQueryParam;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSubPresenter();
    }

    public CheckoutPresenter(BaseView baseView) {
        super(baseView);
    }

    public CheckoutContract.CheckoutView asSubPresenter() {
        return this;
    }

    /** 缓存请求参数用于与返回数据比对 */
    private SparseArray<RequestCheckoutParamModel> requestParams = new SparseArray<>(3);

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Loading is hidden before dispatch for every tag, and true is returned for all tags,
        // unknown ones included.
        getView().hideLoading();

        switch (resultOkModel.getUseCaseTag()) {
            case 241:
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) resultOkModel.getResult();
                getView().showMsg(defaultRemoteModel.getMessage());
                if (defaultRemoteModel.isServerDataOk()) {
                    ((CheckoutContract.CheckoutPresenter) getView().getSub()).showIdNumberSaved(pageQueryParam);
                } else {
                    ((CheckoutContract.CheckoutPresenter) getView().getSub()).showIdNumberError();
                }
                break;
            // 电话规则列表，为空时从服务器重新获取
            case 146:
                if (resultOkModel.getResult() != null) {
                    ((CheckoutContract.CheckoutPresenter) getView().getSub())
                            .showPhoneRules((List<PhoneRuleModel>) resultOkModel.getResult());
                } else {
                    loadPhoneRules(false);
                }
                break;
            case 277:
                Object object = resultOkModel.getResult();
                // Only a PhoneRuleContainerModel result is shown and cached; any other result is
                // ignored.
                if (object instanceof PhoneRuleContainerModel) {
                    List<PhoneRuleModel> descList = ((PhoneRuleContainerModel) object).getPhoneRuleList();
                    ((CheckoutContract.CheckoutPresenter) getView().getSub()).showPhoneRules(descList);
                    // 重新缓存本地电话规则数据
                    cachePhoneRules(descList);
                }
                break;
            case 237:
                onCheckoutLoaded((CheckoutContainerModel) resultOkModel.getResult());
                break;
            // 成功后重新发起结算请求
            case 305:
                DefaultRemoteModel editModel = (DefaultRemoteModel) resultOkModel.getResult();
                // The new checkout request, address id and goods ids all come from the sub
                // presenter; on failure the server message is shown and the page is closed.
                if (editModel.isServerDataOk()) {
                    requestCheckout(((CheckoutContract.CheckoutPresenter) getView().getSub()).buildCheckoutRequest(),
                            ((CheckoutContract.CheckoutPresenter) getView().getSub()).getAddressId(),
                            ((CheckoutContract.CheckoutPresenter) getView().getSub()).getGoodsIds());
                } else {
                    getView().showErrorMsg(editModel.getMessage());
                    ((CheckoutContract.CheckoutPresenter) getView().getSub()).closePage();
                }
                break;
            case 239:
                onSubmitOrderResult((SubmitOrderModel) resultOkModel.getResult());
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error hides loading; only tag 239 needs more, re-enabling the submit control so
        // the order can be sent again.
        getView().hideLoading();
        switch (resultErrorModel.getUseCaseTag()) {
            // 提交订单出错
            case 239:
                ((CheckoutContract.CheckoutPresenter) getView().getSub()).setSubmitEnabled(true);
        }
        return true;
    }

    /**
     * Writes under the key key_country_phone_rule, the same key that loadPhoneRules(true) reads.
     */
    public void cachePhoneRules(List<PhoneRuleModel> phoneRuleModelList) {
        // 本地缓存电话规则
        executeUseCase(RequestFactory.createCacheWriter("key_country_phone_rule", phoneRuleModelList));
    }

    /**
     * 结算请求
     * @param checkoutParam RequestCheckoutParamModel
     * @param requestFlag int
     */
    @Override
    public void requestCheckout(RequestCheckoutParamModel checkoutParam, int requestFlag,
                                ArrayList<Long> selectedIdList) {
        CartApi service = RepositoryProvider.getSettingRepository();
        CheckoutRequest checkoutRequest = new CheckoutRequest(createUseCaseBundle(), service);
        CheckoutRequest.CheckoutParam param = new CheckoutRequest.CheckoutParam(checkoutParam, requestFlag,
                selectedIdList);
        // Parameters are stored under the use-case id before execution so onCheckoutLoaded can
        // look them up by the response's request sequence.
        requestParams.put(checkoutRequest.getUseCaseId(), checkoutParam);

        executeUseCase(checkoutRequest, param);
    }

    @Override
    public void submitOrder(SubmitOrderParamModel model) {
        CartApi settingService = RepositoryProvider.getSettingRepository();
        executeUseCase(new SubmitOrderRequest(createUseCaseBundle(), settingService),
                new SubmitOrderRequest.SubmitOrderParam(model));
    }

    @Override
    public void loadCheckoutData() {
        CartApi service = RepositoryProvider.getSettingRepository();
        executeUseCase(new DefaultRemoteFetchRequest(createUseCaseBundle(), service));
    }

    @Override
    public void bindUseCase(DefaultModelRequest.PageQueryParam pageQueryParam) {
        this.pageQueryParam = pageQueryParam;
        AccountApi accountApi = RepositoryProvider.getAccountRepository();
        executeUseCase(new DefaultModelRequest(createUseCaseBundle(), accountApi), this.pageQueryParam);
    }

    /**
     * 请求Phone规则
     * @param isLocalTask 是否在本地查读数据
     */
    @Override
    public void loadPhoneRules(boolean isLocalTask) {
        // true reads the cached list under key_country_phone_rule; false fetches the rules from
        // the server through PhoneRuleTask.
        if (isLocalTask) {
            executeUseCase(RequestFactory.createCacheListReader(createUseCaseBundle(),
                    "key_country_phone_rule", PhoneRuleModel.class));
        } else {
            AccountApi apiService = RepositoryProvider.getAccountRepository();
            executeUseCase(new PhoneRuleTask(createUseCaseBundle(), apiService));
        }
    }

    /** 结算加载处理 */
    private void onCheckoutLoaded(CheckoutContainerModel checkoutModel) {

        int requestSeq = checkoutModel.getRequestSeq();
        // A sequence with no stored entry gives null here.
        RequestCheckoutParamModel requestCheckoutParamModel = requestParams.get(requestSeq);

        if (checkoutModel.isServerDataOk()) {

            // The entry is removed only on success; a failed response keeps it and passes it,
            // possibly null, to showCheckoutError.
            requestParams.remove(requestSeq);

            // A successful response with no matching parameters is not shown.
            if (requestCheckoutParamModel != null) {
                ((CheckoutContract.CheckoutPresenter) getView().getSub())
                        .refreshCheckout(checkoutModel, requestCheckoutParamModel);
            }
        } else {
            ((CheckoutContract.CheckoutPresenter) getView().getSub())
                    .showCheckoutError(checkoutModel, requestCheckoutParamModel);
        }
    }

    private void onSubmitOrderResult(SubmitOrderModel submitOrderModel) {
        // isServerDataOk decides whether the result goes to showSubmitSuccess or to
        // showSubmitError.
        if (submitOrderModel.isServerDataOk()) {
            ((CheckoutContract.CheckoutPresenter) getView().getSub()).showSubmitSuccess(submitOrderModel);
        } else {
            ((CheckoutContract.CheckoutPresenter) getView().getSub()).showSubmitError(submitOrderModel);
        }
    }

}
