/*
 * Holds the promotion attached to a group of cart items: promoteDiscount, four strings (promoteSn,
 * code, name, deep link), promoteType, conditionValue and three ints (maxGiftNum,
 * optionalStepIndex, selectedGiftNumber), each with a plain getter and setter. It is Parcelable,
 * so it can be nested in another parcel, as CartGoodsSetBean does with writeParcelable, and
 * rebuilt through CREATOR. writeToParcel and the protected Parcel constructor move all ten fields
 * in one shared order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CartPromoteInfoBean extends BaseParcelableModel {

    /**
     * The only double here: it is written first with writeDouble and must be read first with
     * readDouble.
     */
    private double promoteDiscount;
    private String promoteSn;
    private String promoteCode;
    private String promoteName;
    private String promoteDeepLink;
    private int promoteType;
    /**
     * Kept as a String rather than a number, so numeric use needs parsing. A null value parcels as
     * null.
     */
    private String conditionValue;
    private int maxGiftNum;
    private int optionalStepIndex;
    private int selectedGiftNumber;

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

    /**
     * Leaves every int and the discount at 0 and every string null until the setters fill them.
     */
    public CartPromoteInfoBean() {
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

    //Parcelable BEGIN==========================
    public static final Parcelable.Creator<CartPromoteInfoBean> CREATOR = new Parcelable.Creator<CartPromoteInfoBean>() {
        // Reached by readParcelable through the class name written ahead of the data; it hands the
        // parcel to the protected constructor.
        @Override
        public CartPromoteInfoBean createFromParcel(Parcel in) {
            return new CartPromoteInfoBean(in);
        }

        // Only allocates; every slot in the returned array is null.
        @Override
        public CartPromoteInfoBean[] newArray(int size) {
            return new CartPromoteInfoBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: discount, the four strings, promoteType, conditionValue, then maxGiftNum,
     * optionalStepIndex and selectedGiftNumber. The constructor must mirror this exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.promoteDiscount);
        dest.writeString(this.promoteSn);
        dest.writeString(this.promoteCode);
        dest.writeString(this.promoteName);
        dest.writeString(this.promoteDeepLink);
        dest.writeInt(this.promoteType);
        dest.writeString(this.conditionValue);
        dest.writeInt(this.maxGiftNum);
        dest.writeInt(this.optionalStepIndex);
        dest.writeInt(this.selectedGiftNumber);
    }

    /**
     * Reads in the write order. A readInt placed where a string was written would misread that
     * slot and every slot after it, including in any outer parcel that continues past this object.
     */
    protected CartPromoteInfoBean(Parcel in) {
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
