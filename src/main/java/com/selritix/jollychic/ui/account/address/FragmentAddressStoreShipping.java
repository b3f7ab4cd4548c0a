/*
 * Lets the user choose between shipping to a store and shipping to home. The two cards are bound
 * into the fields below, and initListener routes clicks on both to onViewClick. There, the store
 * card asks AddressFormHelper to open the store type page, and the home card opens the address
 * add/edit form with this fragment receiving the result. The remaining overrides supply the
 * layout, screen name tag, log tag and page code.
 */
package com.selritix.jollychic.ui.account.address;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class FragmentAddressStoreShipping extends BaseFragment<com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    public static final String logTag = "ShopApp:" + FragmentAddressStoreShipping.class.getSimpleName();

    /**************************** widget ****************************/
    @BindView(R.id.cv_store_shipping_to_store)
    CardView cvShipToStore;
    /**
     * Like cvShipToStore, this field is package-private so the binding class in the same package
     * can assign it directly.
     */
    @BindView(R.id.cv_store_shipping_to_home)
    CardView cvShipToHome;

    public static FragmentAddressStoreShipping newInstance() {
        return new FragmentAddressStoreShipping();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_store_shipping;
    }

    @Override
    public String getTagGAScreenName() {
        return "addressStoreShipping";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 96;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        // The left button reuses the activity's shared listener. The centre title is set with
        // (byte) 2, the title string and no extra argument.
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.store_shipping_ship_title, null);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(cvShipToStore, cvShipToHome);
    }

    @Override
    public void onViewClick(View v) {
        // Clicks on any other id fall through with no action.
        switch (v.getId()) {
            case R.id.cv_store_shipping_to_store:
                new AddressFormHelper().openSelectStoreTypePage(this);
                break;
            case R.id.cv_store_shipping_to_home:
                addBackFragmentForResult(this, FragmentAddressAddAndEdit.newInstance());
                break;
        }
    }
}
