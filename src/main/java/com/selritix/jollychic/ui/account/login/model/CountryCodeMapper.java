/*
 * Turns a CountryCodeBean from the server into a CountryCodeModel. createModel supplies a new
 * empty model, and transformSelf fills it.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.login.CountryCodeBean;

/**
 * <p>描述:CountryCodeModel的map</p>
 */
public class CountryCodeMapper extends BaseServerMapper<CountryCodeBean, CountryCodeModel> {

    @NonNull
    @Override
    protected CountryCodeModel createModel() {
        return new CountryCodeModel();
    }

    @Override
    protected void transformSelf(@NonNull CountryCodeBean remote, @NonNull CountryCodeModel model) {
        // The country code is the only field this mapper copies.
        model.setCountryCode(remote.getCountryCode());
    }

}
