/*
 * Defines the shared presenter and view calls that BaseAddressFormPresenter relies on for any
 * address form. The presenter side builds region pickers, reacts to picker results, formats text,
 * submits, seeds itself from an existing address and exposes the helper, the matched phone rule
 * and the loaded region list. The view side shows and clears the country, state and city, shows
 * phone rules, validates, and hands back form data that the presenter completes and sends.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

import java.util.List;

public interface AddressFormContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface AddressFormPresenterContract extends Presenter.PresenterMarker {

        /**
         * In BaseAddressFormPresenter, type 1 opens a picker under the selected country and type 2
         * under the selected state; either returns null when that level is not chosen yet.
         */
        BaseFragment createRegionFragment(byte type);

        /**
         * Starts loading the region list and phone rules and, when the view holds no address, the
         * default country.
         */
        void onViewCreated();

        String formatRegionText(String regionName);

        /**
         * The flag decides which level the picked region in the result Bundle updates; a null
         * result Bundle changes nothing.
         */
        void onFragmentResult(@NonNull FragmentResultParamsModel params);

        void onSubmit();

        void onAddressLoaded(@NonNull AddressModel addressModel);

        @NonNull
        AddressFormHelper getAddressHelper();

        PhoneRuleModel getPhoneRule();

        @Nullable
        AddressRegionListModel getRegionListModel();
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface AddressFormViewContract extends BaseView.ViewMarker {

        void clearCity();

        void clearState();

        void setLoading(boolean isLoading);

        void showRegionName(String regionName);

        /**
         * The first argument comes from AddressHelper.isSpecialIdCode on the country id, negated,
         * and decides whether the state row applies.
         */
        void showRegionLimit(boolean shouldShowState, int countryId);

        void showStateName(String stateName);

        void showCityName(String cityName);

        /**
         * Receives the label built from the matched rule, its allowed lengths (null when no rule
         * matched) and the maximum length, which is 20 when no rule matched.
         */
        void showPhoneRule(String phoneRules, List<Integer> phoneLengths, int phoneMaxLength);

        /**
         * The presenter calls it with false right before submitting and stops there when it
         * returns false.
         */
        boolean validateForm(boolean isShowTips);

        /**
         * Must not return null; the presenter writes region ids and names, mobile and phone into
         * the returned model.
         */
        @NonNull
        AddressModel getAddressForm();

        /**
         * Null tells the presenter that no existing address is loaded: it then requests the
         * default country and, after a save, rebuilds the address from the form.
         */
        @Nullable
        AddressModel getAddress();

        String getMobile();

        String getPhone();
    }
}
