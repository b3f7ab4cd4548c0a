/*
 * Static helpers that build styled Snackbars and keep the one last shown in the static field
 * mSnackBar. Each show method climbs the view tree for a parent and returns null when none is
 * found. It converts the message, applies the shared white-on-snack_bar_color style, and sets up
 * the action view directly rather than through setAction. A dismiss callback and the action click
 * set the field back to null. The network helpers fix the message and retry label and differ only
 * in the action view id, so one click listener can tell the cases apart.
 */
package com.selritix.jollychic.ui.widget;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class CustomSnackBar {
    private static Snackbar mSnackBar;

    public static Snackbar showSnack(View parentView, Object msg){
        // A duration of 0 equals Snackbar.LENGTH_LONG, so these shorter overloads show long bars,
        // and an action id of 0 leaves the action view with its own id.
        return showSnack(parentView, msg, 0, 0, null, null);
    }

    public static Snackbar showSnack(View parentView, Object msg, Object actionTitle,
                                     View.OnClickListener actionClickListener){
        return showSnack(parentView, msg, 0, 0, actionTitle, actionClickListener);
    }

    public static Snackbar showSnack(View parentView, Object msg, @IdRes int actionId, Object actionTitle,
                                     View.OnClickListener actionClickListener){
        return showSnack(parentView, msg, 0, actionId, actionTitle, actionClickListener);
    }

    public static Snackbar showSnack(View parentView, Object msg, final int duration,
                                     @IdRes int actionId, Object actionTitle,
                                     final View.OnClickListener actionClickListener){

        ViewGroup suitableParent = findSuitableParent(parentView);
        if(suitableParent == null || suitableParent.getContext() == null){
            return null;
        }

        // The message may be a String or an Integer string id; an int argument autoboxes to
        // Integer. Other types, including non-String CharSequences such as a Spanned, fall through
        // to empty text.
        mSnackBar = Snackbar.make(suitableParent,
                msg instanceof String ? (String)msg : (msg instanceof Integer ? parentView.getResources().getString((Integer)msg) : ""), duration);
        TextView tvActionTitle = (TextView) mSnackBar.getView().findViewById(R.id.snackbar_action);
        // This must follow the assignment above, because setSnackBarStyle reads mSnackBar rather
        // than taking the bar as a parameter.
        setSnackBarStyle(parentView, tvActionTitle);
        if(actionId != 0){
            tvActionTitle.setId(actionId);
        }
        if(actionClickListener != null){
            // The wrapper dismisses the bar and clears the field before running the caller's
            // listener, so that listener already sees mSnackBar as null.
            tvActionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mSnackBar != null) {
                        mSnackBar.dismiss();
                        mSnackBar = null;
                    }
                    actionClickListener.onClick(view);
                }
            });
        }
        // The title is set even when no click listener was given, in which case none is attached
        // to the action here.
        if(actionTitle != null){
            tvActionTitle.setText(actionTitle instanceof String ? (String)actionTitle : (actionTitle instanceof Integer ? parentView.getResources().getString((Integer)actionTitle) : ""));
            ViewUtils.show(new View[]{tvActionTitle});
        }

        // Registered before show, so the field is cleared whether the bar times out or is
        // dismissed.
        setCallBack();
        mSnackBar.show();

        return mSnackBar;
    }

    public static void dismiss(){
        if(mSnackBar != null){
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }


    /**
     * 获取网络连接失败提示
     * @param parentView    继承于view
     * @param actionViewId  提示框上的点击View 可根据该Id 判断点击的是何view
     * @param actionClickListener 事件监听器
     */
    public static void showSnackForNetFailed(View parentView, @IdRes int actionViewId, @Nullable View.OnClickListener actionClickListener){
        showSnack(parentView
                , R.string.loading_failed_default_txt, actionViewId, R.string.retry, actionClickListener);
    }

    public static void showSnackForNetFailed(View parentView, int duration, @IdRes int actionViewId, @Nullable View.OnClickListener actionClickListener){
        showSnack(parentView
                , R.string.loading_failed_default_txt, duration, actionViewId, R.string.retry, actionClickListener);
    }

    public static void showSnackForLoadMoreFailed(View parentView, @Nullable View.OnClickListener actionClickListener){
        showSnackForNetFailed(parentView, R.id.action_load, actionClickListener);
    }

    public static void showSnackForRefreshFailed(View parentView, @Nullable View.OnClickListener actionClickListener){
        showSnackForNetFailed(parentView, R.id.action_refresh, actionClickListener);
    }

    public static void showSnackForFirstVisitNetFailed(View parentView, @Nullable View.OnClickListener actionClickListener){
        showSnackForNetFailed(parentView, R.id.action_request, actionClickListener);
    }

    public static void showSnackForFirstVisitNetFailed(View parentView, @Nullable View.OnClickListener actionClickListener,int duration){
        showSnackForNetFailed(parentView, duration, R.id.action_request, actionClickListener);
    }

    /**
     * 获取无网络连接系统提示
     * @param parentView    继承于view
     * @param actionClickListener 事件监听器
     */
    public static void showSnackForNoNetConnection(View parentView, @Nullable View.OnClickListener actionClickListener){
        showSnack(parentView, R.string.no_net_connection, R.id.action_no_net_connection
                , R.string.retry, actionClickListener);
    }

    public static Snackbar showSnackClearView(View parentView, Object msg, @Nullable View.OnClickListener actionClickListener){
        ViewGroup suitableParent = findSuitableParent(parentView);
        if(suitableParent == null || suitableParent.getContext() == null){
            return null;
        }

        mSnackBar = Snackbar.make(suitableParent,
                msg instanceof String ? (String)msg : (msg instanceof Integer ? parentView.getResources().getString((Integer)msg) : "")
                , Snackbar.LENGTH_LONG);
        // The clear-view bar is always LENGTH_LONG and at least 136 dp tall.
        mSnackBar.getView().setMinimumHeight(DensityUtils.dpToPxRounded(parentView.getContext(), 136f));

        TextView tvActionTitle = (TextView) mSnackBar.getView().findViewById(R.id.snackbar_action);
        setSnackBarStyle(parentView, tvActionTitle);
        tvActionTitle.setBackgroundResource(R.drawable.ic_login_snackbar);
        // The action becomes a 20 by 20 dp icon drawn by its background, with no text. The code
        // assumes its container takes LinearLayout params.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(parentView.getContext(), 20f),DensityUtils.dpToPx(parentView.getContext(), 20f));
        titleParams.gravity = Gravity.CENTER;
        tvActionTitle.setLayoutParams(titleParams);
        ViewUtils.show(new View[]{tvActionTitle});
        tvActionTitle.setId(R.id.action_clear);
        // The listener is attached as given, so unlike showSnack the bar stays up after a tap
        // unless the listener dismisses it. A null listener leaves the icon with no click handler.
        tvActionTitle.setOnClickListener(actionClickListener);

        setCallBack();
        mSnackBar.show();
        return mSnackBar;
    }

    @Nullable
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // A parent that is not a View, such as the view root at the top, ends the walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        return fallback;
    }

    private static void setSnackBarStyle(View parentView, TextView tvActionTitle){
        // setAllCaps(false) below keeps the action label in the case it was given.
        BusinessLanguage.setLayoutDirection4Language(mSnackBar.getView());
        mSnackBar.getView().setBackgroundResource(R.color.snack_bar_color);
        tvActionTitle.setTextColor(parentView.getResources().getColor(R.color.white));
        tvActionTitle.setAllCaps(false);
        TextView txtSnackText = (TextView) mSnackBar.getView().findViewById(R.id.snackbar_text);
        txtSnackText.setTextColor(parentView.getResources().getColor(R.color.white));
    }

    private static void setCallBack(){
        if(mSnackBar != null) {
            mSnackBar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    mSnackBar = null;
                }
            });
        }
    }


}
