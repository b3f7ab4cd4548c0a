/*
 * Declares the boutique screen's view and presenter contracts on top of the edition contracts,
 * adding a refresh timestamp, an expiry-driven reload, and building and restoring a cached page
 * snapshot.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.tetris.base.EdtionContract;

interface BoutiqueContract {

    interface BoutiqueView extends EdtionContract.EdtionView {

    }

    interface BoutiquePresenter extends EdtionContract.EdtionPresenter {

        void recordTime();

        void refreshIfExpired();

        @NonNull
        CacheBoutiqueDataModel buildCache();

        void restoreCache(@NonNull CacheBoutiqueDataModel cacheData);

    }

}
