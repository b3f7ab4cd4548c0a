/*
 * Builds the checkout request parameters through a nested Builder: callers chain setters, then
 * build() copies bonusId, coupon, couponIds, payId and requestFlag into a new model that exposes
 * only getters. Values not set on the builder arrive as 0 or null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

/**
 * Description: 创建订单传递的参数
 */
public class RequestCheckoutParamModel {

    public static final int FLAG_CHECK_COIN = 1;
    public static final int FLAG_REMOVE_INVALID_GOODS = 2;
    public static final int FLAG_CHANGE_ADDRESS = 3;

    private int popId;

    private int bonusId, payId, requestFlag;

    private String coupon;

    private int[] couponIds;


    public int getRequestFlag() {
        return requestFlag;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public int getBonusId() {
        return bonusId;
    }

    public String getCoupon() {
        return coupon;
    }

    public int getPayId() {
        return payId;
    }

    /**
     * Copies the builder's fields once, so later builder changes do not alter this object, except
     * for the couponIds array, which both share.
     */
    public RequestCheckoutParamModel(Builder builder) {
        this.bonusId = builder.bonusId;
        this.coupon = builder.coupon;
        this.couponIds = builder.couponIds;
        this.payId = builder.payId;
        this.requestFlag = builder.requestFlag;
    }

    public static class Builder {

        private int bonusId, payId, requestFlag;

        private String coupon;
        private int[] couponIds;

        public Builder setBonusId(int bonusId) {
            this.bonusId = bonusId;
            return this;
        }

        public Builder setCouponIds(int[] couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public Builder setCoupon(String coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder setPayId(int payId) {
            this.payId = payId;
            return this;
        }

        /**
         * Returns nothing, so it cannot be chained and must be called as its own statement before
         * build().
         */
        public void setRequestFlag(int requestFlag) {
            this.requestFlag = requestFlag;
        }

        /**
         * Can be called more than once; each call makes a new model from the builder's current
         * state.
         */
        public RequestCheckoutParamModel build() {
            return new RequestCheckoutParamModel(this);
        }
    }
}
