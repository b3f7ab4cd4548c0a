/*
 * Carries the response to adding a gift item: the maximum gift number plus four checks that
 * classify the inherited server message code. Only maxGiftNum is added to the parcel after the
 * base fields. Each check runs the code through StringUtils2.trimToNull and compares the result
 * with one fixed constant. The four constants are distinct, so at most one check is true for a
 * given response.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 接口【添加赠品】响应数据
 */

public class GroupAddGoodsModel extends BaseRemoteModel {

    private static final String OUT_OF_STOCK = "47";
    private static final String INVALID_FOR_OFFER = "45";
    private static final String MAX_GIFT_NUM_CHANGE = "46";
    private static final String OFFER_EXPIRED = "53";
    //最大的赠送数量
    private int maxGiftNum;

    public GroupAddGoodsModel() {
    }

    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxGiftNum);
    }

    protected GroupAddGoodsModel(Parcel in) {
        super(in);
        this.maxGiftNum = in.readInt();
    }

    public static final Parcelable.Creator<GroupAddGoodsModel> CREATOR = new Parcelable.Creator<GroupAddGoodsModel>() {
        @Override
        public GroupAddGoodsModel createFromParcel(Parcel source) {
            return new GroupAddGoodsModel(source);
        }

        @Override
        public GroupAddGoodsModel[] newArray(int size) {
            return new GroupAddGoodsModel[size];
        }
    };

    /**
     * 活动商品无效
     * */
    public boolean isInvalid4Offer() {
        // The constant is the receiver of equals, so if trimToNull yields null the result is
        // simply false rather than an exception.
        return INVALID_FOR_OFFER.equals(StringUtils2.trimToNull(this.getMessageCode()));
    }

    /**
     * 赠品数量变化
     * */
    public boolean isMaxNumChange() {
        // Same comparison pattern as the other checks, against MAX_GIFT_NUM_CHANGE.
        return MAX_GIFT_NUM_CHANGE.equals(StringUtils2.trimToNull(this.getMessageCode()));
    }

    /**
     * 赠品无库存
     * */
    public boolean isOutOfStock() {
        // True only when the trimmed code equals OUT_OF_STOCK; any other code, or none, gives
        // false.
        return OUT_OF_STOCK.equals(StringUtils2.trimToNull(this.getMessageCode()));
    }

    /**
     * 活动过期
     * */
    public boolean isOfferExpired() {
        // True only when the trimmed code equals OFFER_EXPIRED.
        return OFFER_EXPIRED.equals(StringUtils2.trimToNull(this.getMessageCode()));
    }
}
