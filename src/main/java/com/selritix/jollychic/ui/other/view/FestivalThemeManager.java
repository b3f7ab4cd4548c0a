/*
 * Decides whether a scheduled festival style is in effect and serves the resource ids that style
 * defines. On first use the singleton reads the serialized style schedule from AppConfigPrefs and
 * picks the first entry whose time window contains now. It maps that style id to a style resource
 * and copies the style's attributes into a ThemeResources holder, using built-in defaults for
 * unset attributes. All getters and apply methods then read that holder and the festivalActive
 * flag. Only another call to loadTheme refreshes them.
 */
package com.selritix.jollychic.ui.other.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.other.AppStyleBean;
import com.selritix.jollychic.ui.other.func.model.AppStyleModel;
import com.selritix.jollychic.ui.other.func.model.mapper.AppStyleMapper;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationItem;

import java.util.List;

/**
 * 活动主题管理类
 * <p>
 */

public class FestivalThemeManager {

    /**
     * Created lazily by getInstance. The constructor runs loadTheme, so the schedule is read at
     * first access, not at app start.
     */
    private static FestivalThemeManager instance;

    private ThemeResources themeResources;

    /**
     * Written only by resolveFestivalStyle. It stays false until loadTheme has run, which the
     * constructor guarantees.
     */
    private boolean festivalActive;

    /**
     * Synchronized so that concurrent first calls build just one instance and load the theme once.
     */
    public static synchronized FestivalThemeManager getInstance() {
        if (instance == null) {
            instance = new FestivalThemeManager();
        }
        return instance;
    }

    private FestivalThemeManager() {
        loadTheme();
    }

    /**
     * Parses the stored JSON into beans and maps them to models. It returns the style id of the
     * first model whose window holds the current time, or 0 when none does. A parse or mapping
     * error is handed to ToolException, and the method returns 0 if that call returns.
     */
    private int getAppStyleId() {
        String serializeValue = AppConfigPrefs.getInstance().getAppStyles();
        try {
            List<AppStyleBean> appStyleBeans = JSONObject.parseArray(serializeValue, AppStyleBean.class);
            List<AppStyleModel> appStyleModels = new AppStyleMapper().transform(appStyleBeans);
            for (AppStyleModel appStyleModel : appStyleModels) {
                // Now is taken in seconds, so start and end times must be stored in seconds. Both
                // bounds are exclusive. A window from 1000 to 2000 matches at 1500 but not at
                // exactly 1000 or 2000.
                long currTime = System.currentTimeMillis() / 1000;
                if (appStyleModel.getStartTime() < currTime && currTime < appStyleModel.getEndTime()) {
                    return appStyleModel.getStyleId();
                }
            }
        } catch (Exception e) {
            ToolException.throwIllegalStateExceptionError(FestivalThemeManager.class.getSimpleName(), "appStyle解析失败");
        }
        return 0;
    }

    /**
     * Only style id 102 selects festival_special. Every other id, including the 0 fallback,
     * selects festival_normal.
     */
    private int resolveFestivalStyle() {
        int styleResId;
        int appStyleId = getAppStyleId();
        switch (appStyleId) {
            case 102: // 特殊活动样式id
                styleResId = R.style.festival_special;
                break;
            default:
                styleResId = R.style.festival_normal;
        }
        // Sets the flag as a side effect, so isFestivalActive reflects the most recent loadTheme
        // call.
        festivalActive = styleResId == R.style.festival_special;
        return styleResId;
    }

    public boolean isFestivalActive() {
        return festivalActive;
    }

