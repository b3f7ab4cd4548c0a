/*
 * Looks up a reload card by its number. process takes the card number from ReloadCardInfoParams
 * and calls PaymentService.getPaymentByCode. The base class's hooks then parse the reply into a
 * ReloadCardInfoBean, and ReloadCardInfoMapper turns it into a ReloadCardInfoModel. Only the card
 * number travels to the server, and the model is built from the response alone.
 */
package com.selritix.jollychic.domain.usecase.remote.reload;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.other.ReloadCardInfoBean;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoMapper;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoModel;

public class ReloadCardInfoRequest extends VolleyUseCase {

    private PaymentService repository;

    public ReloadCardInfoRequest(UseCaseBundle bundle, PaymentService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 235;
    }

    @Override
    protected Object process(Request2 request2) {
        // Requires ReloadCardInfoParams; any other Request2 throws on this cast.
        return fetchCardInfo((ReloadCardInfoParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchCardInfo(ReloadCardInfoParams params) {
        // The card number is passed exactly as given, with no trimming or format check, so an
        // empty or null value reaches the repository unchanged.
        return repository.getPaymentByCode(params.getCardNumber());
    }

    @Override
    protected ReloadCardInfoBean parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        return parseResponse(branchEntity);
    }

    @Override
    protected ReloadCardInfoModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // dataBean is cast to ReloadCardInfoBean, so it must be the object parseDataBean returned.
        return toModel(branchEntity, (ReloadCardInfoBean) dataBean);
    }

    protected ReloadCardInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        // parseRemoteBean is given the target class, and its result is cast back to that class.
        return (ReloadCardInfoBean) parseRemoteBean(branchEntity, ReloadCardInfoBean.class);
    }

    protected ReloadCardInfoModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, ReloadCardInfoBean remoteBean) {
        return new ReloadCardInfoMapper().transform(remoteBean);
    }

    /**
     * Carries a single card number, set once in the constructor and never changed.
     */
    public static final class ReloadCardInfoParams implements Request2 {

        private String cardNumber;

        public ReloadCardInfoParams(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
