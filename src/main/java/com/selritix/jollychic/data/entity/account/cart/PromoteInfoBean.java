/*
 * Describes one cart promotion: its discount, identifiers, display name, deep link, type,
 * condition text and gift limit, plus two values tracking the user's current gift selection. Every
 * field is parcelled in one fixed order in writeToParcel, and the protected constructor reads them
 * back in that same order. Adding, removing or reordering a field on one side without the other
 * shifts every later value. Unlike the remote beans, it writes no superclass state.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/*
 * 购物车活动信息
 *
 */
public class PromoteInfoBean extends BaseParcelableBean {
    /**
     * Android rebuilds instances through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PromoteInfoBean> CREATOR =
            new Parcelable.Creator<PromoteInfoBean>() {
                @Override
                public PromoteInfoBean createFromParcel(Parcel source) {
                    return new PromoteInfoBean(source);
                }

                @Override
                public PromoteInfoBean[] newArray(int size) {
                    return new PromoteInfoBean[size];
                }
            };

    /**
     * Held as a double, so fractional discounts pass through unchanged but are subject to
     * floating-point rounding.
     */
    private double promoteDiscount;

    private String promoteSn;

    private String promoteCode;

    private String promoteName;

    private String promoteDeepLink;

    private int promoteType;

    /**
     * The condition is kept as a String, so any numeric comparison needs the caller to parse it
     * first.
     */
    private String conditionValue;

    /**
     * Nothing in this class checks selectedGiftNumber against this limit, so callers must enforce
     * it themselves.
     */
    private int maxGiftNum;

    /**
     * After the no-arg constructor this is 0, which reads as the first index rather than meaning
     * that no step is chosen.
     */
    private int optionalStepIndex;//当前选中 Step 下标

    private int selectedGiftNumber;//已选礼品总数量

    public PromoteInfoBean() {

    }

    public double getPromoteDiscount() {
        return promoteDiscount;
    }

    public void setPromoteDiscount(double promoteDiscount) {
        this.promoteDiscount = promoteDiscount;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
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

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public int getSelectedGiftNumber() {
        return selectedGiftNumber;
    }

    public void setSelectedGiftNumber(int selectedGiftNumber) {
        this.selectedGiftNumber = selectedGiftNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and doubles occupy fixed slots, while Strings carry their own length and may be
        // null, in which case readString returns null.
        dest.writeDouble(this.promoteDiscount);
        dest.writeString(this.promoteSn);
        dest.writeString(this.promoteCode);
        dest.writeString(this.promoteName);
        dest.writeString(this.promoteDeepLink);
        dest.writeInt(this.promoteType);
        dest.writeString(this.conditionValue);
        dest.writeInt(this.maxGiftNum);
        // The two selection fields are parcelled too, so a partly made gift choice survives
        // passing the bean between components.
        dest.writeInt(this.optionalStepIndex);
        dest.writeInt(this.selectedGiftNumber);
    }

    protected PromoteInfoBean(Parcel in) {
        this.promoteDiscount = in.readDouble();
        this.promoteSn = in.readString();
        this.promoteCode = in.readString();
        this.promoteName = in.readString();
        this.promoteDeepLink = in.readString();
        this.promoteType = in.readInt();
        this.conditionValue = in.readString();
        this.maxGiftNum = in.readInt();
        this.optionalStepIndex = in.readInt();
        this.selectedGiftNumber = in.readInt();
    }
}
