/*
 * Shows goods labels from a parcelled DialogGoodsLabelModel in a bottom dialog list with a close
 * icon. newInstance puts the model in the arguments and onReadArguments reads it back. onLoadData
 * then builds the layout manager and adapter from the model's text label list, but only when a
 * model is present. onStart sizes and places the window, and the fragment returns itself as its
 * own sub view marker.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.detailv2.adapter.tag.AdapterGoodsLabelInfo;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogGoodsLabelModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

public class FragmentDialogGoodsLabelDesc extends BaseDialogFragment implements BaseView.ViewMarker {
    @BindView(R.id.rl_labels)
    RecyclerView rlLabels;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Serves as the class name reported to the base class and is also passed to the layout
     * manager.
     */
    private final String TAG = "Jollychic:" + FragmentDialogGoodsLabelDesc.class.getSimpleName();

    private DialogGoodsLabelModel model;

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_goods_label_desc;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getSubViewMarker();
    }

    public static FragmentDialogGoodsLabelDesc newInstance(DialogGoodsLabelModel model) {
        FragmentDialogGoodsLabelDesc fragment = new FragmentDialogGoodsLabelDesc();
        Bundle bundle = new Bundle();
        bundle.putParcelable(fragment.getParamsKey(), model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame here; onStart supplies the window look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window sits at the bottom, full width and a fixed 330dp tall, with a transparent
        // background and the sku_open animation.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.sku_open;
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            int height = DensityUtils.dip2px(getActivityCtx(), 330.0F);//dialog的高度
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onReadArguments(@NonNull final Bundle args) {
        // Null when no model was passed, and onLoadData checks for that.
        model = args.getParcelable(this.getParamsKey());
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Registers this fragment as the listener, so taps on the close icon come to this
        // fragment.
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // Without a model neither the layout manager nor the adapter is set, so the list shows
        // nothing.
        if (model != null) {
            ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(getActivityCtx(), TAG);
            AdapterGoodsLabelInfo adapterGoodsLabelInfo = new AdapterGoodsLabelInfo(getActivityCtx(), model.getTextLabelList());
            rlLabels.setLayoutManager(layoutManager);
            rlLabels.setAdapter(adapterGoodsLabelInfo);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Only the close icon is acted on; every other id is ignored.
            case R.id.iv_close:
                dismiss();
            default:
                break;
        }
    }

    /**
     * Returns this fragment itself, which getSub passes on.
     */
    public BaseView.ViewMarker getSubViewMarker() {
        return this;
    }
}
