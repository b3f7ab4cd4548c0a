/*
 * Shows a bottom-anchored dialog that lists either per-area shipping charges or per-area clearance
 * fees for a checkout. The rows are split into two sections: one for pops whose id is 0 and one
 * for every other pop. newInstance packs a ShipmentFeeParamsModel into the fragment arguments. The
 * lifecycle hooks then size the window, wire the close button and, in onLoadData, choose a mode
 * from the params type. Each mode walks pops and their provider areas, builds one row per area
 * with a fee above zero through CheckoutViewHelper, and appends it to the matching container.
 * updateVisibility then decides which section headers stay visible.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewHelper;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShipmentFeeParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

import java.util.List;

public class FragmentDialogShipmentFee extends BaseDialogFragment{

    /**
     * Prefixed with the simple class name and returned from getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogShipmentFee.class.getSimpleName();

    @BindView(R.id.tv_shipment_fee_name)
    TextView tvShipmentFeeName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_jolly_chic)
    TextView tvJollyChic;
    @BindView(R.id.ll_jolly_chic)
    LinearLayout llJollyChic;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;

    /**
     * Builds the row views for both modes; one helper instance per dialog.
     */
    private CheckoutViewHelper viewFactory = new CheckoutViewHelper();

    /**
     * The params travel in the fragment arguments under the key from getParamsKey, and fragment
     * arguments survive recreation where plain fields would not.
     */
    public static FragmentDialogShipmentFee newInstance(ShipmentFeeParamsModel paramsModel) {
        FragmentDialogShipmentFee instance = new FragmentDialogShipmentFee();
        Bundle args = new Bundle();
        args.putParcelable(instance.getParamsKey(), paramsModel);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public BaseDialogParamsModel getParamsModel() {
        // Delegates to the typed getter so the base class and this class read the same stored
        // model.
        return getShipmentFeeParamsModel();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_shipment_fee;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public ShipmentFeeParamsModel getShipmentFeeParamsModel() {
        // The cast throws ClassCastException if the stored params are not a
        // ShipmentFeeParamsModel.
        return (ShipmentFeeParamsModel) super.getParamsModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2: no-frame dialog style
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // setupWindow dereferences getDialog(), so it must run once the dialog exists, which is
        // the case here after super.onInitView.
        this.setupWindow();
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        super.onBindData(savedInstanceState);
        // The fragment itself is the listener, so taps reach onViewClick below.
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);

        // Type 1 selects shipping charges and type 0 selects clearance fees. Any other value
        // leaves the title and both containers as inflated.
        int type = getShipmentFeeParamsModel().getType();
        if (type == 1) {
            tvShipmentFeeName.setText(R.string.shipping_charge);
            addShippingFeeViews(getShipmentFeeParamsModel().getShipMentList());
            // Runs after all rows are added so header visibility reflects the final child counts.
            updateVisibility();

        } else if (type == 0) {
            tvShipmentFeeName.setText(R.string.clearance_fee);
            addClearanceFeeViews(getShipmentFeeParamsModel().getShipMentList());
            updateVisibility();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                // Closes the dialog, passing result code 27 and no data to dismissWithResult.
                dismissWithResult(27, null);
                break;

            default:
                break;

        }
    }

    /**
     * Outer loop over pops and inner loop over their provider areas, one candidate row per area.
     * For example, pop A with id 0 and areas with fees 5 and 0 gives one row under the pop-id-0
     * header. Pop B with id 7 and one area with fee 3 gives one row in the store container.
     */
    private void addClearanceFeeViews(List<PopOrderModel> shippingList) {

        if (ListUtils.isEmpty(shippingList)) {
            return;
        }

        for (int i = 0; i < shippingList.size(); i++) {
            PopOrderModel popOrderModel = shippingList.get(i);
            List<ProviderAreaModel> providerAreaSet = popOrderModel.getProviderAreaSet();
            // A pop with a null or empty area list contributes nothing, and the next pop is
            // checked.
            if (ListUtils.isEmpty(providerAreaSet)) {
                continue;
            }

            for (int j = 0; j < providerAreaSet.size(); j++) {
                ProviderAreaModel providerAreaModel = providerAreaSet.get(j);

                // Rows for pop id 0 are labelled with the area name and grouped under a header
                // showing the pop name. Rows for other pops are labelled with the pop name itself.
                if (popOrderModel.getPopId() == 0) {
                    View view = createClearanceFeeView(providerAreaModel.getProviderAreaName(),
                            providerAreaModel.getClearanceFee(), providerAreaModel.getShippingNotice());
                    // Null means the fee is zero or less. The area is skipped before any header is
                    // made visible.
                    if (view == null) {
                        continue;
                    }
                    llJollyChic.setVisibility(View.VISIBLE);
                    tvJollyChic.setVisibility(View.VISIBLE);
                    // Set again on every added row, so if several pops have id 0, the header shows
                    // the name of the last one that added a row.
                    tvJollyChic.setText(popOrderModel.getPopName());
                    llJollyChic.addView(view);

                } else {

                    View view = createClearanceFeeView(popOrderModel.getPopName(),
                            providerAreaModel.getClearanceFee(), providerAreaModel.getShippingNotice());
                    if (view == null) {
                        continue;
                    }
                    tvStore.setVisibility(View.VISIBLE);
                    llStore.addView(view);
                }
            }
        }
    }

    /**
     * Same grouping and skipping as addClearanceFeeViews, but the fee comes from each area's
     * default shipping option rather than a flat clearance fee.
     */
    private void addShippingFeeViews(List<PopOrderModel> shippingList) {

        if (ListUtils.isEmpty(shippingList)) {
            return;
        }

        for (int i = 0; i < shippingList.size(); i++) {
            PopOrderModel popOrderModel = shippingList.get(i);
            List<ProviderAreaModel> providerAreaSet = popOrderModel.getProviderAreaSet();
            if (ListUtils.isEmpty(providerAreaSet)) {
                continue;
            }

            for (int j = 0; j < providerAreaSet.size(); j++) {
                ProviderAreaModel providerAreaModel = providerAreaSet.get(j);

                // Picks the area's default shipping option out of its shipping list by id, and
                // that option supplies the fee shown.
                int defaultShippingId = providerAreaModel.getDefaultShippingId();
                ShippingInfoModel shippingInfoModel = CheckoutHelper.findShippingInfo(
                        providerAreaModel.getShippingList(), defaultShippingId);

                if (popOrderModel.getPopId() == 0) {
                    View view = createShippingFeeView(providerAreaModel.getProviderAreaName(),
                            shippingInfoModel, providerAreaModel.getShippingNotice());
                    if (view == null) {
                        continue;
                    }
                    llJollyChic.setVisibility(View.VISIBLE);
                    tvJollyChic.setVisibility(View.VISIBLE);
                    tvJollyChic.setText(popOrderModel.getPopName());
                    llJollyChic.addView(view);

                } else {

                    View view = createShippingFeeView(popOrderModel.getPopName(),
                            shippingInfoModel, providerAreaModel.getShippingNotice());
                    if (view == null) {
                        continue;
                    }
                    tvStore.setVisibility(View.VISIBLE);
                    llStore.addView(view);
                }
            }
        }
    }

    private void updateVisibility() {
        // Child counts are compared as doubles, so a header is visible exactly when its container
        // holds at least one row. This overrides the visibility set in the loops; for example, if
        // every fee is 0, nothing is added and both headers become GONE.
        tvJollyChic.setVisibility(DecimalUtils.greaterThan(llJollyChic.getChildCount(), 0.0) ? View.VISIBLE : View.GONE);
        tvStore.setVisibility(DecimalUtils.greaterThan(llStore.getChildCount(), 0.0) ? View.VISIBLE : View.GONE);
    }

    private View createShippingFeeView(String popName, ShippingInfoModel shippingInfoModel, String shippingNotice) {
        // A fee of zero or less yields null so the caller skips the area.
        if (DecimalUtils.lessOrEqual(shippingInfoModel.getShippingFee(), 0.0)) {
            return null;
        }
        return viewFactory.createShippingFeeView(getContext(), popName, shippingInfoModel, shippingNotice);
    }

    private View createClearanceFeeView(String popName, double clearanceFee, String shippingNotice) {
        // Same zero-or-less cutoff as shipping fees, applied to the flat clearance fee.
        if (DecimalUtils.lessOrEqual(clearanceFee, 0.0)) {
            return null;
        }
        return viewFactory.createSimpleShippingFeeView(getContext(), popName, clearanceFee, shippingNotice);
    }

    private void setupWindow() {
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Falls back to fresh layout params if the window reports none, so the assignments below
        // always have a target.
        if (windowParams == null) {
            windowParams = new WindowManager.LayoutParams();
        }
        windowParams.windowAnimations = R.style.sku_open;
        windowParams.dimAmount = 0.5f;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        // Full screen width, and a height of 290dp converted to pixels for the screen density.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 290.0F));
        // A transparent window background means only the layout's own drawing shows over the
        // half-dimmed screen.
        window.setBackgroundDrawableResource(R.color.transparent);
    }
}
