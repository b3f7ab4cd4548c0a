/*
 * Extends the shared address form contract with what the address editing screen needs on top of
 * it. The presenter adds form submission, a DialogBuilder result callback, per-field error display
 * by message and field id, an optional IdNumberIntroFragment and the country code. The view adds
 * setters for names, mobile, phone, zipcode and address line, shows a region or selected country,
 * restores state from a Bundle, hides the keyboard, clears the form and reports validity. Both
 * halves inherit every form method, so an implementation must also provide all the calls that
 * BaseAddressFormPresenter makes on its view.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.ui.account.address.add.IdNumberIntroFragment;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;

/**
 * 编辑地址
 */
public interface AddressEditContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface AddressEditPresenterContract extends AddressFormContract.AddressFormPresenterContract {

        void submitForm();

        void setResultCallback(DialogBuilder resultCallback);

        void showFieldError(String message, int fieldId);

        /**
         * Marked nullable, so callers test the returned fragment before using it.
         */
        @Nullable
        IdNumberIntroFragment getAddressForm();

        String getCountryCode();
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface AddressEditViewContract extends AddressFormContract.AddressFormViewContract {

        void showRegion(@NonNull RegionModel region);

        void showSelectedCountry(@NonNull RegionModel region);

        void restoreState(Bundle savedInstanceState);

        void setZipcode(String zipcode);

        void setAddressLine(String addressLine);

        void showLoading2();

        void setFirstName(String firstName);

        void setLastName(String lastName);

        void setMobile(String mobile);

        String getPhone2();

        void setPhone(@NonNull String phone);

        void hideKeyboard();

        void clearForm();

        String getZipcode();

        boolean isFormValid();

        void showDetail();

        /**
         * Takes the two name parts separately and neither may be null.
         */
        void setConsignee(@NonNull String firstName, @NonNull String lastName);
    }
}
