/*
 * General-purpose dialog base that carries no params model. Subclasses supply a layout id and
 * initViews; the class inflates and binds that layout with no title, sizes the window to the
 * screen width minus 10 dp per side, and registers with DialogManager until onDestroy. When the
 * dialog is cancelable, the back key calls an optional OnBackPressedListener and then dismisses.
 * Every dismissal reaches an optional OnDismissListener.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;

/**
 * 通用弹窗
 */
abstract public class SimpleDialogFragment extends DialogFragment {
    private LayoutInflater layoutInflater;

    protected View contentView;
    private OnBackPressedListener callback;
    private OnDismissListener dismissListener;
    private Unbinder unbinder;
    /**
     * Counts key events while the dialog is cancelable; the count's parity decides which event of
     * a press is acted on.
     */
    private int backPressCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for getDialogInflater, so subclasses can inflate further views with the same
        // inflater.
        layoutInflater = inflater;
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same process check as in BaseDialogFragment: when it fails, initViews, the layout
        // direction, registration and the key listener are all skipped.
        if(UserPreferences.getInstance().getPendingCount() == android.os.Process.myPid()) {
            initViews();
            BusinessLanguage.setLayoutDirection4Language(contentView);

            DialogManager.getInstance().addDialog(this);
            setKeyListener();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // 调整宽度，左右两边各 10 DP
        Window window = getDialog().getWindow();
        // For example, on a 1080 px wide screen where 20 dp converts to 60 px, the dialog is 1020
        // px wide and its height wraps its content.
        window.setLayout(ScreenManager.getInstance().getScreenWidth() - DensityUtils.dpToPx(getContext(), (float) 10 * 2)
                , WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogManager.getInstance().removeDialog(this);
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // show can throw IllegalStateException, for example after the host's state was saved. Here
        // it is logged through ToolException instead of propagating.
        try {
            super.show(manager, tag);
        } catch(IllegalStateException e) {
            ToolException.printStackTrace(getClass().getSimpleName(), e);
        }
    }

    public LayoutInflater getDialogInflater() {
        return layoutInflater;
    }

    abstract public int getLayoutId();

    abstract public void initViews();

    public void setCallback(OnBackPressedListener callback) {
        this.callback = callback;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void dismissSafely() {
        // Checks the foreground state with the application context and allows state loss when the
        // app is in the background.
        if(!ToolApp.isAppOnForeground(ToolApp.getAppContext())) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismissal handling, for whichever path closed the dialog.
        if(dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    private void setKeyListener() {
        final Dialog dialog = getDialog();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (isCancelable()) {
                // 按下和抬起各计一次，每对事件只处理一次返回键
                backPressCount++;
                // Trace: pressing back raises the count to 1, which is odd, so the event passes
                // through. Releasing back raises it to 2, so the listener runs, the dialog closes
                // and the event is consumed. Key events other than back also add to the count.
                if (keyCode == KeyEvent.KEYCODE_BACK && backPressCount % 2 == 0 && dialog.isShowing()) {
                    if (callback != null) {
                        callback.onBackPressed(SimpleDialogFragment.this);
                    }
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            } else {
                // A non-cancelable dialog consumes every key, so back cannot close it.
                return true;
            }
        });
    }

    public interface OnButtonClickListener {
        void onClick(SimpleDialogFragment dialogFragment, int clickCode);
    }

    public interface OnBackPressedListener {
        void onBackPressed(SimpleDialogFragment dialogFragment);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleDialogFragment dialogFragment);
    }
}
