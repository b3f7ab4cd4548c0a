/*
 * Shows a frameless guide overlay with two tappable controls, a use button and a check-in image,
 * and each tap closes the overlay and logs one analytics event. newInstance packs a parcelable
 * params model under the base class's params key. The base class then drives onInitView,
 * onBindData and onViewClick. The layout's arrow is mirrored for right-to-left languages.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

public class FragmentDialogIntegralGuide extends BaseDialogFragment<DefaultDialogParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker>
        implements SubViewHolder.SubViewMarker {

    /**
     * Returned by getTagClassName and built as a fixed prefix followed by the simple class name,
     * giving ShopApp:FragmentDialogIntegralGuide.
     */
    private static final String             tag                     = "ShopApp:"
                                                                    + FragmentDialogIntegralGuide.class.getSimpleName();

    @BindView(R.id.btn_integral_guide)
    Button                                  btnGuide;

    @BindView(R.id.iv_integral_guide_check_in)
    ImageView                               ivCheckIn;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    public static FragmentDialogIntegralGuide newInstance(DefaultDialogParamsModel paramsModel) {
        FragmentDialogIntegralGuide dialog = new FragmentDialogIntegralGuide();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), paramsModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is created, for STYLE_NO_FRAME and the
        // custom theme to take effect.
        super.onCreate(savedInstanceState);

        //无边框样式
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // A 180 degree rotation around the Y axis flips the arrow horizontally, so it points the
        // other way under right-to-left layouts.
        if(BusinessLanguage.isLanguageNeedRTL()){
            ivArrow.setRotationY(180);
        }
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Only these two views are registered here, matching the two ids that onViewClick handles.
        setOnClickListeners(btnGuide, ivCheckIn);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_integral_guide_mask;
    }

    @Override
    public String getTagClassName() {
        return tag;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_integral_guide://使用
                // Dismissing with state loss allowed keeps a click that arrives after the host has
                // saved its state from throwing. The event is sent after dismissal, and its value,
                // 1 here and 2 for check-in, records which control was tapped.
                dismissAllowingStateLoss();
                sendCountlyEvent("chiccoin_guide_click", new String[]{""}, new String[]{ String.valueOf(1)});
                break;
            case R.id.iv_integral_guide_check_in://签到
                dismissAllowingStateLoss();
                sendCountlyEvent("chiccoin_guide_click", new String[]{""}, new String[]{ String.valueOf(2)});
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
