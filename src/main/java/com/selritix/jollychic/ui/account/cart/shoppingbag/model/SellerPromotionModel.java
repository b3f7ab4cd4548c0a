/*
 * Holds the data for one promotion entry: its name, deep link, serial number, condition value,
 * type, step index and two gift counts. Callers fill it through setters, and the two type checks
 * compare promoteType against the private constants 8 and 9. When parceled, the base model's
 * fields come first and these eight values follow in a fixed order. A new field must go in at the
 * same position in both writeToParcel and the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerPromotionModel extends BaseSellerModel {
    
    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so its name and its public static modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SellerPromotionModel> CREATOR = new Parcelable.Creator<SellerPromotionModel>() {

        @Override
        public SellerPromotionModel createFromParcel(Parcel in) {
            return new SellerPromotionModel(in);
        }

        @Override
        public SellerPromotionModel[] newArray(int size) {
            return new SellerPromotionModel[size];
        }
    };
    // 优惠活动名称
    private String promoteName;
    // 查看优惠深度链接
    private String promoteDeepLink;
    // 优惠活动编号
    private String promoteSn;
    // 条件值
    private String conditionValue;
    // 剩余赠品数
    private int remainedGiftNum;
    // 优惠类型
    private int promoteType;
    // 当前优惠方式优惠品的阶梯
    private int optionalStepIndex;
    // 已选赠品数
    private int selectedGiftNumber;
    // 凑单优惠
    private static final int PROMOTE_TYPE_FREE_OFFER = 8;
    // 快速凑单
    private static final int PROMOTE_TYPE_SPECIAL_OFFER = 9;

    public SellerPromotionModel(int itemShowType) {
        super(itemShowType);
    }

    public SellerPromotionModel(int itemShowType, int type) {
        super(itemShowType, type);
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public int getRemainedGiftNum() {
        return remainedGiftNum;
    }

    public void setRemainedGiftNum(int remainedGiftNum) {
        this.remainedGiftNum = remainedGiftNum;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public String getPromoteName() {
        return promoteName;
    }

    public void setPromoteName(String promoteName) {
        this.promoteName = promoteName;
    }

    public String getPromoteDeepLink() {
        return promoteDeepLink;
    }

    public void setPromoteDeepLink(String promoteDeepLink) {
        this.promoteDeepLink = promoteDeepLink;
    }

    public int getSelectedGiftNumber() {
        return selectedGiftNumber;
    }

    public void setSelectedGiftNumber(int selectedGiftNumber) {
        this.selectedGiftNumber = selectedGiftNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first because the Parcel constructor calls super(in) before
        // it reads anything of its own. After them come the four strings, then the four ints.
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoteName);
        dest.writeString(this.promoteDeepLink);
        dest.writeString(this.promoteSn);
        dest.writeString(this.conditionValue);
        dest.writeInt(this.remainedGiftNum);
        dest.writeInt(this.promoteType);
        dest.writeInt(this.optionalStepIndex);
        dest.writeInt(this.selectedGiftNumber);
    }

    /**
     * Reads the eight values in exactly the order writeToParcel wrote them. A Parcel holds no
     * field names, so swapping two readString calls would silently swap promoteName and
     * promoteDeepLink.
     */
    protected SellerPromotionModel(Parcel in) {
        super(in);
        this.promoteName = in.readString();
        this.promoteDeepLink = in.readString();
        this.promoteSn = in.readString();
        this.conditionValue = in.readString();
        this.remainedGiftNum = in.readInt();
        this.promoteType = in.readInt();
        this.optionalStepIndex = in.readInt();
        this.selectedGiftNumber = in.readInt();
    }

    /**
     * True only when promoteType is 8. A model whose type was never set keeps the int default 0,
     * so it is neither this type nor the special-offer type.
     */
    public boolean isFreeOfferType() {
        return promoteType == PROMOTE_TYPE_FREE_OFFER;
    }

    /**
     * True only for 9. With promoteType 9 this returns true and isFreeOfferType returns false, so
     * at most one of the two checks holds.
     */
    public boolean isSpecialOfferType() {
        return promoteType == PROMOTE_TYPE_SPECIAL_OFFER;
    }

}
