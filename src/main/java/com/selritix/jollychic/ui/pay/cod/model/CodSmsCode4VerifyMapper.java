/*
 * Maps the server bean for a COD SMS code check into a CodCode4VerifyModel by supplying a new
 * model and copying the verify result onto it.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4VerifyBean;

/**
 * <pre>
 *     desc   : COD 验证码校验 映射
 * </pre>
 */

public class CodSmsCode4VerifyMapper extends BaseServerMapper<CodSmsCode4VerifyBean, CodCode4VerifyModel> {

    @Override
    @NonNull
    protected CodCode4VerifyModel createModel() {
        return new CodCode4VerifyModel();
    }

    /**
     * Only verifyResult is copied from the bean here, so any other bean field must be added here
     * to reach the model.
     */
    @Override
    protected void transformSelf(@NonNull CodSmsCode4VerifyBean sourceData, @NonNull CodCode4VerifyModel targetData) {
        targetData.setVerifyResult(sourceData.getVerifyResult());
    }
}
