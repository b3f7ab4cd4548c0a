/*
 * Converts the server's add-or-edit-address bean into its model, copying only the address id and
 * the country code. createModel supplies the empty model that transformSelf fills.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.address.AddOrEditAddressBean;

public class AddOrEditAddressMapper extends BaseServerMapper<AddOrEditAddressBean, AddOrEditAddressModel> {

    @NonNull
    @Override
    protected AddOrEditAddressModel createModel() {
        return new AddOrEditAddressModel();
    }

    @Override
    protected void transformSelf(@NonNull AddOrEditAddressBean dataBean,
                                 @NonNull AddOrEditAddressModel model) {
        // Any other fields of the bean are not carried over.
        model.setAddressId(dataBean.getAddressId());
        model.setCountryCode(dataBean.getCountryCode());
    }
}
