/*
 * Drives the address list screen by turning view requests into account use cases and routing their
 * results back through the view's address contract. Loading runs AddressListTask, deleting runs
 * AddressDeleteTask and setting a default runs AddressEditRequest. Results arrive in onResultOk or
 * onResultError and are dispatched by use-case tag to the view's list, empty, removal or refresh
 * callbacks. The view's getCount value decides whether a chosen address is handed back to the
 * caller or the list is simply reloaded. When a result reports a new default, the default flags
 * are rewritten on the view's own list objects, and that list is then redrawn.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.address.request.AddressDeleteTask;
import com.selritix.jollychic.address.request.AddressEditRequest;
import com.selritix.jollychic.address.request.AddressListTask;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.address.book.model.AddressDeleteModel;
import com.selritix.jollychic.ui.account.address.book.model.AddressListModel;
import com.selritix.jollychic.ui.account.address.contract.AddressSelectContract.AddressSelectPresenterContract;
import com.selritix.jollychic.ui.account.address.contract.AddressSelectContract.AddressSelectViewContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

class AddressManagePresenter extends BasePresenter
implements AddressSelectPresenterContract {


    AddressManagePresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asAddressContract();
    }

    /**
     * Every success first hides the progress loader. The tag picks the result's model type.
     * Unknown tags are still reported as handled, because the method returns true for any tag.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        getView().hideProcessLoading();
        switch (result.getUseCaseTag()) {
            // Stops the swipe refresh spinner before the list is shown or an error message
            // appears, so a pull-to-refresh never stays spinning.
            case 274://地址列表
                ((AddressSelectViewContract) getView().getSub()).refreshList();
                AddressListModel addressListResult = (AddressListModel) result.getResult();
                if (addressListResult.isServerDataOk()) {
                    displayAddresses(addressListResult.getAddressList());
                } else {
                    getView().showMsg(addressListResult.getMessage());
                }
                break;
            case 268://地址删除
                getView().hideLoading();
                AddressDeleteModel deleteResult = (AddressDeleteModel) result.getResult();
                if (deleteResult.isServerDataOk()) {
                    // On success the country code is saved and the view removes the row whose id
                    // is deleteResult.getSeq().
                    handleDeleteResult(deleteResult);
                } else {
                    getView().showMsg(deleteResult.getMessage());
                }
                break;

            case 280://添加或修改地址
                getView().hideLoading();
                AddOrEditAddressModel addOrEdit = (AddOrEditAddressModel) result.getResult();
                handleAddOrEditResult(addOrEdit);
                break;
        }
        return true;
    }

    /**
     * Both loaders are hidden whatever failed. Only the list tag also stops the refresh spinner
     * and offers a retry snackbar through notifyChanged.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        getView().hideLoading();
        getView().hideProcessLoading();

        if (result.getUseCaseTag() == 274) {//地址列表，弹出无网络提示
            ((AddressSelectViewContract) getView().getSub()).notifyChanged();
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void setEditable(boolean enablePickUp) {
        // Despite its name this loads the address list, passing enablePickUp into the task
        // parameters. The result comes back through onResultOk.
        AccountApi api = RepositoryProvider.getAccountRepository();
        AddressListTask.Params params = new AddressListTask.Params(enablePickUp);
        executeUseCase(new AddressListTask(createUseCaseBundle(), api), params);
    }

    @Override
    public void selectIndex(int seq) {
        // Sends the given address id to AddressDeleteTask. The view calls this only after the user
        // confirms removal.
        AccountApi api = RepositoryProvider.getAccountRepository();
        AddressDeleteTask.Params params = new AddressDeleteTask.Params(seq);
        executeUseCase(new AddressDeleteTask(createUseCaseBundle(), api), params);
    }

    /**
     * Linear scan that returns the first position whose address id matches, or -1 when none match
     * or the list is empty. For example, ids [5, 9, 9] with addressId 9 give 1.
     */
    @Override
    public int findSelectedIndex(@NonNull List<AddressModel> addresses, int addressId) {
        int index = -1;
        for (int i = 0; i< addresses.size(); i++){
            if(addressId == addresses.get(i).getAddressId()){
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * A null address does nothing. In selection mode the address is returned to the caller;
     * otherwise the list is reloaded from the server.
     */
    @Override
    public void setSelectedAddress(@Nullable AddressModel address) {
        if (address != null) {
            if (isAddressSelectionMode()) {
                ((AddressSelectViewContract) getView().getSub()).addAddress(address);
            } else {
                ((AddressSelectViewContract) getView().getSub()).showList();
            }
        }
    }

    /**
     * Has the same branching as setSelectedAddress: pop back with the address when selecting,
     * otherwise refresh.
     */
    @Override
    public void deleteAddress(@Nullable AddressModel address) {
        if (address != null) {
            if (isAddressSelectionMode()) {
                ((AddressSelectViewContract) getView().getSub())
                        .addAddress(address);
            } else {//直接刷新
                ((AddressSelectViewContract) getView().getSub()).showList();
            }
        }
    }

    @Override
    public void removeAt(int addressId) {
        // Runs AddressEditRequest with only the address id. The view uses this to make that
        // address the default.
        AddressEditRequest.AddressIdParams params = new AddressEditRequest.AddressIdParams(addressId);
        executeUseCase(
                new AddressEditRequest(createUseCaseBundle(), RepositoryProvider.getAccountRepository()),
                params);
    }

    //---------------------------------------------------------------------------------------------

    public AddressSelectPresenterContract asAddressContract() {
        return this;
    }

    /**
     * A null or empty list clears the adapter and shows the empty toast; any other list replaces
     * the adapter's items.
     */
    private void displayAddresses(List<AddressModel> addresses) {
        if (ListUtils.isNotEmpty(addresses)) {
            ((AddressSelectViewContract) getView().getSub()).setAddresses(addresses);
        } else {
            ((AddressSelectViewContract) getView().getSub()).showEmpty();
        }
    }

    private void handleDeleteResult(AddressDeleteModel deleteResult) {
        AddressHelper.saveAddressPref(getActivityCtx(), deleteResult.getCountryCode());

        ((AddressSelectViewContract) getView().getSub()).highlightItem(deleteResult.getSeq());
    }

    /**
     * The server message is shown whatever the outcome. Only on success are the preference and
     * cache updated and the default moved to content.getSeq() before the list is redrawn.
     */
    private void handleAddOrEditResult(AddOrEditAddressModel content) {
        getView().showMsg(content.getMessage());
        if (content.isServerDataOk()) {
            AddressHelper.saveAddressPref(getActivityCtx(), content.getCountryCode());

            ShoppingBagUtils.cacheGoodsId(getActivityCtx(), getView().getTagGAScreenName());

            //默认地址最新
            updateDefaultFlags(content.getSeq());

            ((AddressSelectViewContract) getView().getSub()).hideList();
        }
    }

    /**
     * getCount returns the view's addressId argument, so zero means plain management and any other
     * value means the screen was opened to pick an address.
     */
    private boolean isAddressSelectionMode() {
        return ((AddressSelectViewContract) getView().getSub()).getCount() != 0;//地址id为0是地址管理，否则为订单提交
    }

    /**
     * Changes the view's list objects in place, so hideList afterwards only needs to redraw them.
     * Each current default is cleared first and the matching id is then set. With ids [1 default,
     * 2] and defaultAddrId 2 the result is [1 not default, 2 default]. With no list yet, a full
     * reload is triggered instead.
     */
    private void updateDefaultFlags(int defaultAddrId) {
        List<AddressModel> addressModels = ((AddressSelectViewContract) getView().getSub()).getAddresses();
        if (ListUtils.isEmpty(addressModels)) {
            ((AddressSelectViewContract) getView().getSub()).showList();
        } else {
            for (AddressModel item : addressModels) {
                if (item.isDefaultAddress()) {
                    item.setIsDefault(0);
                }
                if (item.getAddressId() == defaultAddrId) {
                    item.setIsDefault(1);
                }
            }
        }
    }

}
