/*
 * Holds the resource ids of one resolved theme. FestivalThemeManager.loadTheme fills it once per
 * load and then only reads it. The accessors are package-private, so only code in this package can
 * set or read the values. Setters store what they are given with no checks.
 */
package com.selritix.jollychic.ui.other.view;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;

/**
 * Every int field stays 0 until its setter runs. loadTheme sets each field listed here, so readers
 * never see 0 after a load.
 */
public class ThemeResources {

    /**
     * The values are raw resource ids, and the annotations are lint hints only. Callers turn them
     * into drawables with ContextCompat.getDrawable or into colors with getColor, as each field
     * needs.
     */
    @DrawableRes private int whiteBackground;
    @DrawableRes private int primaryTextColor;
    @DrawableRes private int searchBackground;
    @DrawableRes private int messageIcon;
    @DrawableRes private int tertiaryTextColor;
    @DrawableRes private int backIcon;
    @DrawableRes private int accountTopBackground;
    @DrawableRes private int redRectBackground;
    @DrawableRes private int highlightColor;
    @DrawableRes private int secondaryTextColor;
    /**
     * Filled from a color resource. FestivalThemeManager applies it as a background through
     * getDrawable, which gives a color drawable.
     */
    @ColorRes private int checkoutBackgroundColor;
    @ColorRes private int separatorColor;
    @ColorRes private int activeGoldColor;
    @ColorRes private int secondaryGoldColor;
    /**
     * Shaped [5][2], with rows in bottom-tab order and column 0 pressed, column 1 normal. The
     * array is stored by reference, so later writes to it show through here.
     */
    @DrawableRes private int[][] navIconIds;
    /**
     * Holds two entries: index 0 is the active tab color and index 1 the inactive tab color.
     */
    @ColorRes private int[] navColorIds;
    @DrawableRes private int titleBarBackground;
    /**
     * Holds the number read with getInteger, 4 by default, rather than an id to resolve.
     */
    @IntegerRes private int navItemCount;

    int[][] getNavIconIds() {
        return navIconIds;
    }

    /**
     * Keeps the caller's array itself. Changing that array afterwards changes what getNavIconIds
     * returns.
     */
    void setNavIconIds(int[][] navIconIds) {
        this.navIconIds = navIconIds;
    }

    int[] getNavColorIds() {
        return navColorIds;
    }

    /**
     * Keeps the caller's two-element array by reference, in the same way as setNavIconIds.
     */
    void setNavColorIds(int[] navColorIds) {
        this.navColorIds = navColorIds;
    }

    int getAccountTopBackground() {
        return accountTopBackground;
    }

    void setAccountTopBackground(int accountTopBackground) {
        this.accountTopBackground = accountTopBackground;
    }

    int getCheckoutBackgroundColor() {
        return checkoutBackgroundColor;
    }

    void setCheckoutBackgroundColor(int checkoutBackgroundColor) {
        this.checkoutBackgroundColor = checkoutBackgroundColor;
    }

    void setWhiteBackground(int whiteBackground) {
        this.whiteBackground = whiteBackground;
    }

    int getWhiteBackground() {
        return whiteBackground;
    }

    int getPrimaryTextColor() {
        return primaryTextColor;
    }

    int getRedRectBackground() {
        return redRectBackground;
    }

    void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    void setRedRectBackground(int redRectBackground) {
        this.redRectBackground = redRectBackground;
    }

    void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    void setSearchBackground(int searchBackground) {
        this.searchBackground = searchBackground;
    }

    int getSearchBackground() {
        return searchBackground;
    }

    void setMessageIcon(int messageIcon) {
        this.messageIcon = messageIcon;
    }

    int getMessageIcon() {
        return messageIcon;
    }

    int getHighlightColor() {
        return highlightColor;
    }

    void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    int getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    void setTertiaryTextColor(int tertiaryTextColor) {
        this.tertiaryTextColor = tertiaryTextColor;
    }

    int getSeparatorColor() {
        return separatorColor;
    }

    void setSeparatorColor(int separatorColor) {
        this.separatorColor = separatorColor;
    }

    int getActiveGoldColor() {
        return activeGoldColor;
    }

    void setActiveGoldColor(int activeGoldColor) {
        this.activeGoldColor = activeGoldColor;
    }

    int getSecondaryGoldColor() {
        return secondaryGoldColor;
    }

    void setSecondaryGoldColor(int secondaryGoldColor) {
        this.secondaryGoldColor = secondaryGoldColor;
    }

    int getNavItemCount() {
        return navItemCount;
    }

    /**
     * Takes the plain count, not a resource id. See the field above.
     */
    void setNavItemCount(int navItemCount) {
        this.navItemCount = navItemCount;
    }

    void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    int getTitleBarBackground() {
        return titleBarBackground;
    }

    void setTitleBarBackground(int titleBarBackground) {
        this.titleBarBackground = titleBarBackground;
    }
}
