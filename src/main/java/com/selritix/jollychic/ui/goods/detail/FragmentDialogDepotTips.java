/*
 * Shows a bottom-docked dialog with a warehouse shipping summary and a per-area list. A caller
 * builds params with createShippingTipParams and passes them to newInstance, which stores them in
 * the arguments under getParamsKey. onLoadData reads them back from the bundle it receives under
 * the same key and fills the description and the list. onStart docks the window at the bottom at
 * full width, and the close icon, registered in onBindData, dismisses the dialog.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.detail.model.AreaShippingModel;
import com.selritix.jollychic.ui.goods.detail.model.DepotCoverageAreaShippingInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.ShippingTipDialogParamsModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * The prompt box for the warehouse area
 */
public class FragmentDialogDepotTips extends BaseDialogFragment<DefaultDialogParamsModel
        , com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker>{

    @BindView(R.id.v_depot_line)
    View vLine;
    @BindView(R.id.iv_depot_close)
    ImageView ivDepotClose;
    @BindView(R.id.rv_ship_tips)
    RecyclerView rvShipTips;
    @BindView(R.id.tv_depot_description)
    TextView tvDepotDescription;

    /**
     * Returned as the tag name and also given to the list's layout manager.
     */
    private final String logTag = "ShopApp:" + FragmentDialogDepotTips.class.getSimpleName();

    /**
     * Bundles the trace model and the shipping info into the parcelable params that newInstance
     * expects.
     */
    public static ShippingTipDialogParamsModel createShippingTipParams(ViewTraceModel viewTraceModel
            , DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfoModel){
        return new ShippingTipDialogParamsModel(viewTraceModel, depotCoverageAreaShippingInfoModel);
    }

    public static FragmentDialogDepotTips newInstance(ShippingTipDialogParamsModel params){
        FragmentDialogDepotTips fragment = new FragmentDialogDepotTips();
        Bundle args = new Bundle();
        // The key comes from the new instance, through the same method onLoadData uses to read the
        // params back.
        args.putParcelable(fragment.getParamsKey(), params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no frame, the window settings made in onStart decide the dialog's look.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only after onCreate, so the window is styled here.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Full width and content height, together with bottom gravity and a transparent
        // background, make the layout's own shape the visible sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_depot;
    }

    @Override
    public void onBindData(@NonNull Bundle saveInstanceState) {
        ivDepotClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle saveInstanceState) {
        ShippingTipDialogParamsModel params = saveInstanceState.getParcelable(getParamsKey());
        // A missing params object or missing shipping info leaves the layout as inflated.
        if(params != null){
            DepotCoverageAreaShippingInfoModel dcasim = params.getDepotCoverageAreaShippingInfoModel();
            if(dcasim != null){
                // An empty total message hides the divider and leaves the description untouched;
                // otherwise the message is written.
                if(TextUtils.isEmpty(dcasim.getTotalShippingMsg())){
                    this.vLine.setVisibility(View.GONE);
                } else {
                    ViewUtils.setText(tvDepotDescription, dcasim.getTotalShippingMsg());
                }

                List<AreaShippingModel> list = dcasim.getAreaShippingList();
                // With at least one area the list is shown with its own adapter and the message is
                // written again; with none the list is hidden.
                if(ListUtils.size(list) > 0){
                    rvShipTips.setVisibility(View.VISIBLE);
                    AdapterDepotTips adt = new AdapterDepotTips(getContext(), list);
                    this.rvShipTips.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
                    this.rvShipTips.setAdapter(adt);
                    ViewUtils.setText(tvDepotDescription, dcasim.getTotalShippingMsg());
                } else {
                    rvShipTips.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Only the close icon is handled; clicks from other views have no effect.
        switch (v.getId()){
            case R.id.iv_depot_close:
                dismiss();
                break;
        }
    }
}
