/*
 * Carries one coupon's data, namely its identity, value, date fields, status, usage history, type
 * codes and display flags, from the mappers that fill it out of a bean to the code that reads it,
 * and serializes it through a Parcel. writeToParcel and the Parcel constructor move the same 29
 * fields in the same order, so the two must always be changed together. The int constants name the
 * codes held in bonusType, userType, couponType, elementType and discountType, and isOffBonus is
 * the only method here that interprets one of them.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * 钱包的优惠券模型。也是我自己的优惠券模型
 */
public class BonusModel extends BaseParcelableModel {
    //优惠券类型：1=一般优惠券； 2=红包;
    public static final int BONUS_TYPE_BONUS = 1;
    /**
     * Codes compared against bonusType; the mappers copy bonusType straight from the bean without
     * checking it against these values.
     */
    public static final int BONUS_TYPE_COUPON = 2;
    //优惠券使用类型：1=通用; 2=仅限极致会员；
    public static final int COUPON_USER_TYPE_NEW_USER = 1;
    /**
     * Codes for userType, which both mappers copy from the bean as given.
     */
    public static final int COUPON_USER_TYPE_EXTREME_MEMBER = 2;
    //优惠券子分类：1=一般优惠券，2=运费优惠券；
    public static final int COUPON_TYPE_NORMAL = 1;
    /**
     * Codes for couponType, the sub-category both mappers copy from the bean.
     */
    public static final int COUPON_TYPE_SHIPPING = 2;
    //优惠券折扣类型
    //类型 0代币；1 普通减免；2 打折；3 运费减免；4 商品不可用；5 用户不可用；
    public static final int ELEMENTTYPE_BONUS_COINS = 0;
    /**
     * Codes for elementType; a model built by CouponMapper keeps the field's default 0, equal to
     * ELEMENTTYPE_BONUS_COINS, since that mapper does not copy elementType.
     */
    public static final int ELEMENTTYPE_BONUS_NORMAL = 1;
    public static final int ELEMENTTYPE_BONUS_INVITE = 2;
    public static final int ELEMENTTYPE_BONUS_ORDER = 3;
    public static final int ELEMENTTYPE_BONUS_GOODS = 4;
    public static final int ELEMENTTYPE_BONUS_USER = 5;
    public static final int ELEMENTTYPE_BONUS_OFFLINE = 6;
    //一般优惠券折扣类型
    public static final int DISCOUNT_TYPE_NORMAL = 1;
    /**
     * isOffBonus returns true exactly when discountType equals this value, 2.
     */
    public static final int DISCOUNT_TYPE_DISCOUNT = 2;
    public static final int DISCOUNT_TYPE_SHIPPING = 3;

    //==========公共模型，一般优惠券和彩金都有 start==========
    //优惠券编号
    private int bonusId;
    //优惠券名称
    private String bonusName = "";
    //优惠券价值默认币种的
    private double bonusValue = 0;
    //使用该优惠券时产生的订单最低金额。如此项的值必须满足订单所需最低消费，才可使用该优惠券.
    private double minGoodsAmount = 0;
    //优惠券使用的截止日期
    private String deadline = "";
    //优惠券编号
    private String bonusNum = "";
    //优惠券使用的起始日期
    private String startline = "";
    //优惠券状态
    private String status = "";
    //优惠券起始日期
    private int startTime;
    //优惠券截止日期
    private int endTime;
    // 优惠券添加到帐户的时间
    private int addTime;
    // 已使用次数
    private int usedTime;
    // 已使用过该优惠券的订单
    private ArrayList<String> usedOrderList;
    // 剩余时间
    private int remainTime;
    // 是否显示new的接口
    private boolean isNew = false;
    // 优惠券3位小数字符串
    private String bonusValueString;
    // 优惠券类型。1 普通优惠券，2 折扣优惠券，3 免邮优惠券
    private int discountType ;
    // 可使用区域
    private String extraDesc;
    // 优惠券客户端类型：1=第一笔订单立减; 2=仅限极致会员;
    private int userType;
    // 优惠券类型：1=一般优惠券； 2=红包;
    private int bonusType;
    //优惠券的可用性。有可使用(1)、过期(2)等。
    private int statusInt;
    // 是否可用在改国家，1：可用；0：不可用
    private boolean countryAvailable;
    //优惠券描述
    private String desc;
    //优惠券子分类：1=一般优惠券，2=运费优惠券；
    private int couponType;
    //优惠券折扣类型
    //类型 1 普通减免；2 打折；3 运费减免；4 商品不可用；5 用户不可用；
    private int elementType;
    //==========公共模型，一般优惠券和彩金都有 end==========

    // 是否是虚拟优惠券（判断接口）
    private boolean isVirtualCoupons;

