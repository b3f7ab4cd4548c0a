package com.selritix.jollychic.ui.account.checkout.contract;

import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;

/**
 * description:地址，手机号
 */
public interface AddressContract {

    /**
     * Adds address saving to the phone callbacks, so one implementation serves both.
     */
    interface AddressPresenter extends PhoneContract.PhonePresenter {

        void saveAddress(AddOrEditAddressModel model);

        RequestLoginParamsModel getLoginParams();
        AddressModel getAddress();
    }


    /**
     * Extends the phone operations with a reset and a profile request.
     */
    interface AddressView extends PhoneContract.PhoneView {

        void reset();
        void requestProfile(UserProfileRequest.UserProfileParams params);
    }
}
