/*
 * Builds and shows the app's dialog fragments from either a host Fragment or a FragmentActivity.
 * Each show method converts its title, message and button arguments with resolveText, so callers
 * may pass a string resource id, a String or any other CharSequence. It then creates the specific
 * dialog, attaches the listeners and shows it through obtainFragmentManager. The hint methods form
 * a chain of overloads that fill the missing titles and listeners with null and end in
 * showCustomHintFull. Only the hint and vertical dialogs read the builder-wide cancelable flag,
 * and it must be set before the show call.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogCustomHint;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogOrderCancel;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogSingleChoice;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogSingleChoiceWithBtn;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogVerticalWithThreeBtn;

public class DialogBuilder {

    /**
     * Used only to look up string resources. With the Fragment constructor it is the fragment's
     * activity, which is null while the fragment is not attached; integer ids then resolve to an
     * empty string.
     */
    private Context context;
    /**
     * Only one of fragment and activity is set, depending on the constructor used;
     * obtainFragmentManager checks activity first.
     */
    private Fragment fragment;
    private FragmentActivity activity;

    /**
     * Defaults to true in both constructors.
     */
    private boolean cancelable;

    public DialogBuilder(Fragment fragment) {
        this.cancelable = true;
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    public DialogBuilder(FragmentActivity activity) {
        this.cancelable = true;
        this.activity = activity;
        this.context = activity;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 显示提示，包含回调
     */
    @SuppressWarnings("UnusedReturnValue")
    public SimpleDialogFragment showHintWithListener(Object title, Object message, Object positiveButtonTitle,
            final SimpleDialogFragment.OnButtonClickListener listener) {

        // Passing null as the negative title makes resolveText produce an empty string for it, and
        // the negative listener is null.
        return showCustomHint(title, message, positiveButtonTitle, null, listener, null);
    }

    /**
     * 显示提示，包含回调
     */
    @SuppressWarnings("UnusedReturnValue")
    public SimpleDialogFragment showHintWithDismissListener(Object title, Object message, Object positiveButtonTitle,
            final SimpleDialogFragment.OnButtonClickListener listener,
            SimpleDialogFragment.OnDismissListener dismissListener) {

        // Skips the back-press callback so that only a dismiss listener is attached.
        return showCustomHintFull(title, message, positiveButtonTitle,
            null, listener, null, null, dismissListener);
    }

    /**
     * 构建两个按钮提示框
     */
    public SimpleDialogFragment showCustomHint(Object title, Object message, Object positiveButtonTitle,
            Object negativeButtonTitle, SimpleDialogFragment.OnButtonClickListener positiveListener,
            SimpleDialogFragment.OnButtonClickListener negativeListener) {

        return showCustomHintWithChoice(title, message, positiveButtonTitle, negativeButtonTitle,
            positiveListener, negativeListener, null);
    }

    /**
     * 构建两个按钮提示框
     */
    public SimpleDialogFragment showCustomHintWithChoice(Object title, Object message, Object positiveButtonTitle,
            Object negativeButtonTitle, SimpleDialogFragment.OnButtonClickListener positiveListener,
            SimpleDialogFragment.OnButtonClickListener negativeListener,
            SimpleDialogFragment.OnBackPressedListener callback) {

        return showCustomHintFull(title, message, positiveButtonTitle,
            negativeButtonTitle, positiveListener, negativeListener, callback, null);
    }

    /**
     * 构建两个按钮提示框
     */
    public SimpleDialogFragment showCustomHintFull(Object title, Object message, Object positiveButtonTitle,
            Object negativeButtonTitle, SimpleDialogFragment.OnButtonClickListener positiveListener,
            SimpleDialogFragment.OnButtonClickListener negativeListener,
            SimpleDialogFragment.OnBackPressedListener callback,
            SimpleDialogFragment.OnDismissListener dismissListener) {

        // Every text goes through resolveText, so null or unsupported argument types become empty
        // strings before reaching newInstance.
        FragmentDialogCustomHint customHint = FragmentDialogCustomHint.newInstance(
            resolveText(title), resolveText(message), resolveText(positiveButtonTitle), resolveText(negativeButtonTitle));

        customHint.setPositiveListener(positiveListener);
        customHint.setNegativeListener(negativeListener);
        customHint.setCallback(callback);
        customHint.setDismissListener(dismissListener);
        // The builder flag is copied at show time, so a later setCancelable call on the builder
        // does not change a dialog already shown.
        customHint.setCancelable(cancelable);

        FragmentManager fragmentManager = obtainFragmentManager();
        // When no manager is available the dialog is still built and returned but not shown, so a
        // caller holding the return value may have a dialog that is not on screen.
        if (fragmentManager != null) {
            // Every dialog here is shown with an empty tag, so the tag cannot tell these dialogs
            // apart in the FragmentManager.
            customHint.show(fragmentManager, "");
        }
        return customHint;
    }

    /**
     * 构建单选择提示框
     */
    public void showSingleChoice(Object title, String[] items, int checkedItem, boolean cancelable,
            SimpleDialogFragment.OnButtonClickListener choiceListener) {

        // The cancelable parameter shadows the builder field, so setCancelable has no effect on
        // single-choice dialogs. Items are passed through as given; only the title is resolved.
        FragmentDialogSingleChoice singleChoice = FragmentDialogSingleChoice.newInstance(
            resolveText(title), items, checkedItem, cancelable);
        singleChoice.setChoiceListener(choiceListener);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            singleChoice.show(fragmentManager, "");
        }
    }

    /**
     * 构建单选择提示框
     */
    public void showSingleChoiceWithButtons(Object title, Object positiveButtonTitle, Object negativeButtonTitle,
            String[] items, int checkedItem, boolean cancelable,
            SimpleDialogFragment.OnButtonClickListener positiveListener,
            SimpleDialogFragment.OnButtonClickListener negativeListener,
            SimpleDialogFragment.OnButtonClickListener choiceListener) {

        // Same as showSingleChoice plus two buttons; cancelable again comes from the parameter,
        // not the builder field.
        FragmentDialogSingleChoiceWithBtn singleChoice = FragmentDialogSingleChoiceWithBtn.newInstance(
            resolveText(title), resolveText(positiveButtonTitle), resolveText(negativeButtonTitle),
            items, checkedItem, cancelable);

        singleChoice.setChoiceListener(choiceListener);
        singleChoice.setPositiveListener(positiveListener);
        singleChoice.setNegativeListener(negativeListener);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            singleChoice.show(fragmentManager, "");
        }
    }

    /**
     * 内容可滚动，包含回调
     */
    public void showScrollDialog(Object titleId, Object possessButtonTitleId, Object negaButtonTitleId, String[] items,
            final SimpleDialogFragment.OnButtonClickListener possessListener,
            final SimpleDialogFragment.OnButtonClickListener itemClickListener,
            final SimpleDialogFragment.OnButtonClickListener negaListener) {

        // Always cancelable and discards the returned dialog; call createScrollDialog directly to
        // choose cancelability or keep a reference.
        createScrollDialog(titleId, possessButtonTitleId, negaButtonTitleId, items,
            possessListener, itemClickListener, negaListener, true);
    }

    /**
     * 内容可滚动，包含回调
     */
    public SimpleDialogFragment createScrollDialog(Object titleId, Object possessButtonTitleId, Object negaButtonTitleId,
            String[] items, final SimpleDialogFragment.OnButtonClickListener possessListener,
            final SimpleDialogFragment.OnButtonClickListener itemClickListener,
            final SimpleDialogFragment.OnButtonClickListener negaListener,
            boolean cancelable) {

        // The argument order differs from this method's own: items come before the resolved button
        // titles.
        FragmentDialogContentForScroll contentForScroll = FragmentDialogContentForScroll.newInstance(
            resolveText(titleId), items, resolveText(possessButtonTitleId), resolveText(negaButtonTitleId), cancelable);

        contentForScroll.setItemSelectListener(itemClickListener);
        contentForScroll.setNegativeListener(negaListener);
        contentForScroll.setPositiveListener(possessListener);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            contentForScroll.show(fragmentManager, "");
        }
        return contentForScroll;
    }

    /**
     * 显示订单取消原因对话框
     */
    public void showOrderCancelDialog(Object titleId, Object possessButtonTitleId, Object negaButtonTitleId, String[] items,
            String defaultInputText, final SimpleDialogFragment.OnButtonClickListener possessListener,
            final SimpleDialogFragment.OnButtonClickListener itemClickListener,
            final SimpleDialogFragment.OnButtonClickListener negaListener) {

        // Cancelability is fixed to true. defaultInputText is passed without resolveText, so it
        // must already be a String.
        FragmentDialogOrderCancel contentForScroll = FragmentDialogOrderCancel.newInstance(
            resolveText(titleId), items, defaultInputText, resolveText(possessButtonTitleId), resolveText(negaButtonTitleId), true);

        contentForScroll.setItemClickListener(itemClickListener);
        contentForScroll.setNegativeListener(negaListener);
        contentForScroll.setPositiveListener(possessListener);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            contentForScroll.show(fragmentManager, "");
        }
    }

    /**
     * 内容三个按钮（垂直）
     */
    public void showVerticalThreeButtonDialog(Object title, Object message, Object positiveButtonTitle,
            Object negativeButtonTitle, Object neutralButtonTitle,
            SimpleDialogFragment.OnButtonClickListener listenerP,
            SimpleDialogFragment.OnButtonClickListener listenerN,
            SimpleDialogFragment.OnButtonClickListener listenerN2) {

        // The three resolved titles map to the positive, negative and neutral buttons, whose
        // listeners are set in the same order below.
        FragmentDialogVerticalWithThreeBtn dialog = FragmentDialogVerticalWithThreeBtn.newInstance(
            resolveText(title), resolveText(message), resolveText(positiveButtonTitle),
            resolveText(negativeButtonTitle), resolveText(neutralButtonTitle));

        dialog.setPositiveListener(listenerP);
        dialog.setNegativeListener(listenerN);
        dialog.setNeutralListener(listenerN2);
        dialog.setCancelable(cancelable);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * 显示两个按钮的垂直弹出框，带按钮样式标志
     */
    public SimpleDialogFragment showVerticalDialogWithFlag(Object title, Object message, Object positiveButtonTitle,
            Object negativeButtonTitle, boolean allCaps, SimpleDialogFragment.OnButtonClickListener listenerP,
            SimpleDialogFragment.OnButtonClickListener listenerN) {

        // Reuses the three-button dialog with a null neutral title passed directly rather than
        // through resolveText. The third button therefore gets null instead of an empty string,
        // and no neutral listener is set.
        FragmentDialogVerticalWithThreeBtn dialog = FragmentDialogVerticalWithThreeBtn.newInstance(
            resolveText(title), resolveText(message), resolveText(positiveButtonTitle), resolveText(negativeButtonTitle), null);

        dialog.setPositiveListener(listenerP);
        dialog.setNegativeListener(listenerN);
        dialog.setCancelable(cancelable);
        // allCaps is applied after construction and before show.
        dialog.setAllCaps(allCaps);

        FragmentManager fragmentManager = obtainFragmentManager();
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "");
        }

        return dialog;
    }

    private String resolveText(Object textHolder) {
        String text = "";
        // An Integer is treated as a string resource id only when a context exists. Without one it
        // matches none of the checks, and the text stays empty.
        if (context != null && textHolder instanceof Integer) {
            text = context.getResources().getString((Integer) textHolder);
        } else if (textHolder instanceof String) {
            text = (String) textHolder;
        } else if (textHolder instanceof CharSequence) {
            text = textHolder.toString();
        }
        return text;
    }

    @Nullable
    private FragmentManager obtainFragmentManager() {
        FragmentManager fragmentManager = null;
        // An activity host uses its support fragment manager. A fragment host uses the manager
        // that holds the fragment itself, which can be null when the fragment is not added;
        // nothing is shown then.
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        } else if (fragment != null) {
            fragmentManager = fragment.getFragmentManager();
        }
        return fragmentManager;
    }

}
