/*
 * Shared base for bottom-anchored dialog fragments. onCreate applies the FullDialog style, and
 * onCreateView configures the dialog window, inflates the subclass layout from getLayoutId and
 * hands it to setupView. onStart then stretches the window to the display width, so subclasses
 * supply only the layout id and the view wiring. Window calls sit in try blocks that print and
 * swallow any exception, so a missing dialog or activity never stops the view from being created
 * or shown.
 */
package com.velsavik.pay.wallet.w;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsavik.pay.wallet.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private View contentView;

    protected abstract void setupView(View contentView, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so that it applies to the dialog's
        // window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated with attachToRoot false because the dialog framework attaches the returned view
        // itself; setupView runs on it before it is returned, so subclasses can look up their
        // child views there.
        contentView = inflater.inflate(getLayoutId(), container, false);
        setupView(contentView, savedInstanceState);
        return contentView;
    }

    /**
     * 使用commitAllowingStateLoss提交事务
     *
     * @param transaction fragment事务
     * @param tag         fragment的tag
     * @return commit的返回值
     */
    @SuppressWarnings("UnusedReturnValue")
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        // Allowing state loss means a show requested after the host has saved its state still
        // commits instead of throwing; the dialog is also placed on the back stack.
        return transaction.commitAllowingStateLoss();
    }

    public void showDialog(FragmentManager manager) {
        // The class name serves as the tag, so every instance of one subclass is added under the
        // same tag.
        String className = getClass().getName();
        show(manager, className);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width becomes the full display width in pixels while the height keeps whatever the
            // window already has, so the layout decides it.
            getDialog().getWindow().setLayout(metrics.widthPixels,
                    getDialog().getWindow().getAttributes().height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
