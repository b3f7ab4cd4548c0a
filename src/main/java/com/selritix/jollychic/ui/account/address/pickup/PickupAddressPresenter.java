/*
 * Drives the pickup-location screen. selectLocation requests the pickup locations for an id, and
 * the success callback passes the list and its latitude/longitude string to the view.
 * choosePickupLocation copies the chosen location into the view's selected address and saves it
 * with AddressEditTask. When the save succeeds, the view gets the returned address id as its
 * selected index. Results are told apart by use-case tag. Every view call beyond the base methods
 * casts getView().getSub() to the pickup view contract, so the attached view must implement it.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.address.request.AddressEditTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.address.contract.PickupSelectContract;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationContainerModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class PickupAddressPresenter extends BasePresenter
        implements PickupSelectContract.PickupSelectPresenterContract {

    PickupAddressPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        // Hands out this presenter typed as the pickup presenter contract.
        return getSelf();
    }

    public PickupSelectContract.PickupSelectPresenterContract getSelf() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        // Tags other than the two below do nothing, but the method still returns true.
        switch (model.getUseCaseTag()) {
            // 自提点列表
            case 279:
                // The list branch hides the process loading indicator. The save branch hides the
                // plain one that saveAddress shows.
                getView().hideProcessLoading();
                PickupLocationContainerModel pickupLocationContainerModel = (PickupLocationContainerModel) model.getResult();
                // A response the server marks as failed shows its message instead of updating the
                // list.
                if (pickupLocationContainerModel.isServerDataOk()) {
                    showPickupLocations(pickupLocationContainerModel);
                } else {
                    getView().showErrorMsg(pickupLocationContainerModel.getMessage());
                }
                break;
            // 保存地址
            case 273:
                getView().hideLoading();
                AddOrEditAddressModel addAddressModel = (AddOrEditAddressModel) model.getResult();
                // On success the new address id is handed to the view's setSelectedIndex.
                if (addAddressModel.isServerDataOk()) {
                    ((PickupSelectContract.PickupSelectViewContract)getView().getSub()).setSelectedIndex(addAddressModel.getAddressId());
                } else {
                    getView().showErrorMsg(addAddressModel.getMessage());
                }
                break;
        }
        // Returns true for every tag, whether or not it was handled.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        // Errors return false without touching the view or hiding any loading indicator.
        return false;
    }

    @Override
    public void selectLocation(int locationId) {
        // The request runs against the account repository, and its result comes back to
        // onResultOk.
        AccountApi param = RepositoryProvider.getAccountRepository();
        PickupLocationRequest.PickupLocationParams params = new PickupLocationRequest.PickupLocationParams(locationId);
        executeUseCase(new PickupLocationRequest(createUseCaseBundle(), param), params);
    }

    @Override
    public void choosePickupLocation(PickupLocationModel pickupLocationModel) {
        // The address to save is the one the view currently holds as selected, with its store,
        // address, marks, phone and mobile fields replaced below.
        AddressModel model = ((PickupSelectContract.PickupSelectViewContract)getView().getSub()).getSelectedAddress();
        model.setConvenientStoreId(pickupLocationModel.getLocationId());
        // For example, name "Store 1" and address "12 Main St" give "Store 1 - 12 Main St".
        model.setAddress(pickupLocationModel.getLocationName() + " - " + pickupLocationModel.getLocationAddress());
        // The location's business hours go into the address marks field, and its mobile number
        // becomes the phone.
        model.setMarks(pickupLocationModel.getBusinessHours());
        model.setPhone(pickupLocationModel.getMobile());
        // Every "|" is removed from the existing mobile value, so "05|123" becomes "05123".
        model.setMobile(model.getMobile().replace("|", ""));
        saveAddress(model);
    }

    private void saveAddress(AddressModel model) {
        // Paired with the hideLoading call in the save branch of onResultOk.
        getView().showLoading();
        AddressEditTask.Params param = new AddressEditTask.Params(model);
        executeUseCase(new AddressEditTask(createUseCaseBundle()), param);
    }

    /**
     * The raw latlng string goes to showMessage before the location list is set.
     */
    private void showPickupLocations(PickupLocationContainerModel param) {
        ((PickupSelectContract.PickupSelectViewContract)getView().getSub()).showMessage(param.getLatlng());
        ((PickupSelectContract.PickupSelectViewContract)getView().getSub()).setPickupLocations(param.getData());
    }
}