    /**
     * Builds a new ThemeResources and replaces the shared one. A caller that kept an earlier
     * holder keeps the old values.
     */
    public ThemeResources loadTheme() {
        //加载样式资源文件
        themeResources = new ThemeResources();
        // Has one row per bottom tab, in the order setupBottomNavigation adds them: home,
        // category, middle, bag, account. Column 0 holds the pressed icon and column 1 the normal
        // icon.
        int[][] navIconIds = new int[5][2];
        int[] navColorIds = new int[2];
        // Reads the Festival attribute set from the chosen style resource. Each getResourceId
        // below falls back to the given default when the style leaves that attribute unset.
        TypedArray styleAttributes = ToolApp.getAppContext().getTheme().obtainStyledAttributes(resolveFestivalStyle(), R.styleable.Festival);

        // 下标为 R.styleable.Festival 中的属性位置
        navIconIds[0][0] = styleAttributes.getResourceId(11, R.drawable.ic_home_nav_bar_categories_pressed);
        navIconIds[0][1] = styleAttributes.getResourceId(12, R.drawable.ic_home_nav_bar_home_normal);
        navIconIds[1][0] = styleAttributes.getResourceId(9, R.drawable.ic_home_nav_bar_categories_pressed);
        navIconIds[1][1] = styleAttributes.getResourceId(10, R.drawable.ic_home_nav_bar_categories_normal);
        navIconIds[2][0] = styleAttributes.getResourceId(7, R.drawable.ic_home_nav_bar_boutique_pressed);
        navIconIds[2][1] = styleAttributes.getResourceId(8, R.drawable.ic_home_nav_bar_boutique_normal);
        navIconIds[3][0] = styleAttributes.getResourceId(5, R.drawable.ic_home_nav_bar_bag_pressed);
        navIconIds[3][1] = styleAttributes.getResourceId(6, R.drawable.ic_home_nav_bar_bag_normal);
        navIconIds[4][0] = styleAttributes.getResourceId(3, R.drawable.ic_home_nav_bar_account_pressed);
        navIconIds[4][1] = styleAttributes.getResourceId(4, R.drawable.ic_home_nav_bar_account_normal);

        themeResources.setNavIconIds(navIconIds);

        // Index 0 is the active tab color and index 1 the inactive one. setupBottomNavigation
        // reads them in that order.
        navColorIds[0] = styleAttributes.getResourceId(2, R.color.black);
        navColorIds[1] = styleAttributes.getResourceId(13, R.color.grey_font1);

        themeResources.setNavColorIds(navColorIds);

        themeResources.setWhiteBackground(styleAttributes.getResourceId(17, R.drawable.bg_white_drawable_default));
        themeResources.setSearchBackground(styleAttributes.getResourceId(18, R.drawable.bg_home_search_container_black));
        themeResources.setMessageIcon(styleAttributes.getResourceId(19, R.drawable.ic_title_message_black));

        themeResources.setAccountTopBackground(styleAttributes.getResourceId(0, R.drawable.bg_my_account_top));

        themeResources.setCheckoutBackgroundColor(styleAttributes.getResourceId(1, R.color.red_checkout_bg1));

        themeResources.setPrimaryTextColor(styleAttributes.getResourceId(25, R.color.grey_font3));

        themeResources.setRedRectBackground(styleAttributes.getResourceId(21, R.drawable.bg_red_rect_corners2));

        themeResources.setSecondaryTextColor(styleAttributes.getResourceId(14, R.color.grey_font3));

        themeResources.setHighlightColor(styleAttributes.getResourceId(15, R.color.white));

        themeResources.setTertiaryTextColor(styleAttributes.getResourceId(20, R.color.grey_font3));

        themeResources.setSeparatorColor(styleAttributes.getResourceId(24, R.color.grey_separator));

        themeResources.setActiveGoldColor(styleAttributes.getResourceId(23, R.color.gold_c3ab80));

        themeResources.setSecondaryGoldColor(styleAttributes.getResourceId(22, R.color.gold_c3ab80));

        // Read as a plain integer, not a resource id. It defaults to 4 when the style does not set
        // it.
        themeResources.setNavItemCount(styleAttributes.getInteger(27, 4));

        themeResources.setBackIcon(styleAttributes.getResourceId(16, R.drawable.ic_back_black_md));

        themeResources.setTitleBarBackground(styleAttributes.getResourceId(26, R.color.bg_title_bar_for_mv));

        // Recycled only after every read. Reading from the TypedArray after this point is not
        // allowed.
        styleAttributes.recycle();
        return themeResources;
    }

    /**
     * Adds five items in fixed order, each with its pressed and normal icons and shared active and
     * inactive colors. Only the bag item shows a count badge. initialise() is called last, after
     * all items are added.
     */
    public void setupBottomNavigation(BottomNavigationBar bottomNavigationBar, Resources resources) {

        int activeColor = themeResources.getNavColorIds()[0];
        int inactiveColor = themeResources.getNavColorIds()[1];

        BottomNavigationItem homeItem = new BottomNavigationItem(themeResources.getNavIconIds()[0][0], resources.getString(R.string.home));
        homeItem.setInactiveIconResource(themeResources.getNavIconIds()[0][1]);
        homeItem.setActiveColorResource(activeColor).setInActiveColorResource(inactiveColor);

        BottomNavigationItem categoryItem = new BottomNavigationItem(themeResources.getNavIconIds()[1][0], resources.getString(R.string.category));
        categoryItem.setInactiveIconResource(themeResources.getNavIconIds()[1][1]);
        categoryItem.setActiveColorResource(activeColor).setInActiveColorResource(inactiveColor);

        BottomNavigationItem middleItem = new BottomNavigationItem(themeResources.getNavIconIds()[2][0],
                resources.getString(R.string.bottom_nav_bar_middle_name));
        middleItem.setInactiveIconResource(themeResources.getNavIconIds()[2][1]);
        middleItem.setActiveColorResource(activeColor).setInActiveColorResource(inactiveColor);

        BottomNavigationItem bagItem = new BottomNavigationItem(themeResources.getNavIconIds()[3][0], resources.getString(R.string.cart));
        bagItem.setInactiveIconResource(themeResources.getNavIconIds()[3][1]);
        bagItem.setActiveColorResource(activeColor).setInActiveColorResource(inactiveColor);
        bagItem.setIsShowNumView(true);

        BottomNavigationItem accountItem = new BottomNavigationItem(themeResources.getNavIconIds()[4][0], resources.getString(R.string.account));
        accountItem.setInactiveIconResource(themeResources.getNavIconIds()[4][1]);
        accountItem.setActiveColorResource(activeColor).setInActiveColorResource(inactiveColor);

        bottomNavigationBar
                .addItem(homeItem)
                .addItem(categoryItem)
                .addItem(middleItem)
                .addItem(bagItem)
                .addItem(accountItem)
                .initialise();
    }

