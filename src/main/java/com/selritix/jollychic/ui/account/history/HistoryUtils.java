/*
 * Static helpers over one SparseIntArray of checked goods. toggleChecked adds or removes a goods
 * id, and toGoodsIds or buildDeleteIds turn the current set into a comma-separated list.
 */
package com.selritix.jollychic.ui.account.history;

import android.util.SparseIntArray;

import com.selritix.jollychic.ui.account.history.model.HistoryGoodsModel;

/**
 * Checked goods of the history edit mode, kept in a SparseIntArray as goodsId -> goodsId (a missing
 * key reads 0, so 0 means unchecked).
 */
final class HistoryUtils {

    private HistoryUtils() {
    }

    /**
     * Checks the goods, or unchecks it when it was checked.
     */
    static void toggleChecked(HistoryGoodsModel goods, SparseIntArray checkedIds) {
        int goodsId = goods.getGoodsId();
        // For example, with nothing checked, toggling goods 12 stores 12->12. Toggling it again
        // reads 12 rather than 0, so the entry is deleted.
        if (checkedIds.get(goodsId) != 0) {
            checkedIds.delete(goodsId);
        } else {
            checkedIds.put(goodsId, goodsId);
        }
    }

    /**
     * The checked goods ids joined with commas, as the delete request takes them: "12,34".
     */
    static String toGoodsIds(SparseIntArray checkedIds) {
        StringBuilder ids = new StringBuilder();
        // SparseIntArray keeps its keys sorted, so checking 34 and then 12 still yields 12,34. An
        // empty array gives an empty string.
        for (int i = 0; i < checkedIds.size(); i++) {
            if (i > 0) {
                ids.append(',');
            }
            ids.append(checkedIds.valueAt(i));
        }
        return ids.toString();
    }

    /**
     * The ids reported with the delete confirmation, in the same form as {@link #toGoodsIds}.
     */
    static String buildDeleteIds(SparseIntArray checkedIds) {
        return toGoodsIds(checkedIds);
    }
}
