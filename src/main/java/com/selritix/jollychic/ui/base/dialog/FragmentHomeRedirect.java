/*
 * Moves the main activity back toward the home screen after data has been marked dirty. When the
 * given fragment is the current one, it clears the flag and waits 700 ms. It then dismisses all
 * dialogs and either pops that fragment back with code 2001 or switches a HomeContainerFragment to
 * its home tab. isRequestCodeAllowed separately rejects a fixed set of request codes.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolActivity;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.profile.FragmentMyAccount;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.sale.boutique.FragmentBoutique;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.homecategory.FragmentHomeCategories;

/**
 * Description：Fragment首页跳转帮助类
 */
class FragmentHomeRedirect {

    /**
     * 数据被标记为需刷新且当前Fragment即为目标Fragment时，延时关闭弹窗并回退或切换到首页Tab。
     */
    public static void navigateHomeIfNeeded(
            @NonNull final MainFragmentActivity activity,
            @Nullable BaseFragment currFragment,
            @NonNull final BaseFragment fragment) {
        // Identity comparison: a null currFragment or a different instance means nothing is done.
        boolean processRequired = UserPreferences.getInstance().isDataDirty() && currFragment == fragment;
        if (!processRequired) {
            return;
        }
        // The flag is cleared at once, so a second call during the delay finds it false and
        // returns.
        UserPreferences.getInstance().setDataDirty(false);

        MainThreadHandler.getInstance().runDelayed(() -> {
            // The task runs later on the main thread, by which time the activity may be finishing.
            if (ToolActivity.isActivityFinishing(activity)) {
                return;
            }
            DialogManager.getInstance().dismissAllDialogs();
            if (activity.getFragmentStack() == null) {
                return;
            }

            int count = activity.getFragmentStack().getCount();
            // With fragments on the stack, the active fragment is popped with code 2001 and no
            // data. With an empty stack, an active HomeContainerFragment switches tabs. Otherwise
            // the case is reported; currFragment is non-null there because it equals fragment.
            if (count > 0 && fragment.isActive()) {
                fragment.popBackForResult((short) 2001, null);
            } else if (canSwitchToHome(count, fragment)) {
                switchToHomeTab((HomeContainerFragment) fragment);
            } else {
                ToolException.throwIllegalAccessError("goToPreviewView()",
                        "未考虑这种情况，currFragment：" + currFragment.getClass().getSimpleName()
                                + ", fragment:" + fragment.getClass().getSimpleName() + ", count:" + count);
            }
        }, 700L);
    }

    /**
     * 详见：{@link #navigateHomeIfNeeded(MainFragmentActivity, BaseFragment, BaseFragment)}
     */
    private static boolean canSwitchToHome(int count, @NonNull BaseFragment fragment) {
        return count == 0 && fragment instanceof HomeContainerFragment && fragment.isActive();
    }

    /**
     * 详见：{@link #navigateHomeIfNeeded(MainFragmentActivity, BaseFragment, BaseFragment)}
     */
    private static void switchToHomeTab(@NonNull HomeContainerFragment fragment) {
        // Nothing changes when the current tab is already FragmentHome; otherwise tab index 1 is
        // selected with the four other tab classes passed along.
        if (!(fragment.getCurrentFragment() instanceof FragmentHome)) {
            fragment.changeFragmentToHomeContainerTab(1,
                    FragmentHomeCategories.class, FragmentBoutique.class,
                    FragmentShoppingBag.class, FragmentMyAccount.class);
        }
    }

    /**
     * Returns false for exactly the nine listed codes and true for all others; for example, 46
     * gives false and 47 gives true.
     */
    public static boolean isRequestCodeAllowed(int requestCode) {
        return 46 != requestCode
                && 23 != requestCode
                && 60 != requestCode
                && 59 != requestCode
                && 33 != requestCode
                && 100 != requestCode
                && 38 != requestCode
                && 54 != requestCode
                && 22 != requestCode;
    }
}
