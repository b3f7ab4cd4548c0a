/*
 * Submits a checkout through CartApi and parses the reply into a CheckoutContainerModel, then sets
 * the coin-use choice on it. It defines no parseDataBean. toModel parses the response text
 * straight into CheckoutContainerModel via parseRemoteModel rather than mapping a bean.
 * onDataParsed is routed through applyCoinChoice, which first runs the base onDataParsed. It then
 * marks the coin info as chosen only when the server reports coins both available and applied. The
 * whole CheckoutParam, including mode and selected ids, goes to CartApi.submitCheckout.
 */
package com.selritix.jollychic.domain.interactor.remote.checkout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes", "CanBeFinal","WeakerAccess"})
public class CheckoutRequest extends VolleyUseCase {

    private CartApi repository;

    public CheckoutRequest(UseCaseBundle bundle,
                           CartApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 237;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        return toModel(response, (DefaultRemoteBean) bean);
    }

    @Override
    protected void onDataParsed(@Nullable Object bean, @Nullable Object model) {
        // Both casts accept null, so a null bean or model reaches applyCoinChoice, which handles a
        // null model.
        applyCoinChoice((DefaultRemoteBean) bean, (CheckoutContainerModel) model);
    }

    @Override
    protected Object process(Request2 request) {
        return buildRequest((CheckoutParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(CheckoutParam param) {
        // The entire param object is handed over, not just its inner RequestCheckoutParamModel.
        return repository.submitCheckout(param);
    }

    protected CheckoutContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean data) {
        // The model comes from the raw response text, not from the bean argument.
        return (CheckoutContainerModel) parseRemoteModel(response, CheckoutContainerModel.class);
    }

    protected void applyCoinChoice(@Nullable DefaultRemoteBean bean, @Nullable CheckoutContainerModel model) {
        // Base handling runs before the null check, so it still happens when the model is null.
        super.onDataParsed(bean, model);
        if (model == null) {
            return;
        }
        CoinInfoModel coinInfoModel = model.getCoinInfo();
        // With no coin info in the reply, the choice is left as it is.
        if (coinInfoModel != null) {
            // Both values must equal 1. Available 1 with success 1 gives true; available 1 with
            // success 0, or available 0 with success 1, gives false.
            boolean flag = coinInfoModel.getIsAvailable() == 1
                    && coinInfoModel.getUseCoinsSuccessFlag() == 1;
            // Written on every parse, so a model previously marked chosen becomes unchosen if the
            // server stops reporting success.
            coinInfoModel.setChoosed(flag);
        }
    }

    // mode and selectedIds travel with the param to submitCheckout, and the ArrayList is kept by
    // reference.
    public static final class CheckoutParam implements Request2 {

        private RequestCheckoutParamModel param;

        private int mode;

        private int count;

        private ArrayList<Long> selectedIds;

        public CheckoutParam(RequestCheckoutParamModel param, int mode, ArrayList<Long> selectedIds) {
            this.param = param;
            this.mode = mode;
            this.selectedIds = selectedIds;
        }

        public RequestCheckoutParamModel getParam() {
            return param;
        }

        public int getMode() {
            return mode;
        }

        public ArrayList<Long> getSelectedIds() {
            return selectedIds;
        }

        public int getCount() {
            return count;
        }
    }

}
