/*
 * Entry screen for feedback with two rows. One row opens the general feedback form; the other
 * opens a display web view built from the contact-us model. Both destinations are added on top of
 * this fragment with addBackFragmentForResult, so going back returns here.
 */
package com.selritix.jollychic.ui.account.support;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4Display;
import com.selritix.jollychic.ui.other.func.webview.WebView4DisplayVHelper;

/**
 * Fragment of feedback
 */
public class FragmentFeedBack extends BaseFragment<PresenterMarker, ViewMarker>
        implements ViewMarker {

    private static final String TAG = "Jollychic:" + FragmentFeedBack.class.getSimpleName();

    @BindView(R.id.rl_feedback_general)
    RelativeLayout rlFeedbackGeneral;
    @BindView(R.id.rl_feedback_order)
    RelativeLayout rlFeedbackOrder;

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The left toolbar button delegates to the host activity's shared listener.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.feedback,
                null);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_feedback;
    }

    public static FragmentFeedBack newInstance() {
        return new FragmentFeedBack();
    }

    @Override
    public String getTagGAScreenName() {
        return "Feedback";
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Registers both rows so their taps route to onViewClick.
        setViewsOnClickListener(rlFeedbackGeneral, rlFeedbackOrder);
    }

    @Override
    public void onViewClick(View v) {
        // Base handling runs first for every click, before the row-specific navigation.
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.rl_feedback_general:
                addBackFragmentForResult(this, FragmentGeneralFeedback.newInstance());
                break;
            case R.id.rl_feedback_order:
                // The web view model is rebuilt from the activity context on each tap rather than
                // cached.
                addBackFragmentForResult(this, FragmentWebView4Display.getInstance(
                        new WebView4DisplayVHelper().getContactUsModel(getActivityCtx())));
                break;
        }

    }

    @Override
    public short getPageCode() {
        return 18;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
