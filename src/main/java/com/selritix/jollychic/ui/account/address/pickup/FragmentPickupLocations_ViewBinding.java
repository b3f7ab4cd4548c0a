/*
 * Connects each of FragmentPickupLocations' thirteen annotated view fields to its view in the
 * inflated layout by id, and disconnects them again. The constructor looks up every id in source,
 * requiring the view to exist with the given type. unbind nulls the fields and the stored target,
 * so calling it twice throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Holds the fragment from construction until unbind, which uses it to clear the fields.
 */
public class FragmentPickupLocations_ViewBinding implements Unbinder {
    private FragmentPickupLocations target;

    @UiThread
    public FragmentPickupLocations_ViewBinding(FragmentPickupLocations target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a view is missing or has the
        // wrong type.
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_pickup_locations_loading, "field 'flLoading'", FrameLayout.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_address_name, "field 'tvAddressName'", TextView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_city, "field 'tvCityName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_detail, "field 'tvDetail'", TextView.class);
        target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cv_pickup_locations_bottom, "field 'cvBottom'", CardView.class);
        target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_pickup_locations_bottom_choose, "field 'btnChoose'", Button.class);
        target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_pickup_locations_map, "field 'flMapContainer'", FrameLayout.class);
        target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_bottom_name, "field 'tvBottomName'", TextView.class);
        target.tvBottomDetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_bottom_detail, "field 'tvBottomDetail'", TextView.class);
        target.tvBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_bottom_tel, "field 'tvBottomTel'", TextView.class);
        target.tvBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_bottom_time, "field 'tvBottomTime'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_pickup_locations_bottom_agreement, "field 'cbAgreement'", AppCompatCheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_pickup_locations_bottom_agreement, "field 'tvAgreement'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentPickupLocations target = this.target;
        // A null target means unbind already ran; the second call throws instead of failing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding counts as cleared even while
        // they are being nulled.
        this.target = null;

        // Nulling every field drops the fragment's references to the old views once its layout is
        // gone.
        target.flLoading = null;
        target.tvAddressName = null;
        target.tvCityName = null;
        target.tvDetail = null;
        target.cvBottom = null;
        target.btnChoose = null;
        target.flMapContainer = null;
        target.tvBottomName = null;
        target.tvBottomDetail = null;
        target.tvBottomTel = null;
        target.tvBottomTime = null;
        target.cbAgreement = null;
        target.tvAgreement = null;
    }
}
