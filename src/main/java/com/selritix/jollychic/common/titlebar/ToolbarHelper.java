/*
 * Static helpers for a title-bar layout holding a Toolbar (tb_title_container), a centre title and
 * a left area. Callers pass the layout's root view; each helper finds the child it needs and sets
 * text, listeners, visibility, background or elevation. The menu helpers inflate the toolbar menu
 * and drop rapid repeat taps through FastClickEventVManager. They also keep the shopping-bag
 * item's number badge in step with the stored bag count, which is read again each time the bag
 * item is fetched. Several methods need the expected ids to exist in vParent's layout.
 */
package com.selritix.jollychic.common.titlebar;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.tool.ToolViewExt;

public class ToolbarHelper {

    /**
     * 设置中间文本
     * @param type 1：设置背景资源，2：设置文本
     */
    public static TextView setupCenterTitle(View vParent, byte type, Object data, View.OnClickListener l){
        // Uses the fixed centre-title id; with type 1, data must be an Integer resource id, or the
        // int cast throws.
        return bindTextView(R.id.tvTitleCenter, vParent, type, data, l);
    }

    public static View findView(View vParent, int resId){
        // A null parent gives null, but callers such as setLeftClickListener use the result
        // directly, so the view must exist there.
        return vParent != null ? vParent.findViewById(resId) : null;
    }

    /** 初始化toolbar 菜单 */
    public static void inflateToolbarMenu(View vParent, int menuResId, Toolbar.OnMenuItemClickListener l){
        // The parent must contain the Toolbar id, or this call fails.
        Toolbar toolbar = (Toolbar) vParent.findViewById(R.id.tb_title_container);
        toolbar.inflateMenu(menuResId);
        // The wrapper returns false whatever the listener returns, so the toolbar treats the click
        // as not consumed, skipped taps included.
        toolbar.setOnMenuItemClickListener(item -> {
            // Taps that the manager flags as fast, keyed on the parent's class and the item id,
            // never reach l.
            if (!FastClickEventVManager.getInstance().isFastClick(vParent.getClass(), item.getItemId())) {
                if (l != null) {
                    l.onMenuItemClick(item);
                }
            }
            return false;
        });

        // Runs after inflation so that the bag item exists if the menu defines it.
        bindBagClick(vParent, l);
    }

    private static void bindBagClick(View vParent, Toolbar.OnMenuItemClickListener l) {
        MenuItem menuItemBag = findMenuItem(vParent, R.id.menu_shopping_bag);
        if (menuItemBag != null) {
            // This also refreshes the badge; it returns the item's action view, or null when there
            // is none, in which case no click is wired.
            View vBagMenuItem = updateBagBadge(menuItemBag);
            if (vBagMenuItem != null) {//点击小圆点 和 bag图片 都能弹出 购物车
                // An item with an action view gets its clicks through that view, so they are
                // forwarded here to l with the bag item.
                vBagMenuItem.setOnClickListener(v -> {
                    // Keyed on the action view's class and id, separate from the key used for menu
                    // taps.
                    if (!FastClickEventVManager.getInstance().isFastClick(vBagMenuItem.getClass(), vBagMenuItem.getId())) {
                        if (l != null) {
                            l.onMenuItemClick(menuItemBag);
                        }
                    }
                });
            }
        }
    }

    @Nullable
    public static MenuItem getBagMenuItem(View vParent){
        MenuItem menuItem = findMenuItem(vParent, R.id.menu_shopping_bag);
        if (menuItem != null) {
            // The badge is refreshed on every fetch, so calling this after the bag count changes
            // updates the icon.
            updateBagBadge(menuItem);
        }
        return menuItem;
    }

    /** 根据id 设置菜单项的可见性 */
    public static void setMenuItemVisible(View vParent, int menuItemId, boolean isVisible){
        MenuItem menuItem = findMenuItem(vParent, menuItemId);
        if (menuItem != null) {
            menuItem.setVisible(isVisible);
        }
    }

    @Nullable
    public static MenuItem findMenuItem(View vParent, int menuItemId){
        MenuItem menuItem = null;
        if (vParent != null) {
            // The parent must contain the Toolbar; a menu item id that is not found gives null.
            menuItem = ((Toolbar) vParent.findViewById(R.id.tb_title_container))
                    .getMenu().findItem(menuItemId);
        }
        return menuItem;
    }

    public static void setLeftClickListener(View vParent, View.OnClickListener l){
        if (l != null) {
            // The result is used without a check, so rlTitleLeft must exist; a null listener
            // leaves any current listener in place.
            findView(vParent, R.id.rlTitleLeft).setOnClickListener(l);
        }
    }

