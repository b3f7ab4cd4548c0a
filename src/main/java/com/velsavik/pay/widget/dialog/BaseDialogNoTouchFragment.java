/*
 * Base for bottom-anchored, full-width dialog fragments whose window is not cancelled by a tap
 * outside it. Subclasses give a layout id and set up the inflated view in initView. onCreateView
 * configures the window and then inflates and initialises the content. onStart stretches the
 * window to the screen width and keeps its height.
 */
package com.velsavik.pay.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.R;

public abstract class BaseDialogNoTouchFragment extends DialogFragment {
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Window setup errors are printed and skipped, so inflation and initView still run.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
            // Outside taps leave the dialog open; only code or Back can close it.
            getDialog().setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The back-stack entry lets Back pop the dialog. Committing with state loss allowed means
        // showing after the host has saved state does not throw.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing the fragment here keeps the fragment in step with its Dialog when the Dialog
        // closes on its own. Errors are printed and ignored.
        super.onDismiss(dialog);
        try {
            dismiss();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // The height is taken from the window's current attributes, so the layout changes only
            // in width.
            int height = getDialog().getWindow().getAttributes().height;
            getDialog().getWindow().setLayout(width, height);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);
}
