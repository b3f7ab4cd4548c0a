/*
 * Pairs the home screen's presenter and view contracts, extending the shared edition contracts
 * with home refresh, caching, advert, badge, invite, update and filter calls.
 */
package com.selritix.jollychic.ui.sale.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.ui.other.func.model.AppUpdateInfoModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoModel;
import com.selritix.jollychic.ui.sale.tetris.base.EdtionContract;

interface HomeContract {

    interface HomePresenter extends EdtionContract.EdtionPresenter{
        void refreshHome();

        void loadData();

        void showEmpty();

        void hideEmpty();

        void clearCache();

        boolean hasAdvert();

        /**
         * May return null, so callers must handle the case where no advert is present.
         */
        @Nullable HomeAdvertModel getAdvert();

        void onResumeHome();
    }

    /**
     * View callbacks the presenter uses to show the badge, dialogs, popups, messages and filter
     * options.
     */
    interface HomeView extends EdtionContract.EdtionView{
        void showTabBadge(int count);

        void showGroupInvite(@NonNull GroupInviteInfoModel model);

        void showUpdateDialog(AppUpdateInfoModel model);

        void showAdvert(HomeAdvertModel model);

        void showAdvertPopup(@NonNull HomeAdvertModel model);

        void showMessage(String message);

        void showFilterOptions(String title, String[] name, String[] value);

        void hideLoading10();
    }
}
