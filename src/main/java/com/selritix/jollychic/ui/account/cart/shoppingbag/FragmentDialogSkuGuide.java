/*
 * Full-screen, frameless guide dialog for a goods SKU. Its parameter model, stored in the
 * arguments by newInstance, supplies the margins that place the SKU panel and the brief SKU
 * entries drawn into it. The panel offset is set in onInitView, the OK button is wired in
 * onBindData, and the SKU texts are added in onLoadData; OK closes the dialog.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditSkuGuideParamModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;
import java.util.Map;

public class FragmentDialogSkuGuide extends BaseDialogFragment<EditSkuGuideParamModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker>
        implements SubViewHolder.SubViewMarker {
    public final static String TAG = "Jollychic:" + FragmentDialogSkuGuide.class.getSimpleName();
    @BindView(R.id.llSku)
    LinearLayout llSku;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_sku)
    View layoutSku;


    public static FragmentDialogSkuGuide newInstance(EditSkuGuideParamModel p) {
        FragmentDialogSkuGuide fragmentDialog = new FragmentDialogSkuGuide();
        Bundle args = new Bundle();
        // The model goes into the arguments as a Parcelable, stored under this instance's
        // getParamsKey().
        args.putParcelable(fragmentDialog.getParamsKey(), p);
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void onInitView(@NonNull Bundle savedState) {
        int marginLeft = getParamsModel().getMarginLeft();
        int marginTop = getParamsModel().getMarginTop();
        // The cast requires rl_sku to be a direct child of a ConstraintLayout; otherwise a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutSku.getLayoutParams();
        // in RTL layouts the horizontal offset goes to the right margin
        if (BusinessLanguage.isLanguageNeedRTL()) {
            lp.rightMargin = marginLeft;
        } else {
            lp.leftMargin = marginLeft;
        }
        // The top margin is applied the same way in both layout directions.
        lp.topMargin = marginTop;
        // Reassigning the params makes the changed margins take effect in the next layout pass.
        layoutSku.setLayoutParams(lp);
    }

    @Override
    public void onBindData(@NonNull Bundle savedState) {
        // Only the OK button is wired; its click goes to onViewClick.
        ViewUtils.setOnClickListener(this::onViewClick, new View[]{btnOk});
    }

    @Override
    public void onLoadData(@NonNull Bundle savedState) {
        List<Map<String, Object>> skuMapList = getParamsModel().getBriefSkuList();
        // Each SKU map becomes a text view appended to llSku, at size 12 in the grey font colour.
        SkuUtils.addTextViews(getContext(), skuMapList, llSku, 12f, R.color.grey_font1, 1);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_sku_edit_guide;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Dismisses even if the host's state is already saved, where dismiss() would
                // throw.
                dismissAllowingStateLoss();
                break;
        }
    }
}
