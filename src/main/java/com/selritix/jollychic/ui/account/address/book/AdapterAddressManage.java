/*
 * Shows AddressModel rows in a RecyclerView, each with name, phone, full address, default badge
 * and selection mark. onCreateViewHolder inflates a row, and onBindViewHolder hands each position
 * to bindAddressViewHolder, which fills text and sets visibility from shared state. That state is
 * selectedAddressId, fixed at construction, and editMode, which setEditMode changes. Delete, edit
 * and set-default views share one click listener and carry the row's AddressModel as their tag.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

public class AdapterAddressManage extends BaseRecyclerAdapter {

    /**
     * One listener shared by the delete, edit and set-default views of every row; it can tell rows
     * apart only by the view tag.
     */
    private View.OnClickListener clickListener2;
    /**
     * Address id whose row gets the selected icon; when it is 0 the selection marks are hidden and
     * the delete icon may show in edit mode.
     */
    private int selectedAddressId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddressViewHolder((AddressViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    AdapterAddressManage(Context context, List<AddressModel> itemList, View.OnClickListener clickListener2,
                         int selectedAddressId) {
        super(context, itemList);
        this.selectedAddressId = selectedAddressId;
        this.clickListener2 = clickListener2;
    }

    public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(getInflater().inflate(R.layout.item_list_address_manage, parent, false));
    }

    public void bindAddressViewHolder(AddressViewHolder addressViewHolder, int position) {
        super.onBindViewHolder(addressViewHolder, position);
        // Holders are recycled, so a listener is attached only on a holder's first bind; the tags
        // set below change on every bind and tell the listener which address was tapped.
        if (!addressViewHolder.ivDelete.hasOnClickListeners()) {
            addressViewHolder.ivDelete.setOnClickListener(clickListener2);
        }
        if (!addressViewHolder.ivEdit.hasOnClickListeners()) {
            addressViewHolder.ivEdit.setOnClickListener(clickListener2);
        }
        AddressModel itemModel = (AddressModel)getItems().get(position);
        addressViewHolder.tvName.setText(itemModel.getConsignee());
        updateLatLngTip(itemModel, addressViewHolder.tvName);
        addressViewHolder.tvPhone.setText(AddressHelper.formatBidiPair(itemModel.getMobile()));

        String addressFull = CheckoutHelper.formatFullAddress(getContext(), itemModel);
        addressViewHolder.tvAddress.setText(AddressHelper.createColoredHint(getContext(), addressFull, itemModel.getIsConvenientStoreAddress()));
        updateDefaultState(itemModel, addressViewHolder);

        addressViewHolder.ivDelete.setTag(itemModel);
        addressViewHolder.ivEdit.setTag(itemModel);

        // Example: in edit mode with selectedAddressId 0, the bottom bar and delete icon show, and
        // edit shows unless the item is a pickup-store address; outside edit mode all three are
        // gone.
        addressViewHolder.clBottomOpt.setVisibility((this.editMode ? View.VISIBLE : View.GONE));
        addressViewHolder.ivDelete.setVisibility(((this.editMode && selectedAddressId == 0) ? View.VISIBLE : View.GONE));
        addressViewHolder.ivEdit.setVisibility(((this.editMode && !itemModel.isPickupStoreAddress()) ? View.VISIBLE : View.GONE));
        ViewUtils.setVisibility(isUnavailableConvenientStore(itemModel) ? View.VISIBLE : View.GONE, addressViewHolder.tvStoreErrorTip);

        //set default or un-set default
        updateBottomOptions(itemModel, addressViewHolder);
    }

    /**
     * Defaults to false, so rows start in the non-edit layout.
     */
    private boolean editMode;

    /**
     * Rows are not refreshed here; rows already shown keep their old layout until they are bound
     * again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    //set default or un-set default
    private void updateBottomOptions(AddressModel itemModel, AddressViewHolder addressViewHolder) {
        // Reads the visibility that bindAddressViewHolder just gave clBottomOpt for this item, so
        // it must run after that step; when the bar is gone nothing here is updated.
        if (addressViewHolder.clBottomOpt.getVisibility() != View.GONE) {
            addressViewHolder.tvSetDefault.setVisibility((itemModel.isPickupStoreAddress() ? View.GONE : View.VISIBLE));

            // Only getIsDefault() == 1 counts as default; any other value shows the unselected
            // icon.
            int singleIcon = (itemModel.getIsDefault() == 1) ? R.drawable.ic_single_select : R.drawable.ic_single_un_select;
            addressViewHolder.tvSetDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(singleIcon, 0, 0, 0);

            addressViewHolder.tvSetDefault.setOnClickListener(clickListener2);
            addressViewHolder.tvSetDefault.setTag(itemModel);
        }
    }

    /**
     * Clears the start drawable when no tip is wanted, so a recycled row never keeps the previous
     * item's icon.
     */
    private void updateLatLngTip(AddressModel itemModel, TextView tvName) {
        if (!itemModel.isShowLatLngTip()) {
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            int resId = itemModel.hasLatLng() ? R.drawable.ic_address_has_lat_lng_tip : R.drawable.ic_address_no_lat_lng_tip;
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    /**
     * tvDefault is GONE in edit mode or when getIsDefault() is not 1. ivSelect becomes INVISIBLE,
     * keeping its space, in edit mode or when selectedAddressId is 0. Example: with
     * selectedAddressId 42, only the row whose getAddressId() is 42 shows the selected icon.
     */
    private void updateDefaultState(AddressModel itemModel, AddressViewHolder addressViewHolder) {
        ViewUtils.setVisibility((this.editMode || (itemModel.getIsDefault() != 1)) ? View.GONE : View.VISIBLE, addressViewHolder.tvDefault);
        ViewUtils.setVisibility((this.editMode || (selectedAddressId == 0)) ? View.INVISIBLE : View.VISIBLE, addressViewHolder.ivSelect);
        addressViewHolder.ivSelect.setImageResource(selectedAddressId == itemModel.getAddressId() ? R.drawable.ic_single_select
                : R.drawable.ic_single_un_select);
    }

    /**
     * True only for country id 1957 when the address is a convenient-store address whose store is
     * not enabled; this result drives the store error tip.
     */
    private boolean isUnavailableConvenientStore(AddressModel itemModel) {
        return (1957 == itemModel.getCountryId()) && itemModel.isConvenientStoreAddress() && !itemModel.isConvenientStoreEnable();
    }


    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in its constructor, so they
     * are set once the holder is built.
     */
    class AddressViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_address_manage_name) TextView tvName;
        @BindView(R.id.iv_item_address_manage_select) ImageView ivSelect;
        @BindView(R.id.tv_item_address_manage_default) TextView tvDefault;
        @BindView(R.id.tv_item_address_manage_address) TextView tvAddress;
        @BindView(R.id.tv_item_address_manage_phone) TextView tvPhone;
        @BindView(R.id.iv_item_address_edit) ImageView ivEdit;
        @BindView(R.id.iv_item_address_delete) ImageView ivDelete;
        @BindView(R.id.cl_item_address_bottom_opt) ConstraintLayout clBottomOpt;
        @BindView(R.id.tv_item_address_store_error_tip) TextView tvStoreErrorTip;
        @BindView(R.id.tv_item_address_set_default) TextView tvSetDefault;

        AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
