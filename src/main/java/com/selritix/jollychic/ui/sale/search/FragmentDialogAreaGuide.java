/*
 * Shows a full-screen, frameless guide dialog. It places an image at an offset read from its
 * parcelable parameter model and closes when its button is tapped. newInstance stores the model in
 * the arguments under the base class's params key, so getParamsModel can read it back in
 * onInitView. onInitView turns the offset into margins on the image's constraint layout params,
 * and onBindData sends button clicks to onViewClick.
 */
package com.selritix.jollychic.ui.sale.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.sale.search.model.DialogAreaGuideParamModel;

public class FragmentDialogAreaGuide extends BaseDialogFragment<DialogAreaGuideParamModel, Presenter.PresenterMarker,
        ViewMarker> implements ViewMarker {

    public static final String TAG = "Jollychic:" + FragmentDialogAreaGuide.class.getSimpleName();

    @BindView(R.id.iv_local_area)
    ImageView ivLocalArea;

    @BindView(R.id.btn_got_it)
    Button btnGotIt;

    public static FragmentDialogAreaGuide newInstance(DialogAreaGuideParamModel paramModel) {
        FragmentDialogAreaGuide fragment = new FragmentDialogAreaGuide();
        Bundle bundle = new Bundle();
        // The key must be getParamsKey so that getParamsModel finds this model under the same key.
        bundle.putParcelable(fragment.getParamsKey(), paramModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_area_guide_layout;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, so it goes here
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        int marginLeft = getParamsModel().getMarginLeft();
        int marginTop = getParamsModel().getMarginTop();


        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivLocalArea.getLayoutParams();
        // Mirror the horizontal margin for right-to-left layouts
        if (BusinessLanguage.isLanguageArab()) {
            // Example: marginLeft 40 and marginTop 100 give margins (0, 100, 40, 0) here and (40,
            // 100, 0, 0) in the else branch.
            lp.setMargins(0, marginTop,  marginLeft, 0);
        } else {
            lp.setMargins(marginLeft, marginTop, 0, 0);
        }
        ivLocalArea.setLayoutParams(lp);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{btnGotIt});
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_got_it:
                // Allowing state loss lets the tap close the dialog after the host's state has
                // been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }

}
