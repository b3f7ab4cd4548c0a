/*
 * Shows an app-update prompt in a frameless dialog with a transparent window, built from update
 * info carried in a Parcelable params model. onLoadData records an impression, then either closes
 * straight away when there is no info or fills the views, hiding the close icon for a forced
 * update. The update button records a click and opens the store link through a StoreNavigator that
 * is created on first use. The close icon, and the back key for an optional update, record a
 * dismissal click and close with a result code. For a forced update, the back key passes
 * MainFragmentActivity to StoreNavigator.finishActivity instead.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.other.func.model.AppUpdateDialogParamsModel;
import com.selritix.jollychic.ui.other.func.model.AppUpdateInfoModel;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.setting.about.StoreNavigator;

/**
 * 类描述：app升级提示对话框
 */
public class FragmentDialogAppUpdate extends BaseDialogFragment<AppUpdateDialogParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private static final String TAG = "Jollychic:" + FragmentDialogAppUpdate.class.getSimpleName();

    @BindView(R.id.tv_app_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.tv_app_update_normal)
    TextView tvUpdateNormal;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;

    private AppUpdateInfoModel updateInfo;
    /**
     * Created on first use by getPromoteModel2, then reused for tracking, opening the store and
     * finishing the activity.
     */
    private StoreNavigator updateManager;

    /**
     * Stores the params in the arguments under getParamsKey, the same way FragmentDialog4Ad does,
     * for onReadArguments to read back.
     */
    public static FragmentDialogAppUpdate newInstance(AppUpdateDialogParamsModel dialogParamsModel) {
        FragmentDialogAppUpdate fragmentDialogUpdate = new FragmentDialogAppUpdate();

        Bundle argument = new Bundle();
        argument.putParcelable(fragmentDialogUpdate.getParamsKey(), dialogParamsModel);
        fragmentDialogUpdate.setArguments(argument);

        return fragmentDialogUpdate;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_app_update;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        super.onReadArguments(arguments);

        AppUpdateDialogParamsModel paramsModel = getParamsModel();
        updateInfo = paramsModel.getAppUpdateInfoModel();

        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows. The null
            // check covers a dialog that has no window.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{tvUpdateNormal, ivDialogClose});
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // The impression is tracked before the null check, so it is sent even when the dialog
        // closes at once.
        getPromoteModel2().trackImpression();

        if (updateInfo == null) {
            dismiss();
        } else {
            applySkin();
        }
    }

    private void applySkin() {
        // Only the value 1 counts as forced. Any other value, such as 0 or 2, is treated as
        // optional and keeps the close icon visible.
        boolean isForced = updateInfo.getIsUpgradeForced() == 1;
        ViewUtils.setVisibility(isForced ? View.GONE : View.VISIBLE, new View[]{ivDialogClose});

        // A null or empty note is shown as empty text.
        tvUpdateContent.setText(TextUtils.isEmpty(updateInfo.getUpgradeNote())
                ? "" : updateInfo.getUpgradeNote());

        // 按可用高度限制内容的最大行数
        tvUpdateContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Subtracts 32dp from the measured height, then divides by the line height. For
                // example, with a 300px view, 32dp = 96px at 3x density, and 40px lines: (300 -
                // 96) / 40 = 5 lines, with integer division dropping the remainder.
                int drawHeight = tvUpdateContent.getHeight() - DensityUtils.dp2px(getActivityCtx(), 32.0F);
                int viewHeight = tvUpdateContent.getLineHeight();
                int lines = drawHeight / viewHeight;

                tvUpdateContent.setMaxLines(lines);
                // Removing the listener after the first pass stops the limit from being recomputed
                // on every later layout, including the one that setMaxLines itself triggers.
                tvUpdateContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // isForced is captured from this call. Back is always consumed: for a forced update in
        // MainFragmentActivity it finishes that activity, for a forced update in any other
        // activity it does nothing, and for an optional update it takes the dismissal path.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isForced && getActivity() instanceof MainFragmentActivity) {
                    getPromoteModel2().finishActivity((MainFragmentActivity) getActivity());
                } else if (!isForced){
                    getParamsModel2();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // The update button does not dismiss the dialog, so it stays open after the store is
        // opened.
        if (id == R.id.tv_app_update_normal) {
            //去下载更新
            getPromoteModel2().trackClick(true);
            getPromoteModel2().openStore(getContext(), updateInfo.getAppUpdateUrl());
        } else if (id == R.id.iv_dialog_close) {
            getParamsModel2();
        }
    }

    /**
     * Records a click that did not choose to update, then closes with result 18 and no data. Both
     * the close icon and the back key for optional updates use this path.
     */
    private void getParamsModel2() {
        getPromoteModel2().trackClick(false);
        dismissWithResult(18, null);
    }

    private StoreNavigator getPromoteModel2() {
        if (updateManager == null) {
            updateManager = new StoreNavigator();
        }
        return updateManager;
    }

}
