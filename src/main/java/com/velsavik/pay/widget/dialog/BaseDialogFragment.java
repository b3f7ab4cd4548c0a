/*
 * Base for bottom-anchored, full-width dialog fragments. A subclass supplies a layout id and fills
 * the inflated view in initView. onCreate sets the FullDialog style. onCreateView puts the window
 * at the bottom with the AnimBottom animation and lets an outside tap cancel it, then inflates
 * getLayoutId() and calls initView. onStart widens the window to the screen width.
 */
package com.velsavik.pay.widget.dialog;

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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.R;

public abstract class BaseDialogFragment extends DialogFragment {
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A failure while setting up the window is printed and skipped, so the content view is
        // still inflated and returned.
        try {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adding to the back stack lets Back pop the dialog. commitAllowingStateLoss lets it be
        // shown even after the host has saved its state, though the transaction can then be lost
        // on restore.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    public void showDialog(FragmentManager manager) {
        // Uses the subclass's class name as the fragment tag, so each dialog type always has the
        // same tag.
        show(manager, getClass().getName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also calls dismiss, so that closing the Dialog itself (by Back or an outside tap)
        // removes the fragment too. Any exception from that is printed and ignored.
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
            // The current height is read back from the window attributes, so only the width
            // changes.
            int height = getDialog().getWindow().getAttributes().height;
            getDialog().getWindow().setLayout(width, height);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);
}
