/*
 * Holds one coupon record: its name, its amount as text and as a number, start and end times as
 * integers and as text, status codes, owner, the orders it was used on, and a display type worked
 * out on the device. Instances pass between Android components through a Parcel. writeToParcel
 * writes all 29 fields in a fixed sequence, and the protected Parcel constructor reads them back
 * in exactly that sequence, so adding, removing or moving a field means changing both places
 * together. The static CREATOR is what the framework calls to rebuild single instances and arrays,
 * and AllBonusListBean uses it to restore its coupon list.
 */
package com.selritix.jollychic.data.entity.account.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * 优惠券信息bean
 */
public class BonusBean
        extends BaseParcelableBean {

    //优惠券名称
    private String bonusName = "";
    //优惠券金额
    private String bonusNum = "";
    //优惠券数值
    private double bonusValue = 0;
    //优惠券到期时间（时间戳）
    private int deadLineInt;
    //优惠券到期时间
    private String deadline = "";
    //优惠券id
    private int bonusId;
    //优惠券订单最低限额
    private double minGoodsAmount = 0;
    //优惠券开始时间（时间戳）
    private int startLineInt;
    //优惠券开始时间
    private String startline = "";
    //优惠券状态
    private String status = "";
    //优惠券状态(2未使用和未过期状态)
    private int statusInt;
    //优惠券所属用户id
    private int userId;
    //优惠券名称
    private String desc;
    //优惠券添加时间
    private int addTime;
    //已使用的订单号
    private ArrayList<String> usedOrderList;
    //使用时间
    private int usedTime;
    //限时优惠券有效起始时间
    private int startTime;
    //限时优惠券有效终止时间
    private int endTime;
    //优惠券剩余时间
    private int remainTime;
    //最新提示标识
    private boolean isNew;
    //优惠券类型（代金券、全场折扣、限期重置副本、裂变指定商品）
    private int discountType;
    //扩展描述
    private String extraDesc;
    //用户类型
    private int userType;
    //优惠券编号
    private int bonusType;
    //国家可用性 3未使用 4已使用 5未过期
    private int countryAvailable;
    //优惠券种类0-自身//1-推荐奖励 2-F评价
    private int couponType;
    //跳转地址
    private String url;
    //跳转类目名字
    private String catName;
    //---------------以下数据为本地自定义---------------------
    //本地根据数据计算出来的显示类型，定义于：BonusTypeBean
    private int elementType;
    //---------------------------------------------------------

    public BonusBean() {
    }

    /**
     * elementType defaults to 0 until setElementType is called. It is written last in
     * writeToParcel and read last in the Parcel constructor, so a value set here survives a Parcel
     * round trip.
     */
    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    /**
     * bonusNum holds the amount as a string and bonusValue holds it as a double. They are separate
     * fields, and nothing in this class keeps them in step.
     */
    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    /**
     * deadLineInt and the deadline string are stored and parcelled independently, so updating one
     * does not update the other; the same holds for startLineInt and startline.
     */
    public int getDeadLineInt() {
        return deadLineInt;
    }

    public void setDeadLineInt(int deadLineInt) {
        this.deadLineInt = deadLineInt;
    }

    /**
     * The string fields start as empty strings, but a setter called with null, or a Parcel that
     * carried null, leaves them null. Callers cannot count on the empty-string default.
     */
    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public int getStartLineInt() {
        return startLineInt;
    }

    public void setStartLineInt(int startLineInt) {
        this.startLineInt = startLineInt;
    }

    public String getStartline() {
        return startline;
    }

    public void setStartline(String startline) {
        this.startline = startline;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean. The field has
     * no initializer, so it is null until set or read from a Parcel.
     */
    public ArrayList<String> getUsedOrderList() {
        return usedOrderList;
    }

    /**
     * Stores the caller's list reference as is, without copying it.
     */
    public void setUsedOrderList(ArrayList<String> usedOrderList) {
        this.usedOrderList = usedOrderList;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * The getter is named isNew and the setter setIsNew; both read and write the same boolean
     * field, which defaults to false.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public int getCountryAvailable() {
        return countryAvailable;
    }

    public void setCountryAvailable(int countryAvailable) {
        this.countryAvailable = countryAvailable;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Strings, ints, doubles, a string list and
        // one byte are mixed together, so every read in the Parcel constructor below must use the
        // matching type at the same position.
        dest.writeString(this.bonusName);
        dest.writeString(this.bonusNum);
        dest.writeDouble(this.bonusValue);
        dest.writeInt(this.deadLineInt);
        dest.writeString(this.deadline);
        dest.writeInt(this.bonusId);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeInt(this.startLineInt);
        dest.writeString(this.startline);
        dest.writeString(this.status);
        dest.writeInt(this.statusInt);
        dest.writeInt(this.userId);
        dest.writeString(this.desc);
        dest.writeInt(this.addTime);
        // A null list is written as -1, and createStringArrayList returns null for it, so null and
        // empty lists stay distinct.
        dest.writeStringList(this.usedOrderList);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.remainTime);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discountType);
        dest.writeString(this.extraDesc);
        dest.writeInt(this.userType);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.countryAvailable);
        dest.writeInt(this.couponType);
        dest.writeString(this.url);
        dest.writeString(this.catName);
        // elementType is a value computed on the device, not one from the response, yet it is
        // still parcelled, so the computed display type travels with the object.
        dest.writeInt(this.elementType);
    }

    protected BonusBean(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote. If one call is skipped or swapped,
        // every later field is read from the wrong offset.
        this.bonusName = in.readString();
        this.bonusNum = in.readString();
        this.bonusValue = in.readDouble();
        this.deadLineInt = in.readInt();
        this.deadline = in.readString();
        this.bonusId = in.readInt();
        this.minGoodsAmount = in.readDouble();
        this.startLineInt = in.readInt();
        this.startline = in.readString();
        this.status = in.readString();
        this.statusInt = in.readInt();
        this.userId = in.readInt();
        this.desc = in.readString();
        this.addTime = in.readInt();
        this.usedOrderList = in.createStringArrayList();
        this.usedTime = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.remainTime = in.readInt();
        // Any non-zero byte is read as true, which matches the 1/0 encoding used when writing.
        this.isNew = in.readByte() != 0;
        this.discountType = in.readInt();
        this.extraDesc = in.readString();
        this.userType = in.readInt();
        this.bonusType = in.readInt();
        this.countryAvailable = in.readInt();
        this.couponType = in.readInt();
        this.url = in.readString();
        this.catName = in.readString();
        // This read is last, matching elementType being the last value written.
        this.elementType = in.readInt();
    }

    /**
     * The framework finds this field by the name CREATOR when it rebuilds a BonusBean from a
     * Parcel, so the field must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<BonusBean> CREATOR = new Parcelable.Creator<BonusBean>() {
        @Override
        public BonusBean createFromParcel(Parcel source) {
            return new BonusBean(source);
        }

        @Override
        public BonusBean[] newArray(int size) {
            // Allocates an empty typed array of the requested size; the framework fills its slots
            // afterwards.
            return new BonusBean[size];
        }
    };
}
