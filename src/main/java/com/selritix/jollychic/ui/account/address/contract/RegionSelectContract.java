/*
 * Declares the presenter and view halves of a region selection list. The presenter receives a
 * chosen item by position and id; the view shows option labels and a list of regions that may be
 * null.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.List;

/**
 * 区域选择
 */
public interface RegionSelectContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface RegionSelectPresenterContract extends Presenter.PresenterMarker{

        /**
         * Receives both the list position and the region id, so the handler need not look the id
         * up again.
         */
        void onItemSelected(int position, int id);
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface RegionSelectViewContract extends BaseView.ViewMarker {

        void showOptions(@NonNull String[] options);

        void showRegions(@Nullable List<RegionModel> regions);
    }
}
