/*
 * Compares a newly chosen coupon id and balance id against the current BonusModel selections and
 * reports the result as an int. Both methods branch the same way: when selectionState is 3 they
 * look only at whether each new id is non-zero, otherwise they compare each new id with the bonus
 * id of the matching current model. A null current model never counts as a change.
 */
package com.selritix.jollychic.ui.account.checkout.b;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

/**
 * Bonus选择帮助类
 */

public class BonusSelectionHelper {


    /**
     * 判断选中优惠券或余额是否发生变化
     *
     * @param selectionState   新选中状态
     * @param seletedBonusId   新选中couponId
     * @param seletedBalanceId 新选中余额
     * @param curSelectedBonus 当前选中的优惠券
     * @param curSelectedGiftCard  当前选中的余额
     * @return 1-改变，0-未改变
     */
    public int hasSelectionChanged(int selectionState, int seletedBonusId, int seletedBalanceId,
                                   BonusModel curSelectedBonus, BonusModel curSelectedGiftCard) {
        // Example: state 0, current bonus id 5, new bonus id 7 gives 1. If the current bonus were
        // null, the new id 7 would be ignored and only the gift card pair could give 1.
        boolean idChanged = false;
        if (selectionState == 3) {
            if (seletedBonusId != 0 || seletedBalanceId != 0) {
                idChanged = true;
            }

        } else {
            idChanged = (curSelectedBonus != null && curSelectedBonus.getBonusId() != seletedBonusId) ||
                    (curSelectedGiftCard != null && curSelectedGiftCard.getBonusId() != seletedBalanceId);
        }
        return idChanged ? 1 : 0;
    }


    /**
     * 获取选中状态
     *
     * @param selectionState   选中状态
     * @param seletedBonusId   新选中优惠券
     * @param seletedBalanceId 新选中余额
     * @param curSelectedBonus 当前选中的优惠券
     * @param curSelectedGiftCard  当前选中的余额
     * @return 获取选中状态
     */
    public int getSelectionState(int selectionState, int seletedBonusId, int seletedBalanceId,
                                        BonusModel curSelectedBonus, BonusModel curSelectedGiftCard) {
        int result;
        if (selectionState == 3) {
            // With state 3 the result adds 1 for a non-zero bonus id and 2 for a non-zero balance
            // id. Bonus 4 and balance 0 give 1, both non-zero give 3, only balance gives 2,
            // neither gives 0.
            boolean selectedBonus = seletedBonusId != 0;
            boolean selectedBalance = seletedBalanceId != 0;
            if (selectedBonus && !selectedBalance) {
                result = 1;

            } else if (selectedBonus) {
                result = 3;

            } else if (!selectedBalance){
                result = 0;

            } else {
                result = 2;
            }

        } else {
            // The two Changed flags are true when the current model exists and its id differs.
            // bonusIdChanged and GiftCardIdChanged are true when the current model exists and its
            // id matches.
            boolean bonusChanged = curSelectedBonus != null && curSelectedBonus.getBonusId() != seletedBonusId;
            boolean GiftCardChanged = curSelectedGiftCard != null && curSelectedGiftCard.getBonusId() != seletedBalanceId;
            boolean bonusIdChanged = curSelectedBonus != null && curSelectedBonus.getBonusId() == seletedBonusId;
            boolean GiftCardIdChanged = curSelectedGiftCard != null && curSelectedGiftCard.getBonusId() == seletedBalanceId;
            // Example: current bonus 5 with new 7 and current gift card 9 with new 9 gives 1. A
            // null current model makes both of its flags false, so that case falls through to 0.
            if (bonusChanged && GiftCardIdChanged) {
                result = 1;

            } else if (bonusIdChanged && GiftCardChanged) {
                result = 2;

            } else if (bonusChanged && GiftCardChanged) {
                result = 3;

            } else {
                result = 0;
            }
        }
        return result;
    }


}
