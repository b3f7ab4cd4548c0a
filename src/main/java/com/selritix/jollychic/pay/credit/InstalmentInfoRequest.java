/*
 * Loads instalment information through PaymentService and turns the reply into an
 * InstalmentInfoModel. process casts the request to InstalmentInfoParams, and fetch unwraps its
 * GetInstallmentsInfoParamModel before calling requester.getInstallmentsInfo. parseDataBean parses
 * the reply into an InstalmentInfoBean, and parseDataModel casts that bean back from its data
 * argument and maps it with InstalmentInfoMapper.
 */
package com.selritix.jollychic.pay.credit;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.credit.InstalmentInfoBean;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoMapper;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;

public class InstalmentInfoRequest extends VolleyUseCase {
    /**
     * Set once in the constructor; fetch sends every request through it.
     */
    private PaymentService requester;

    public InstalmentInfoRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() { return 177; }

    @Override
    protected Object process(UseCase.Request2 params) { return fetch((InstalmentInfoParams) params); }

    /**
     * Only the wrapped model is sent, not the wrapper itself.
     */
    protected Repo<a_2<String>> fetch(InstalmentInfoParams params) { return requester.getInstallmentsInfo(params.getInstallmentsParams()); }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response){ return parseResponse(response); }

    protected InstalmentInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) { return (InstalmentInfoBean) parseRemoteBean(response, InstalmentInfoBean.class); }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data){ return toModel(response,(InstalmentInfoBean)data); }

    /**
     * A new InstalmentInfoMapper is built for each response.
     */
    protected InstalmentInfoModel toModel(@NonNull ResponseVolleyOkEntity<String> response, InstalmentInfoBean data){ return new InstalmentInfoMapper().transform(data); }

    /**
     * Wrapper that lets a GetInstallmentsInfoParamModel travel as a UseCase.Request2.
     */
    public static class InstalmentInfoParams implements UseCase.Request2 {
        private GetInstallmentsInfoParamModel installmentsParams;

        public InstalmentInfoParams(GetInstallmentsInfoParamModel installmentsParams) { this.installmentsParams = installmentsParams; }

        public GetInstallmentsInfoParamModel getInstallmentsParams() { return installmentsParams; }
    }
}
