/*
 * Public entry point for signing: every call goes to one SignatureBuilder, created on first use
 * and kept, so its decoded config is built only once per manager.
 */
package com.selritix.jollychic.common.sign;

import java.util.Map;

/**
 * 签名管理
 * sign manager
 */
public class SignatureManager {

    private SignatureBuilder signatureBuilder;

    public void sign(Map<String, Object> params, String sign){
        getSignatureBuilder().sign(params, sign);
    }

    private SignatureBuilder getSignatureBuilder() {
        if(signatureBuilder == null){
            signatureBuilder = new SignatureBuilder();
        }

        return signatureBuilder;
    }

}
