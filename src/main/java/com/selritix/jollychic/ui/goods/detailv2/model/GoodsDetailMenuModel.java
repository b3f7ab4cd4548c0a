/*
 * A plain holder, not Parcelable, for one menu entry: a string resource id, a drawable resource id
 * and an int type that tells which entry was picked. All three default to 0 until set.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One entry of the goods detail "more" menu: title and icon resources and the entry type
 * (1 home, 2 search, 3 messages, 4 history, 5 wishlist, 6 help center).
 */
public class GoodsDetailMenuModel {

    /**
     * Lint checks this field as a string resource id, and setTitleResId carries the same check on
     * its argument.
     */
    @StringRes
    private int titleResId;
    @DrawableRes
    private int imgResId;
    private int type;

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(@DrawableRes int imgResId) {
        this.imgResId = imgResId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