    // 优惠券默认展开(在优惠券使用前展示时使用)
    private boolean isExpend;

    //==========红包模型 start==========
    //优惠券分类名称
    private String catName;
    //优惠券分类icon url
    private String url;
    //==========红包模型 end==========

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * No-arg constructor used by the mappers; fields hold their declared defaults, such as empty
     * strings for bonusName, deadline, bonusNum, startline and status and zero for the doubles,
     * until setters overwrite them.
     */
    public BonusModel() {

    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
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

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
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
     * Null unless set; both mappers set it only when the bean's list has entries, and the getter
     * hands back the stored list itself, so changes made through it show in this model.
     */
    public ArrayList<String> getUsedOrderList() {
        return usedOrderList;
    }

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

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Neither mapper sets this, so it stays null unless a caller sets it; it is still written to
     * and read from the Parcel.
     */
    public String getBonusValueString() {
        return bonusValueString;
    }

    public void setBonusValueString(String bonusValueString) {
        this.bonusValueString = bonusValueString;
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

    public boolean isCountryAvailable() {
        return countryAvailable;
    }

    /**
     * The mappers pass true only when the bean's countryAvailable int equals 1.
     */
    public void setCountryAvailable(boolean countryAvailable) {
        this.countryAvailable = countryAvailable;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public boolean isVirtualCoupons() {
        return isVirtualCoupons;
    }

    /**
     * BonusMapper passes false and CouponMapper passes true, so the flag records which mapper
     * built the model.
     */
    public void setVirtualCoupons(boolean virtualCoupons) {
        isVirtualCoupons = virtualCoupons;
    }

    /**
     * True only for discountType 2 (DISCOUNT_TYPE_DISCOUNT); types 1 and 3, and any unknown code,
     * give false.
     */
    public boolean isOffBonus() {
        return discountType == DISCOUNT_TYPE_DISCOUNT;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public boolean isExpend() {
        return isExpend;
    }

    /**
     * Neither mapper sets this, so it stays false unless a caller changes it; it is parcelled like
     * the other flags.
     */
    public void setExpend(boolean expend) {
        isExpend = expend;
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

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 29 fields in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a write without the matching read shifts every later value
     * and corrupts the copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bonusId);
        dest.writeString(this.bonusName);
        dest.writeDouble(this.bonusValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeString(this.deadline);
        dest.writeString(this.bonusNum);
        dest.writeString(this.startline);
        dest.writeString(this.status);
        dest.writeString(this.desc);
        dest.writeInt(this.addTime);
        // writeStringList stores a length before the items, so a null list comes back as null and
        // an empty one as empty.
        dest.writeStringList(this.usedOrderList);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.remainTime);
        // Each boolean goes out as byte 1 or 0, and the constructor turns it back with a nonzero
        // test.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.bonusValueString);
        dest.writeInt(this.discountType);
        dest.writeString(this.extraDesc);
        dest.writeInt(this.userType);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.couponType);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.countryAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.statusInt);
        dest.writeByte(this.isVirtualCoupons ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.catName);
        // This is the last value written, so a new field belongs after it here and after its read
        // in the constructor.
        dest.writeInt(this.elementType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the declared defaults are
     * overwritten, so a String written as null comes back null rather than empty.
     */
    protected BonusModel(Parcel in) {
        this.bonusId = in.readInt();
        this.bonusName = in.readString();
        this.bonusValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.deadline = in.readString();
        this.bonusNum = in.readString();
        this.startline = in.readString();
        this.status = in.readString();
        this.desc = in.readString();
        this.addTime = in.readInt();
        this.usedOrderList = in.createStringArrayList();
        this.usedTime = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.remainTime = in.readInt();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.isNew = in.readByte() != 0;
        this.bonusValueString = in.readString();
        this.discountType = in.readInt();
        this.extraDesc = in.readString();
        this.userType = in.readInt();
        this.bonusType = in.readInt();
        this.couponType = in.readInt();
        this.isExpend = in.readByte() != 0;
        this.countryAvailable = in.readByte() != 0;
        this.statusInt = in.readInt();
        this.isVirtualCoupons = in.readByte() != 0;
        this.url = in.readString();
        this.catName = in.readString();
        this.elementType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild a BonusModel from a Parcel; the typed-list reads
     * in AllBonusListModel and DiffTypeBonusModel pass it in directly.
     */
    public static final Parcelable.Creator<BonusModel> CREATOR = new Parcelable.Creator<BonusModel>() {
        @Override
        public BonusModel createFromParcel(Parcel source) {
            return new BonusModel(source);
        }

        @Override
        public BonusModel[] newArray(int size) {
            return new BonusModel[size];
        }
    };
}
