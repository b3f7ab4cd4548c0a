/*
 * Hides the top separator view of a SKU list item only when the item is at position 0, leaving all
 * other rows unchanged.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.view.View;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;

public class SkuItemSeparatorHelper {


    /**
     * 第一个item行隐藏顶部分割线
     *
     * @param skuItemView
     * @param position
     */
    public void hideFirstSeparator(View skuItemView, int position) {
        if (position == 0) {
            View viewSeparator = skuItemView.findViewById(R.id.vSeparator);
            ViewUtils.hide(viewSeparator);
        }
    }
}
