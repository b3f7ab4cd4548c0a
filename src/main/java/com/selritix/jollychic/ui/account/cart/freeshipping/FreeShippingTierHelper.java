/*
 * Maps the missing free-shipping amount to a price tier and reads tier bounds by index without
 * range errors; the helper keeps no state.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;

import java.util.List;

public class FreeShippingTierHelper {

    /**
     * Returns the first tier with min <= amount < max, else the last index, or 0 when there are no
     * tiers. With tiers 0..50, 50..100 and 100..-1, an amount of 30 gives 0, 50 gives 1, and 120
     * matches none and gives 2.
     */
    public int findTierIndex(List<MoneyInfoModel> tiers, double freeShippingMoney) {
        int size = ListUtils.size(tiers);
        int tiersLen = size;
        if (tiersLen > 0) {
            size = 0;
            while (size < tiersLen) {
                MoneyInfoModel m = tiers.get(size);
                if (freeShippingMoney < m.getMaxMoney() &&
                        freeShippingMoney >= m.getMinMoney()) {
                    return size;
                } else {
                    size++;
                }
            }
        }
        return tiersLen > 0 ? tiersLen - 1 : 0;
    }

    /**
     * Yields 0 for a negative or too large index or a null tier, e.g. index -1 before any
     * selection; getMaxMoneyAt does the same for the max.
     */
    @SuppressWarnings("unused")
    public int getMinMoneyAt(List<MoneyInfoModel> tiers, int index) {
        return ListUtils.size(tiers) > index && index >= 0 &&
                tiers.get(index) != null ? tiers.get(index).getMinMoney() : 0;
    }

    @SuppressWarnings("unused")
    public int getMaxMoneyAt(List<MoneyInfoModel> tiers, int index) {
        return ListUtils.size(tiers) > index && index >= 0 &&
                tiers.get(index) != null ? tiers.get(index).getMaxMoney() : 0;
    }

}
