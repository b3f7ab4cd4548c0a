/*
 * Switches toolbar, header and search-bar visuals between the festival look and the normal look.
 * Every choice reads FestivalThemeManager's single instance, so the result depends on which style
 * that instance resolved when it loaded. ToolbarHelper supplies the lookups of title views and
 * menu items inside a header. Missing views or menu items are skipped rather than treated as
 * errors.
 */
package com.selritix.jollychic.ui.other.style;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewHelper;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

/**
 * <b>功能描述：</b>标题栏样式改变类<br />
 * <p>
 */

public class ToolbarThemer {

    /**
     * Sets the title-bar drawable first, then the menu icons, then the center title color and the
     * back arrow. White is used on the festival bar and dark colors on the normal one.
     */
    public void applyTheme(Context context, View header) {
        ToolbarHelper.setBackground(header, FestivalThemeManager.getInstance().getTitleBarDrawable(context));
        applyMenuTheme(header);
        TextView title = (TextView) ToolbarHelper.findView(header, R.id.tvTitleCenter);
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(context, FestivalThemeManager.getInstance().isFestivalActive() ? R.color.white : R.color.grey_font3));
        }
        TextView back = (TextView) ToolbarHelper.findView(header, R.id.tvTitleLeft);
        if (back != null) {
            back.setBackgroundResource(FestivalThemeManager.getInstance().isFestivalActive() ? R.drawable.iv_mv_back_white : R.drawable.iv_mv_back_black);
        }
    }

    /**
     * Unlike the other items, the cart item draws its icon on a view inside its action view. That
     * action view must exist and contain iv_menu_bag once the item is found.
     */
    private void applyMenuTheme(View header) {
        MenuItem cartItem = ToolbarHelper.findMenuItem(header, R.id.menu_shopping_bag);
        if (cartItem != null) {
            View actionView = cartItem.getActionView();
            View bagView = actionView.findViewById(R.id.iv_menu_bag);
            bagView.setBackgroundResource(FestivalThemeManager.getInstance().isFestivalActive() ? R.drawable.iv_mv_cart_white : R.drawable.iv_mv_cart_black);
        }
        // Each call passes the festival icon first and the normal icon second. An item missing
        // from this header's menu is skipped inside setMenuIcon.
        setMenuIcon(header, R.id.menu_reminder, R.drawable.ic_flashsale_reminder_white, R.drawable.ic_flashsale_reminder);
        setMenuIcon(header, R.id.menu_share, R.drawable.ic_menu_share, R.drawable.ic_menu_share_black);
        setMenuIcon(header, R.id.menu_edit, R.drawable.ic_cart_edit_white, R.drawable.ic_cart_edit);
        setMenuIcon(header, R.id.menu_delete, R.drawable.ic_white_delete, R.drawable.ic_black_delete);
        setMenuIcon(header, R.id.menu_wish, R.drawable.ic_white_like, R.drawable.ic_black_like);
        setMenuIcon(header, R.id.menu_search, R.drawable.iv_menu_search_icon_white, R.drawable.iv_menu_search_icon_black);
        setMenuIcon(header, R.id.menu_setting, R.drawable.iv_my_account_title_set_white, R.drawable.iv_my_account_title_set_black);
        setMenuIcon(header, R.id.menu_help, R.drawable.bg_help_md, R.drawable.ic_help_black);
    }

    /**
     * The header background comes from the theme's white-background drawable. The back image uses
     * white under the festival style and black otherwise.
     */
    public void applyHeaderTheme(ConstraintLayout view, ImageView ivNovaLeft) {
        view.setBackgroundResource(FestivalThemeManager.getInstance().getWhiteBackgroundId());

        ivNovaLeft.setImageResource(FestivalThemeManager.getInstance().isFestivalActive() ? R.drawable.iv_mv_back_white : R.drawable.iv_mv_back_black);
    }

    /**
     * Under the festival style the parent gets the theme's white-background drawable. Otherwise it
     * gets a plain white color.
     */
    public void applySearchTheme(View parent, RelativeLayout searchContainer, View clearSearch, EditText searchContent) {
        if (FestivalThemeManager.getInstance().isFestivalActive()) {
            parent.setBackgroundResource(FestivalThemeManager.getInstance().getWhiteBackgroundId());
        } else {
            parent.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        }

        // The search container always takes the theme's search background, in both styles.
        searchContainer.setBackgroundResource(FestivalThemeManager.getInstance().getSearchBackgroundId());

        new CheckoutViewHelper().setTextColorByTheme(clearSearch);

        // Only the festival style shifts the text by 24dp on its leading side. That is the right
        // margin for RTL languages and the left margin otherwise. The layout params must be
        // FrameLayout params for the cast to hold.
        if (FestivalThemeManager.getInstance().isFestivalActive()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchContent.getLayoutParams();
            if (BusinessLanguage.isLanguageNeedRTL()) {
                layoutParams.rightMargin = DensityUtils.dipToPx(searchContent.getContext(), 24);
            } else {
                layoutParams.leftMargin = DensityUtils.dipToPx(searchContent.getContext(), 24);
            }
            searchContent.setLayoutParams(layoutParams);
        }
    }


    /**
     * Picks the icon for one menu item from the current festival flag. The item is found through
     * ToolbarHelper, and nothing happens if the item is absent.
     */
    private void setMenuIcon(View root, @IdRes int itemId, @DrawableRes int activeIconId, @DrawableRes int inactiveIconId) {
        MenuItem menuItem = ToolbarHelper.findMenuItem(root, itemId);
        if (menuItem != null) {
            menuItem.setIcon(!FestivalThemeManager.getInstance().isFestivalActive() ? inactiveIconId : activeIconId);
        }
    }

}