    /**
     * The top view always gets the theme's account-top background. A non-null RelativeLayout is
     * set to white in both styles.
     */
    public void applyLayoutBackground(Context context, View v, RelativeLayout relativeLayout) {
        v.setBackgroundResource(themeResources.getAccountTopBackground());

        if (relativeLayout != null) {
            if (isFestivalActive()) {
                // 两种主题下背景相同
            }
            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.color.white));
        }
    }

    /**
     * The checkout value is a color resource. ContextCompat.getDrawable turns it into a drawable
     * of that color.
     */
    public void applyViewBackground(Context context, View view) {
        int bgResId = themeResources.getCheckoutBackgroundColor();
        view.setBackground(ContextCompat.getDrawable(context, bgResId));
    }

    @DrawableRes
    public int getWhiteBackgroundId() {
        return themeResources.getWhiteBackground();
    }

    /**
     * Returns a drawable built from the primary-text-color resource. The drawable argument plays
     * no part in the result.
     */
    public Drawable resolveDrawable(Context context, Drawable drawable) {
        int textColor = themeResources.getPrimaryTextColor();
        return ContextCompat.getDrawable(context, textColor);
    }

    public void applyTextViewBackground(Context context, TextView textView) {
        int bgResId = themeResources.getRedRectBackground();
        textView.setBackground(ContextCompat.getDrawable(context, bgResId));
    }

    public void applyViewBackgroundAlt(Context context, View view) {
        int bgResId = themeResources.getHighlightColor();
        view.setBackground(ContextCompat.getDrawable(context, bgResId));
    }

    public void applyViewBackgroundDefault(View view) {
        int bgResId = themeResources.getTertiaryTextColor();
        view.setBackground(ContextCompat.getDrawable(view.getContext(), bgResId));
    }

    @DrawableRes
    public int getMessageIconId() {
        return themeResources.getMessageIcon();
    }

    @DrawableRes
    public int getSearchBackgroundId() {
        return themeResources.getSearchBackground();
    }

    /**
     * setTabTextColors takes the unselected color first and the selected color second. So the
     * separator color goes to unselected tabs and the active gold to the selected tab, and the
     * secondary gold colors the indicator.
     */
    public void applyTabLayoutTheme(TabLayout tabLayout, Context context) {
        int bgResId = themeResources.getSecondaryTextColor();
        tabLayout.setBackground(ContextCompat.getDrawable(context, bgResId));

        int activeColor = themeResources.getSeparatorColor();
        int inActiveColor = themeResources.getActiveGoldColor();
        tabLayout.setTabTextColors(ContextCompat.getColor(context, activeColor), ContextCompat.getColor(context, inActiveColor));

        int indicatorColor = themeResources.getSecondaryGoldColor();
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, indicatorColor));
    }

    public Drawable getPrimaryDrawable(Context context) {
        return ContextCompat.getDrawable(context, themeResources.getPrimaryTextColor());
    }

    /**
     * Title bar elevation in pixels: the coloured festival bar stands out on its own, the white
     * normal bar gets a 4dp shadow.
     */
    public int getToolbarElevation() {
        // Converts 4dp to pixels with the app's density. For example, a density of 2.75 gives 11
        // pixels, while the festival style returns 0.
        return festivalActive ? 0
                : Math.round(4 * ToolApp.getAppContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a drawable from the title-bar resource, which defaults to a color. ToolbarThemer
     * applies it as the header background.
     */
    public Drawable getTitleBarDrawable(Context context) {
        return ContextCompat.getDrawable(context, themeResources.getTitleBarBackground());
    }

    @DrawableRes
    public int getTertiaryTextColorId() {
        return themeResources.getTertiaryTextColor();
    }

    /**
     * Returns the count read by getInteger in loadTheme, which is 4 when the style leaves it
     * unset.
     */
    @IntegerRes
    public int getNavItemCountRes() {
        return themeResources.getNavItemCount();
    }
}
