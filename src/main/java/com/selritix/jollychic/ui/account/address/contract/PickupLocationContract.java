/*
 * Declares the presenter and view halves of a pickup location list. The presenter loads locations
 * from a parameter model; the view receives the resulting list together with a position and a flag
 * for whether to scroll to it.
 */
package com.selritix.jollychic.ui.account.address.contract;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationListParamsModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;

import java.util.List;

/**
 * 门店选择
 */
public interface PickupLocationContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface PickupLocationPresenterContract extends Presenter.PresenterMarker {

        void loadPickupLocations(PickupLocationListParamsModel params);
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface PickupLocationViewContract extends BaseView.ViewMarker {

        /**
         * One call both fills the list and tells the view which position to use and whether to
         * scroll there.
         */
        void showPickupLocations(List<PickupLocationModel> pickupList, int position, boolean isScroll);
    }
}
