/*
 * Declares the presenter and view halves of an address selection list. The presenter finds the
 * index of a selected id in a list, records or deletes an address, selects by index, switches edit
 * mode and removes a position. The view takes the full list, highlights a position, adds one
 * address, shows or hides the list or an empty state, reports the current list and count, and
 * refreshes or notifies changes.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

/**
 * 地址选择
 */
public interface AddressSelectContract {

    /*****************************************************************************************************
     *       P
     ****************************************************************************************************/
    interface AddressSelectPresenterContract extends Presenter.PresenterMarker{

        /**
         * Takes a non-null list and an address id and returns an int position.
         */
        int findSelectedIndex(@NonNull List<AddressModel> addresses, int selectedId);

        void setSelectedAddress(@Nullable AddressModel selectedAddress);

        void selectIndex(int index);

        void setEditable(boolean editable);

        void removeAt(int position);

        /**
         * Accepts a null address, so implementations must check it before deleting.
         */
        void deleteAddress(@Nullable AddressModel address);
    }

    /*****************************************************************************************************
     *       V
     ****************************************************************************************************/
    interface AddressSelectViewContract extends BaseView.ViewMarker {

        void setAddresses(@NonNull List<AddressModel> addresses);

        void highlightItem(int position);

        void addAddress(@NonNull AddressModel address);

        void showList();

        void hideList();

        /**
         * May return null when the view holds no list yet.
         */
        @Nullable
        List<AddressModel> getAddresses();

        void refreshList();

        void showEmpty();

        int getCount();

        void notifyChanged();
    }
}
