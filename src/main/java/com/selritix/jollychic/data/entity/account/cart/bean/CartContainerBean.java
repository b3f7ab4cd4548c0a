/*
 * Top-level cart response extending BaseRemoteBean. It holds the pop data list, the totals,
 * invalid goods, goods ids, notices, member details, a shopping link and message, a promotion
 * notice and two int flags. It travels between components as a Parcelable: writeToParcel writes
 * the superclass data and then every field in a fixed sequence, and the protected constructor must
 * read them in exactly that sequence with matching Parcel methods. Typed lists use each element
 * type's CREATOR, nested beans use readParcelable with their class loader, and the Integer id list
 * uses the untyped list calls.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 购物车Bean
 */
public class CartContainerBean extends BaseRemoteBean {
    public static final Parcelable.Creator<CartContainerBean> CREATOR =
            new Parcelable.Creator<CartContainerBean>() {
                @Override
                public CartContainerBean createFromParcel(Parcel source) {
                    return new CartContainerBean(source);
                }

                @Override
                public CartContainerBean[] newArray(int size) {
                    return new CartContainerBean[size];
                }
            };

    private List<CartPopDataListBean> popDataList;

    private CartTotalCountInfoBean totalCountInfo;

    private List<CartGoodBean> invalidList;

    private List<Integer> goodsIdList;

    private List<CartNoticeInfoBean> noticeInfoList;

    /**
     * Stored as an int, and nothing in this class maps its values to a meaning.
     */
    private int isAvoidRegistration;

    private MemberInfoBean memberInfo;

    private String shoppingUrl;

    private String shoppingMessage;

    private String promoteNotice;

    private int showCouponFlag;//优惠券显示标识: 1.显示优惠券入口 0. 不显示

    public int getShowCouponFlag() {
        return showCouponFlag;
    }

    public void setShowCouponFlag(int showCouponFlag) {
        this.showCouponFlag = showCouponFlag;
    }

    public List<CartPopDataListBean> getPopDataList() {
        return popDataList;
    }

    public void setPopDataList(List<CartPopDataListBean> popDataList) {
        this.popDataList = popDataList;
    }

    public CartTotalCountInfoBean getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(CartTotalCountInfoBean totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public List<CartNoticeInfoBean> getNoticeInfoList() {
        return noticeInfoList;
    }

    public void setNoticeInfoList(List<CartNoticeInfoBean> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    public int getIsAvoidRegistration() {
        return isAvoidRegistration;
    }

    public void setIsAvoidRegistration(int isAvoidRegistration) {
        this.isAvoidRegistration = isAvoidRegistration;
    }

    public CartContainerBean() {

    }

    public List<CartGoodBean> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<CartGoodBean> invalidList) {
        this.invalidList = invalidList;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public void setShoppingUrl(String shoppingUrl) {
        this.shoppingUrl = shoppingUrl;
    }

    public String getShoppingMessage() {
        return shoppingMessage;
    }

    public void setShoppingMessage(String shoppingMessage) {
        this.shoppingMessage = shoppingMessage;
    }

    public String getPromoteNotice() {
        return promoteNotice;
    }

    public void setPromoteNotice(String promoteNotice) {
        this.promoteNotice = promoteNotice;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields come first, and the constructor's super(in) consumes them before
        // any field below is read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.popDataList);
        // writeParcelable stores the class name and then the data, so a null totalCountInfo or
        // memberInfo reads back as null.
        dest.writeParcelable(this.totalCountInfo, flags);
        dest.writeTypedList(this.invalidList);
        // The Integer ids go through the untyped writeList, which tags each element with its type
        // so readList can rebuild it.
        dest.writeList(this.goodsIdList);
        dest.writeTypedList(this.noticeInfoList);
        dest.writeInt(this.isAvoidRegistration);
        dest.writeParcelable(this.memberInfo, flags);
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
        dest.writeString(this.promoteNotice);
        dest.writeInt(this.showCouponFlag);
    }

    protected CartContainerBean(Parcel in) {
        super(in);
        // A typed list written as null comes back as null from createTypedArrayList, so
        // popDataList, invalidList and noticeInfoList may be null after unparcelling.
        this.popDataList = in.createTypedArrayList(CartPopDataListBean.CREATOR);
        this.totalCountInfo = in
                .readParcelable(CartTotalCountInfoBean.class.getClassLoader());
        this.invalidList = in.createTypedArrayList(CartGoodBean.CREATOR);
        // A fresh ArrayList is created first, and readList adds nothing when a null or empty list
        // was written, so unlike the typed lists this field is never null after unparcelling.
        this.goodsIdList = new ArrayList<Integer>();
        in.readList(this.goodsIdList, Integer.class.getClassLoader());
        this.noticeInfoList = in.createTypedArrayList(CartNoticeInfoBean.CREATOR);
        this.isAvoidRegistration = in.readInt();
        this.memberInfo = in
                .readParcelable(MemberInfoBean.class.getClassLoader());
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
        this.promoteNotice = in.readString();
        // Read last because it is written last, so any new field must be appended at the same
        // position on both sides.
        this.showCouponFlag = in.readInt();
    }
}
