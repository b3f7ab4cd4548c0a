/*
 * Shows the user's saved addresses in a swipe-refreshable list and serves two roles chosen by the
 * addressId argument. A zero id opens plain management; a non-zero id lets a tapped row be
 * returned to the caller through popBackForResult. The presenter delivers list, delete and
 * default-change results through the AddressSelectViewContract callbacks below. Row buttons carry
 * their AddressModel as the view tag. Those buttons open the add/edit screen, confirm and request
 * deletion, or request a new default, and analytics events record each action. The adapter field
 * is rebuilt lazily and set back to null when the list empties, so later loads create a fresh
 * adapter.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.support.IntValueChecker;
import com.selritix.jollychic.ui.account.address.contract.AddressSelectContract.AddressSelectPresenterContract;
import com.selritix.jollychic.ui.account.address.contract.AddressSelectContract.AddressSelectViewContract;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

/**
 * Description：地址管理
 * <br>修改添加地址供结算和我的地址管理共用
 */
public class FragmentAddressManage extends BaseFragment implements AddressSelectViewContract {

    private static final String TAG = "Jollychic:" + FragmentAddressManage.class.getSimpleName();

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_address_manage)
    RecyclerViewLoadMore rvAddressList;
    @BindView(R.id.srl_address_manage)
    SwipeRefreshLayoutForJollyChic srlRefresh;
    @BindView(R.id.fab_address_manage_add)
    FloatingActionButton fabAdd;

    private DialogBuilder dialog;
    private AdapterAddressManage adapter;
    /**
     * Zero for plain management, otherwise the id passed in by the caller. Presenter mode checks
     * and row selection rely on it.
     */
    private int addressId;
    /**是否允许自提地址*/
    private boolean enablePickUp;
    /**
     * When true, rows show edit and delete controls and row taps do not select an address.
     */
    private boolean editMode;


    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * 创建实例-所有地址.
     */
    public static FragmentAddressManage newInstance(boolean enablePickUp){
        // Passes zero as the address id, so the screen opens in management mode.
        return newInstanceForAddress(0, enablePickUp);
    }

    /**
     * 创建实例-指定当前地址id.
     */
    public static FragmentAddressManage newInstanceForAddress(int addressId, boolean enablePickUp){
        // Both values are read back by initVariable and initView under the same keys.
        Bundle parameter = new Bundle();
        parameter.putInt("key_address_address_id", addressId);
        parameter.putBoolean("key_address_enable_pick_up", enablePickUp);
        FragmentAddressManage instance = new FragmentAddressManage();
        instance.setArguments(parameter);
        return instance;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_manage;
    }

    @Override
    public short getPageCode() {
        return 11;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        // Compares the stored request code with 14 to pick the checkout or the plain list screen
        // name. The code defaults to 0 when the key is missing.
        boolean isForImmediateRequest = (getArguments()
                .getShort("key_request_code", (short)0)
                == 14);
        return isForImmediateRequest? "Address_Checkout_List": "AddressList";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.address_manage_title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Reads the id stored by newInstanceForAddress and defaults to 0, which means management
        // mode.
        addressId = savedInstanceState.getInt("key_address_address_id", 0);
    }

    @Override
    public void initView(@NonNull Bundle viewInflateBundle) {
        // Pick-up addresses are allowed by default when the flag is absent.
        enablePickUp = viewInflateBundle.getBoolean("key_address_enable_pick_up", true);

        rvAddressList.setLoadMoreEnable(false);
        rvAddressList.setLayoutManager(
                new ExceptionLinearLayoutManager(getActivity(), getTagGAScreenName())
        );

        // If the checker does not report addressId as non-zero, edit mode starts on and no toggle
        // menu is added. Otherwise the edit/done menu lets the user switch edit mode later.
        if(!new IntValueChecker().isNonZero(addressId)) {
            editMode = true;//此值为真时，地址条目上显示“修改”和“删除”
        }else{//是正常的地址管理
            ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_edit, menuItemClickListener);
        }
    }

    @Override
    public void initListener(@NonNull Bundle viewInflateBundle) {
        setViewsOnClickListener(fabAdd);
        srlRefresh.setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    public void bindData(@NonNull Bundle viewInflateBundle) {
        //加载地址列表
        ((AddressSelectPresenterContract) getPre().getSub())
                .setEditable(enablePickUp);
    }

    @Override
    public Presenter<AddressSelectPresenterContract, AddressSelectViewContract> createPresenter() {
        return new AddressManagePresenter(this);
    }

    /**
     * A missing result bundle is ignored. Both recognised flags read the same "key_sel_addr"
     * parcelable and pass it to presenter methods that either return it to the caller or refresh
     * the list.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        if(paramsModel.getResult() == null){
            return;
        }

        if(paramsModel.getFlag() == 2003) {

            AddressModel address = paramsModel.getResult()
                    .getParcelable("key_sel_addr");
            ((AddressSelectPresenterContract)getPre().getSub())
                    .setSelectedAddress(address);

        }else if(paramsModel.getFlag() == 2011){
            AddressModel address = paramsModel.getResult()
                    .getParcelable("key_sel_addr");
            ((AddressSelectPresenterContract) getPre().getSub())
                    .deleteAddress(address);
        }

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rlTitleLeft:
                processBack();
                break;

            case R.id.iv_item_address_delete://删除
                deleteAddress(v);
                break;
            case R.id.iv_item_address_edit://编辑
                editAddress(v);
                break;
            case R.id.tv_item_address_set_default://设置默认地址
               setDefaultAddress(v);
                break;
            case R.id.fab_address_manage_add:
                // The event label is the current default address id, or empty when there is none.
                sendAddressEvent("addressbook_add_click",
                        getDefaultAddressId());
                AddressHelper.openShippingFragment(this);
                break;

            case R.id.action_refresh:
                // Starts the refresh indicator and reloads the list in the same way as
                // pull-to-refresh.
                srlRefresh.refreshAgainForClick();
                ((AddressSelectPresenterContract)getPre().getSub())
                        .setEditable(enablePickUp);
                break;
        }
    }

    public AddressSelectViewContract asView() {
        return this;
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void showEmpty() {
        clearAdapter();
        CustomToast.showToast(R.string.text_empty_address);
    }


    @Override
    public void refreshList() {
        srlRefresh.setRefreshing(false);
    }

    /**
     * Called after a successful delete with the deleted id. Ids of zero or below, or a missing
     * adapter, are ignored. The default flag is read before removal, because a reload is only
     * needed when the removed row was the default and others remain. For example, removing id 20
     * from [10, 20 default] leaves [10] and triggers showList. When the list becomes empty the
     * adapter is dropped, so the next setAddresses builds a new one.
     */
    @Override
    public void highlightItem(int addressId) {
        if((addressId <= 0) || (adapter == null)){return;}

        List<AddressModel> addressModels = adapter.getItems();
        int position = ((AddressSelectPresenterContract)getPre().getSub())
                .findSelectedIndex(addressModels, addressId);

        if(position != -1) {
            //移除前记录是否为默认地址
            boolean isCurrentDefaultAddress = addressModels.get(position).isDefaultAddress();

            addressModels.remove(position);

            rvAddressList.getAdapter().notifyItemRemoved(position);

            if(isCurrentDefaultAddress && !addressModels.isEmpty()){
                showList();
            }

            if(ListUtils.isEmpty(adapter.getItems())){
                adapter = null;
            }
            CustomToast.showToast(R.string.text_address_delete_success);
        }
    }

    @Override
    public int getCount() {
        // Returns the addressId argument rather than an item count. The presenter treats any
        // non-zero value as selection mode.
        return addressId;
    }

    @Override
    public void addAddress(@NonNull AddressModel model) {
        Bundle result = new Bundle();
        result.putParcelable("key_sel_addr", model);

        // Sends the chosen address back to the calling fragment under "key_sel_addr" with result
        // code 2005.
        popBackForResult((short) 2005, result);
    }

    @Override
    public void showList() {
        srlRefresh.refreshAgainForClick();
    }

    /**
     * Only notifies the adapter, which redraws rows whose default flags the presenter changed in
     * place.
     */
    @Override
    public void hideList() {
        rvAddressList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void notifyChanged() {
        refreshList();
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Nullable
    @Override
    public List<AddressModel> getAddresses() {
        // Null until the first non-empty list arrives, and again after the list is emptied or
        // cleared.
        return (adapter == null)? null: adapter.getItems();
    }

    @Override
    public void setAddresses(@NonNull List<AddressModel> addresses) {
        // The removal notice must use the old item count before setItems replaces the list. The
        // insertion notice then uses the new size, so the RecyclerView's idea of the range matches
        // the data.
        if(adapter == null) {
            setupAdapter(addresses);
        }else {//修改后刷新数据
            rvAddressList.getAdapter().notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.setItems(addresses);
            rvAddressList.getAdapter().notifyItemRangeInserted(0, addresses.size());
        }
    }

    //---------------------------------------------------------------------------------------------

    private void deleteAddress(View v) {
        // Rows put their AddressModel in the view tag, and clicks without one are ignored.
        if(v.getTag() instanceof AddressModel) {
            final AddressModel addressModel = (AddressModel) v.getTag();
            sendAddressEvent("addressbook_editdone_remove_click",
                    addressModel.getAddressId());

            getDialogHelper().showCustomHint(R.string.tips, R.string.address_detail_tips_delete,
                    R.string.remove, R.string.cancel,
                    (dialog, which) -> {
                        // Deletion is requested only when the user presses the positive button and
                        // the address has a non-zero id. The loader shown here is hidden when the
                        // delete result comes back.
                        if (which == DialogInterface.BUTTON_POSITIVE
                                && addressModel.getAddressId() != 0) {

                            showLoading();
                            sendAddressEvent("addressbook_editdone_remove_popok_click",
                                    addressModel.getAddressId());
                            ((AddressSelectPresenterContract) getPre().getSub())
                                    .selectIndex(addressModel.getAddressId());
                        }
                    }, null);
        }
    }

    private void editAddress(View v){//编辑
        if(v.getTag() instanceof AddressModel){
            AddressModel addressModel = (AddressModel) v.getTag();
            sendAddressEvent("addressbook_editdone_edit_click",
                    addressModel.getAddressId());

            // When this helper returns true it has already handled the address itself. Otherwise
            // the add/edit screen opens for a result that comes back through onFragmentResult.
            if(!AddressHelper.openConvenientStoreAddress(this, addressModel)) {
                //添加或编辑地址
                addBackFragmentForResult(this,
                        FragmentAddressAddAndEdit.newInstance(addressModel));
            }
        }
    }

    private void setDefaultAddress(View v) {
        if(v.getTag() instanceof AddressModel) {
            //设置默认地址
            AddressModel addressModel = (AddressModel) v.getTag();
            // Tapping an address that is already the default does nothing. Any other address
            // starts the default-change request behind a loading indicator.
            if(!addressModel.isDefaultAddress()) {
                showLoading();
                ((AddressSelectPresenterContract) getPre().getSub())
                        .removeAt(addressModel.getAddressId());
                sendAddressEvent("addressbook_setdefault_click",
                        addressModel.getAddressId());
            }
        }
    }

    private void setupAdapter(@NonNull List<AddressModel> addresses) {
        // The adapter receives the current edit mode and addressId, which lets it mark the
        // caller's current address.
        adapter = new AdapterAddressManage(getActivity(), addresses, this, addressId);
        adapter.setClickListener(itemClickListener);
        adapter.setEditMode(editMode);
        rvAddressList.setAdapter(adapter);
    }

    /**
     * The adapter is cleared and dropped, so the next non-empty load goes through setupAdapter
     * again.
     */
    private void clearAdapter() {
        if(adapter != null){
            adapter.clear();
            rvAddressList.removeAllViews();
            adapter = null;
        }
    }

    private BaseRecyclerAdapter.OnItemClickListener itemClickListener
            = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Selection works only when the screen was opened with an address id, edit mode is
            // off, and the position is within the item list. Taps that fail any check are ignored.
            if((addressId != 0) && (!editMode)
                    &&(position >= 0) && (position< adapter.getItems().size())) {
                AddressModel addressModel = (AddressModel) adapter.getItems().get(position);

                //在结算页面选择地址
                sendCountlyEvent("addressbook_select_click",
                        new String[]{"lbl", "addid"},
                        new String[]{
                                String.valueOf(getDefaultAddressId()),
                                String.valueOf(addressModel.getAddressId())
                        });

                // Finishes the screen by returning the tapped address to the caller.
                addAddress(addressModel);
            }
        }
    };


    private Toolbar.OnMenuItemClickListener menuItemClickListener
            = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()){
                case R.id.menu_edit:
                    toggleEditMode(item);
                    break;
            }
            // Returning false lets the toolbar continue its normal handling of the item.
            return false;
        }

        // The icon is chosen from the state before the flip, so leaving edit mode shows the edit
        // icon and entering it shows the done icon. Every row is then rebound so its controls
        // match. Nothing happens until an adapter exists.
        private void toggleEditMode(MenuItem menuItem) {
            if(adapter != null){
                sendAddressEvent("addressbook_editdone_click",
                        getDefaultAddressId());

                menuItem.setIcon(editMode? R.drawable.ic_address_title_edit: R.drawable.ic_address_done);
                editMode = !editMode;
                adapter.setEditMode(editMode);
                rvAddressList.getAdapter().notifyItemRangeChanged(0, adapter.getItems().size());
            }
        }
    };

    /**
     * The dialog builder is created on first use and reused afterwards.
     */
    private DialogBuilder getDialogHelper() {
        if(dialog == null) {
            dialog = new DialogBuilder(this);
        }
        return dialog;
    }

    /**
     * Returns the id of the first default address, or 0 when the list is missing, empty or has no
     * default.
     */
    private int getDefaultAddressId(){
        List<AddressModel> addressModels = getAddresses();
        if(!ListUtils.isEmpty(addressModels)) {
            for (AddressModel item : addressModels) {
                if (item.isDefaultAddress()) {
                    return item.getAddressId();
                }
            }
        }
        return 0;
    }

    private void sendAddressEvent(String countlyEvent, int deftId){
        // An id of 0 means no address, so the label is empty rather than "0".
        String eventLabel = (deftId == 0)? "": String.valueOf(deftId);
        sendCountlyEvent(countlyEvent,
                new String[]{"lbl"}, new String[]{eventLabel});
    }


    /**
     * Pull-to-refresh reloads the whole address list through the same presenter call as the first
     * load.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener
            = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            ((AddressSelectPresenterContract)getPre().getSub()).setEditable(enablePickUp);
        }
    };

}
