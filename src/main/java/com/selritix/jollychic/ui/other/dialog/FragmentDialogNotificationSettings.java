/*
 * Shows a prompt that offers either to open the system notification settings or to cancel.
 * newInstance stores the params model under the base class's params key. onCreateView drops the
 * title bar, onInitView makes the window background transparent, and onStart sizes the window.
 * Both actions dismiss the dialog; the settings action first asks GcmNotificationHelper to open
 * the settings for the host activity.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

public class FragmentDialogNotificationSettings extends BaseDialogFragment<DefaultDialogParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private static final String             tag                     = "ShopApp:"
            + FragmentDialogNotificationSettings.class.getSimpleName();

    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;

    @BindView(R.id.tv_dialog_message)
    TextView tvMessage;

    @BindView(R.id.tv_go_to_setting)
    TextView tvGoToSetting;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public static FragmentDialogNotificationSettings newInstance(DefaultDialogParamsModel paramsModel) {
        FragmentDialogNotificationSettings dialog = new FragmentDialogNotificationSettings();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), paramsModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The title feature is requested before the dialog shows its content. The value returned
        // by super is discarded and the rootView field is returned instead, so super.onCreateView
        // must have set that field.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, by which point DialogFragment has shown the dialog, so
        // this size replaces the window's default size. The width is the screen width minus 40dp,
        // which leaves 20dp on each side; for example, a 1080px screen at density 3 gives 1080 -
        // 120 = 960px, and the height wraps the content.
        getDialog().getWindow()
                .setLayout(ScreenManager.getInstance().getScreenWidth() - DensityUtils.dp2px(getActivityCtx(), 40f)
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // getWindow can return null; in that case the background change is skipped.
        if(window != null){
            //去掉dialog的默认背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // The title and message views get no listener; only the two actions respond to taps.
        ViewUtils.setOnClickListener(this, tvGoToSetting, tvCancel);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_notification_settings;
    }

    @Override
    public String getTagClassName() {
        return tag;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_to_setting:
                // The settings screen is requested first, then the dialog closes.
                GcmNotificationHelper.openNotificationSettings(getActivity());
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
