package com.selritix.jollychic.ui.account.checkout.b;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

/**
 * Listen Coupon & Balance Selection
 */

public interface CouponSelectListener {


    /**
     * un select coupon & balance
     */
    void onUseNothingSelected();

    /**
     * apply an entered coupon code
     */
    void onCouponApplied(int causedBy, String couponCode);

    /**
     * select a coupon
     */
    void onBonusSelected(BonusModel bonus);


}
