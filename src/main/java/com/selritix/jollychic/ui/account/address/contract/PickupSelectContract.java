/*
 * Declares the presenter and view halves of a pickup location picker. The presenter selects by
 * position or by a location object; the view shows a possibly null list, marks the selected index,
 * shows a message and returns the address the choice belongs to.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

/**
 * 选择门店
 */
public interface PickupSelectContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface PickupSelectPresenterContract extends Presenter.PresenterMarker {

        void selectLocation(int position);

        void choosePickupLocation(PickupLocationModel location);
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface PickupSelectViewContract extends BaseView.ViewMarker {

        /**
         * Accepts null, so implementations must cope with a missing list.
         */
        void setPickupLocations(@Nullable List<PickupLocationModel> locations);

        void setSelectedIndex(int selectedIndex);

        void showMessage(String message);

        /**
         * Never null by contract, so presenters can read it without a check.
         */
        @NonNull
        AddressModel getSelectedAddress();
    }
}
