/*
 * Shows a non-cancelable bottom dialog that lists the shipping options held in the
 * DeliveryParamsModel passed as its argument, and closes with result code 13. newInstance stores
 * the model in the Bundle under getParamsKey(). onLoadData reads the model back, caches its
 * ProviderAreaModel and builds the RecyclerView adapter, while onBindData wires the back icon. A
 * tapped item is compared with the provider area's default shipping id. A different id is written
 * into the params model and the dialog closes with an empty Intent; the same id, or the back icon,
 * closes it with a null Intent, so the two outcomes differ only in whether the Intent is null.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckOutDelivery;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

/**
 * 下单->选择订单配送方式
 */

public class FragmentDialogDelivery extends BaseDialogFragment<DeliveryParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker,
        SubViewHolder.SubViewMarker> implements SubViewHolder.SubViewMarker {

    /**
     * Serves as the dialog's tag name and is also handed to the list's layout manager.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogDelivery.class.getSimpleName();

    @BindView(R.id.iv_back)     ImageView ivBack;
    @BindView(R.id.rl_delivery) RecyclerView recyclerView;

    private ProviderAreaModel providerAreaModel;
    private AdapterCheckOutDelivery adapter;

    /**
     * Build the dialog through this factory so the arguments Bundle exists; getParamsModel() later
     * reads the model back from the same getParamsKey() entry.
     */
    public static FragmentDialogDelivery newInstance(DeliveryParamsModel shippingInfoModelList) {
        FragmentDialogDelivery dialog = new FragmentDialogDelivery();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), shippingInfoModelList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_delivery;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the Dialog is created, so the style takes effect; the frame is
        // dropped here and the window look is applied later in applySkin.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because the Dialog and its Window exist by then, which applySkin needs
        // in order to size and place the window.
        applySkin();
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // The back key and outside taps do not close the dialog, so it only closes through the
        // back icon or an item tap.
        setCancelable(false);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{ivBack});
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        loadProviderArea(getParamsModel());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // A null Intent with code 13 means the shipping choice did not change.
                dismissWithResult(13, null);
                break;

            default:
                break;
        }
    }

    /**
     * Caches the provider area for onShippingSelected. With no provider area or an empty shipping
     * list it returns early, no adapter is attached and the list stays blank.
     */
    private void loadProviderArea(DeliveryParamsModel paramsModel) {
        providerAreaModel = paramsModel.getProviderAreaModel();
        if ((providerAreaModel == null)
                || !ListUtils.isNotEmpty(providerAreaModel.getShippingList())) {
            return;
        }

        setupRecyclerView(providerAreaModel.getShippingList(), providerAreaModel.getDefaultShippingId());
    }

    private void setupRecyclerView(List<ShippingInfoModel> mList, int defaultShippingId) {
        // Only the first call builds the adapter; a later call keeps the existing adapter and
        // ignores the new list and default id.
        if (adapter == null){
            adapter = new AdapterCheckOutDelivery(getContext(), mList, defaultShippingId);
            recyclerView.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
            recyclerView.setAdapter(adapter);

            adapter.setClickListener(itemClickListener);
        }
    }

    private void applySkin(){
        Window window = getDialog().getWindow();
        if (window != null) {
            // The attributes object is edited in place first and then written back through
            // setAttributes below.
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            // Dims the screen behind to 0.8 and pins the window to the bottom; the height is 310dp
            // converted to pixels at full width.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 310f));
            // A transparent window background lets the layout's own background and shape show
            // through.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's item list, and each item is cast to
            // ShippingInfoModel.
            onShippingSelected((ShippingInfoModel) adapter.getItems().get(position));
        }
    };

    /**
     * Example: with default id 5, tapping the option with id 5 closes with a null Intent, while
     * tapping id 7 stores 7 as the new default and closes with an empty Intent. A null item or a
     * missing provider area leaves the dialog open.
     */
    private void onShippingSelected(ShippingInfoModel shippingInfoModel){
        if ((shippingInfoModel == null) || (providerAreaModel == null)){
            return;
        }

        int orgShippingId = providerAreaModel.getDefaultShippingId();
        int newShippingId = shippingInfoModel.getShippingId();
        if (orgShippingId != newShippingId) {
            // The new id goes into the params model itself; the Intent below carries no extras and
            // only marks that a change happened.
            getParamsModel().getProviderAreaModel().setDefaultShippingId(newShippingId);

            dismissWithResult(13, new Intent());
        }else {
            dismissWithResult(13, null);
        }
    }

}
