/*
 * Declares the presenter and view halves of a region-choosing screen built around RegionModel
 * entries and Android Bundles. The presenter side creates a Bundle from a chosen region or from a
 * prompt string, stores and returns it, and exposes a short mode value plus title and subtitle
 * setters. The view side receives option labels and region lists, can clear them, and switches
 * between loading, result and no-result states before refreshing or dismissing itself.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.List;

public interface AddressDefaultContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface AddressDefaultPresenterContract extends Presenter.PresenterMarker {

        Bundle createBundle(@NonNull RegionModel region);

        /**
         * May return null, unlike createBundle, so callers check the result before using it.
         */
        @Nullable
        Bundle buildBundle(String prompt);

        void setBundle(@NonNull Bundle bundle);

        @Nullable
        Bundle getBundle();

        short getMode();

        void setTitle(CharSequence title);

        void setSubtitle(CharSequence subtitle);
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface AddressDefaultViewContract extends BaseView.ViewMarker {

        void setOptions(@NonNull String[] options);

        /**
         * Both list methods accept null, so an implementation must cope with a missing list rather
         * than assume an empty one.
         */
        void setRegions(@Nullable List<RegionModel> regions);

        void appendRegions(@Nullable List<RegionModel> regions);

        void setLoading(boolean isLoading);

        void clearRegions();

        void refreshView();

        void showNoResult();

        void hideNoResult();

        void dismiss();
    }
}
