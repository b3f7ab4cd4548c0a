/*
 * Shows a guide overlay whose guide layout is pushed down by the top margin given in the params
 * model. Tapping the tip text or its container records in UserPreferences that the coin switch
 * guide has been shown, then closes the dialog.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditSkuGuideParamModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

public class FragmentDialogCoinGuide
        extends BaseDialogFragment<EditSkuGuideParamModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, ViewMarker> implements ViewMarker {

    public static final String TAG = "Jollychic:" + FragmentDialogCoinGuide.class.getSimpleName();

    @BindView(R.id.rl_coin_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own dialog style with no frame.
        setStyle(STYLE_NO_FRAME, R.style.check_coin_dialog);
    }

    @Override
    public void onInitView(@NonNull Bundle data) {
        // The margin is applied as given, with no unit conversion. The cast requires rlGuide's
        // parent to be a ConstraintLayout.
        int marginTop = getParamsModel().getMarginTop();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rlGuide.getLayoutParams();
        lp.topMargin = marginTop;
        rlGuide.setLayoutParams(lp);
    }

    @Override
    public void onBindData(@NonNull Bundle data) {
        // Both tip views share onViewClick, so either one dismisses the guide.
        ViewUtils.setOnClickListener(this::onViewClick, new View[]{tvTip, clTip});
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_checkout_coin_guide;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
            case R.id.cl_tip:
                // The flag is written before dismissing, so the guide is marked as seen even if
                // the dismissal is lost.
                UserPreferences.getInstance().setFirstShowCoinSwitch(false).commit();
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

}
