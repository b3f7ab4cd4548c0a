/*
 * Pairs the checkout address screen with its presenter. The view side inherits the phone result
 * callbacks and adds a saved-address callback, the login parameters and the current address. The
 * presenter side inherits the phone requests and adds login, checkout loading and a mobile check.
 */
package com.selritix.jollychic.ui.account.checkout.contract;

import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;

/**
 * description:地址，手机号
 */
public interface AddressContract {

    interface AddressContractView extends PhoneContract.PhonePresenter {

        void onAddressSaved(AddOrEditAddressModel model);

        RequestLoginParamsModel buildLoginParams();
        AddressModel getAddress();
    }


    /**
     * Extends the phone operations with a login and a profile request.
     */
    interface AddressContractPresenter extends PhoneContract.PhoneView {

        void requestLogin();
        void loadCheckoutData(UserProfileRequest.UserProfileParams params);
        void extractMobileAndCheck(String mobile, String countryCode);
    }
}
