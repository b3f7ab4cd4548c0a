/*
 * Declares the presenter and view halves of a region page. The presenter shows a region fragment
 * under a request code and resets the regions; the view stores the region list and returns it,
 * possibly null.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.List;

/**
 * 地址
 */
public interface RegionContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface RegionPresenterContract extends Presenter.PresenterMarker{

        /**
         * The request code pairs the shown fragment with the result that later comes back from it.
         */
        void showRegionPage(BaseFragment fragment, int requestCode);

        void resetRegions();
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface RegionViewContract extends BaseView.ViewMarker{

        /**
         * May return null when no regions are set yet.
         */
        @Nullable
        List<RegionModel> getRegions();

        void setRegions(List<RegionModel> regions);
    }
}
