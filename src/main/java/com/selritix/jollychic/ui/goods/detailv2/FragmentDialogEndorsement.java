/*
 * Shows a bottom dialog that lists service tags from a parcelled params model. When a row with a
 * non-empty link is tapped, the dialog closes with that link in a result intent. newInstance
 * stores the params under getParamsKey(), onReadArguments reads them into paramsModel2, onInitView
 * sets the layout manager, and onInitListener attaches the adapter. The dialog window is restyled
 * in onStart each time it becomes visible.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.goods.detailv2.adapter.EndorsementDialogAdapter;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsEndorsementDialogParamsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.ServiceTagModel;

import java.util.ArrayList;

public class FragmentDialogEndorsement
        extends GoodsDetailDialogFragment <GoodsEndorsementDialogParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker,
        GoodsDetailHomeView> implements GoodsDetailHomeView {
    private static final String TAG = "Jollychic:" + FragmentDialogEndorsement.class.getSimpleName();

    @BindView(R.id.tv_endorsement_dialog)
    TextView tvTitle;
    @BindView(R.id.iv_endorsement_dialog)
    ImageView ivClose;
    @BindView(R.id.rv_endorsement_dialog)
    RecyclerView recycleView;

    private GoodsEndorsementDialogParamsModel paramsModel2;

    /**
     * Keeps the params in the arguments bundle rather than in a field, so the system can restore
     * them when it re-creates the fragment.
     */
    public static FragmentDialogEndorsement newInstance(GoodsEndorsementDialogParamsModel paramsModel) {
        FragmentDialogEndorsement fragment = new FragmentDialogEndorsement();
        Bundle bundle = new Bundle();
        bundle.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_goodsdetail_endorsement;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return super.getTagGAScreenName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog frame; applySkin then supplies the window look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        applySkin();
    }

    @Override
    public void onReadArguments(@NonNull final Bundle bundle) {
        // Stays null when the bundle holds nothing under the key, and the later methods check for
        // that.
        paramsModel2 = bundle.getParcelable(getParamsKey());
    }

    @Override
    public void onBindData(@NonNull final Bundle savedInstanceState) {
        setOnClickListeners(ivClose);
    }

    @Override
    public void onInitView(@NonNull final Bundle savedInstanceState) {
        // Returning true from isAutoMeasureEnabled lets the RecyclerView measure its height from
        // its rows.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityCtx()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        recycleView.setLayoutManager(layoutManager);
    }

    @Override
    public void onInitListener(@NonNull final Bundle bundle) {
        // Without params no adapter is set, so the list stays empty.
        if (paramsModel2 != null) {
            ArrayList<ServiceTagModel> serviceTagDetailModels = paramsModel2.getServiceTagDetailModels();
            EndorsementDialogAdapter adapter = new EndorsementDialogAdapter(this, serviceTagDetailModels);
            recycleView.setAdapter(adapter);
        }

    }

    @Override
    public void onViewClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // A row tap: the link is taken from the service tag at that row's position.
            case R.id.rl_item_endorsement_dialog:
                openTagLink(v,intent);
                break;
            // The close icon, which onBindData registered, just closes the dialog with no result.
            case R.id.iv_endorsement_dialog:
                dismiss();
                break;
        }
    }


    private void openTagLink(View v,Intent intent){
        // The row view's tag must hold the row's position as an Integer, which is unboxed here, so
        // the adapter has to set it before any click.
        int index = (int)v.getTag();
        if (paramsModel2 != null) {
            ArrayList<ServiceTagModel> serviceTagDetailModels = paramsModel2.getServiceTagDetailModels();
            if(serviceTagDetailModels != null){
                String tagLink = serviceTagDetailModels.get(index).getLink();
                // A null or empty link does nothing, and the dialog stays open.
                if (StringUtils2.isNotEmpty(tagLink)) {
                    intent.putExtra("key_dialog_promote_tag_link", tagLink);
                    // links under the app's home url get a separate result code
                    int resultCode = tagLink.startsWith(ToolApp.getEnvHome().getHomeUrl()) ?
                            35 : 34;
                    // If the home url is H, a link that starts with H closes the dialog with code
                    // 35, and any other link with 34. Either way the receiver reads the link from
                    // the key_dialog_promote_tag_link extra.
                    dismissWithResult(resultCode, intent);
                }

            }
        }

    }

    private void applySkin() {
        // getDialog() returns the dialog only after it has been created, which is why this runs
        // from onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Changes the animations on the same attributes object that setAttributes applies
            // below, together with the dim and gravity.
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.8f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            int height = DensityUtils.dip2px(getContext(),480.0F);//dialog的高度
            // The window fills the full width and is a fixed 480dp tall at the bottom. Its
            // transparent background lets the layout's own shape show above the 0.8 dim.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }


}