    public static void setLeftBackground(View vParent, int res, View.OnClickListener l){
        View vLeftTv = findView(vParent, R.id.tvTitleLeft);
        // The background is always set; only the listener is optional.
        vLeftTv.setBackgroundResource(res);

        if (l != null) {
            findView(vParent, R.id.rlTitleLeft).setOnClickListener(l);
        }
    }

    public static void setViewVisibility(View vParent, int viewId, int visibility){
        View v = findView(vParent, viewId);
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    public static void setElevation(View vParent, float elevation){
        // Whatever findViewById returns, null included, is passed through unchanged.
        ToolViewExt.setViewElevation((Toolbar) vParent.findViewById(R.id.tb_title_container), elevation);
    }

    public static void setBackground(View vParent, Drawable background){
        Toolbar toolbar = (Toolbar) vParent.findViewById(R.id.tb_title_container);
        // A null background is ignored rather than clearing the current one.
        if (toolbar != null && background != null) {
            toolbar.setBackground(background);
        }
    }

    public static Drawable getBackground(View vParent){
        Toolbar toolbar = (Toolbar) vParent.findViewById(R.id.tb_title_container);
        return toolbar != null ? toolbar.getBackground() : null;
    }

    //==============================================================================================
    // Other names the pages use for the calls above.

    /** Same as {@link #setLeftClickListener(View, View.OnClickListener)}. */
    public static void initTitleBar(View vParent, View.OnClickListener l) {
        setLeftClickListener(vParent, l);
    }

    /** Same as {@link #setLeftClickListener(View, View.OnClickListener)}. */
    public static void setupNavigation(View vParent, View.OnClickListener l) {
        setLeftClickListener(vParent, l);
    }

    /** Same as {@link #setupCenterTitle(View, byte, Object, View.OnClickListener)}. */
    public static TextView showTitleBar(View vParent, byte type, Object data, View.OnClickListener l) {
        return setupCenterTitle(vParent, type, data, l);
    }

    private static TextView bindTextView(int viewId, View vParent, byte type, Object data, View.OnClickListener l) {
        // A missing view makes the method return null with no other effect.
        TextView tvTitleCenter = (TextView) vParent.findViewById(viewId);
        if (tvTitleCenter != null) {
            // Type 1: text size 14 and data used as background resource, text untouched. Type 2:
            // an Integer is a string resource id, a String is set directly, and any other data
            // leaves the text as is. Other types change only the listener and visibility.
            if (type == 1) {
                tvTitleCenter.setTextSize(14);
                tvTitleCenter.setBackgroundResource((int) data);
            } else if (type == 2){
                if (data instanceof Integer) {
                    tvTitleCenter.setText((int) data);
                } else if (data instanceof String) {
                    tvTitleCenter.setText((String) data);
                }
            }

            if (l != null) {
                tvTitleCenter.setOnClickListener(l);
            }
            // Made visible for every type, even when data was not applied.
            tvTitleCenter.setVisibility(View.VISIBLE);
        }
        return tvTitleCenter;
    }

    /** 更新购物车图标上的徽章 */
    private static View updateBagBadge(@NonNull MenuItem item) {
        // Read from preferences on every call, so each refresh reflects the latest stored count.
        int bagNum = UserPreferences.getInstance().getKeySbCount();
        View vBagMenuItem = item.getActionView();
        if (vBagMenuItem == null) {
            return null;
        }

        TextView ivMenuBagRed = (TextView) vBagMenuItem.findViewById(R.id.iv_menu_bag_num);
        // Shown for counts above zero, set to GONE at zero or below.
        ViewUtils.setVisibility(bagNum > 0 ? View.VISIBLE : View.GONE, ivMenuBagRed);

        if (bagNum > 0 && ivMenuBagRed != null) {
            // Example: count 5 makes applyBadgeNumber return false, so "5" is shown on bg_bag_num;
            // count 150 gets the long-number background and empty text instead.
            if (!applyBadgeNumber(ivMenuBagRed, bagNum)) {
                ViewUtils.setText(ivMenuBagRed, String.valueOf(bagNum));
                ivMenuBagRed.setBackgroundResource(R.drawable.bg_bag_num);
            }
        }
        return vBagMenuItem;
    }

    private static boolean applyBadgeNumber(@NonNull TextView tvBadgeMenuRed, int bagNum) {
        // Counts of 99 or less use the numeric badge; above 99 the text is cleared and the long
        // background is shown.
        if (bagNum <= 99) {
            return false;
        }
        tvBadgeMenuRed.setBackgroundResource(R.drawable.bg_bag_long_num);
        ViewUtils.setText(tvBadgeMenuRed, "");
        return true;
    }
}
