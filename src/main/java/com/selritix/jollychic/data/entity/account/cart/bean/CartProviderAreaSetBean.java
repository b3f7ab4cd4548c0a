/*
 * Holds one provider area of the cart: its id, name and delivery link, the goods sets grouped
 * under it, its summary and notice lists, and its delivery and free-shipping details. Getters and
 * setters only store and return references, so callers share the same list objects. The bean
 * crosses Android component boundaries as a Parcelable. writeToParcel emits the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * Entity class, cart provider area and the goods set beans under this area.
 */
public class CartProviderAreaSetBean  extends BaseParcelableBean {

    /**
     * Area id.
     */
    private int providerAreaId;

    /**
     * Area name.
     */
    private String providerAreaName;

    /**
     * Area delivery url.
     */
    private String deliveryUrl;

    /**
     * Additional description of all the goods bean in the area.
     */
    private List<AreaSummaryListBean> areaSummaryList;

    /**
     * All the goods bean set bean in the area.
     */
    private List<CartGoodsSetBean> goodsSet;

    /**
     * Area notice information.
     */
    private List<AreaNoticeInfoBean> areaNoticeInfo;

    /**
     * Cart delivery information.
     */
    private CartDeliveryInfoBean deliveryInfo;

    /**
     * Cart free shipping information.
     */
    private CartFreeShippingInfoBean freeShippingInfo;

    public CartDeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(CartDeliveryInfoBean deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public CartFreeShippingInfoBean getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public void setFreeShippingInfo(CartFreeShippingInfoBean freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public int getProviderAreaId() {
        return providerAreaId;
    }

    public void setProviderAreaId(int providerAreaId) {
        this.providerAreaId = providerAreaId;
    }

    public String getProviderAreaName() {
        return providerAreaName;
    }

    public void setProviderAreaName(String providerAreaName) {
        this.providerAreaName = providerAreaName;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public List<AreaSummaryListBean> getAreaSummaryList() {
        return areaSummaryList;
    }

    public void setAreaSummaryList(List<AreaSummaryListBean> areaSummaryList) {
        this.areaSummaryList = areaSummaryList;
    }

    public List<CartGoodsSetBean> getGoodsSet() {
        return goodsSet;
    }

    public void setGoodsSet(List<CartGoodsSetBean> goodsSet) {
        this.goodsSet = goodsSet;
    }

    public CartProviderAreaSetBean() {
    }

    public List<AreaNoticeInfoBean> getAreaNoticeInfo() {
        return areaNoticeInfo;
    }

    public void setAreaNoticeInfo(List<AreaNoticeInfoBean> areaNoticeInfo) {
        this.areaNoticeInfo = areaNoticeInfo;
    }

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This write sequence is the parcel format, and it differs from the field declaration order
     * because the notice list comes before the summary list. Any change must be mirrored in the
     * Parcel constructor, or every later field is read from the wrong position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.providerAreaId);
        dest.writeString(this.providerAreaName);
        dest.writeString(this.deliveryUrl);
        // writeTypedList writes a null list as a -1 length, and createTypedArrayList turns that
        // back into null, so a null list survives the round trip as null.
        dest.writeTypedList(this.areaNoticeInfo);
        dest.writeTypedList(this.areaSummaryList);
        dest.writeTypedList(this.goodsSet);
        // writeParcelable stores the class name with the object, or a null marker, so either bean
        // may be null here.
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.freeShippingInfo, flags);
    }

    protected CartProviderAreaSetBean(Parcel in) {
        this.providerAreaId = in.readInt();
        this.providerAreaName = in.readString();
        this.deliveryUrl = in.readString();
        this.areaNoticeInfo = in.createTypedArrayList(AreaNoticeInfoBean.CREATOR);
        this.areaSummaryList = in.createTypedArrayList(AreaSummaryListBean.CREATOR);
        this.goodsSet = in.createTypedArrayList(CartGoodsSetBean.CREATOR);
        // The class loader of the bean type is passed so readParcelable can resolve the class name
        // stored by writeParcelable.
        this.deliveryInfo = in.readParcelable(CartDeliveryInfoBean.class.getClassLoader());
        this.freeShippingInfo = in.readParcelable(CartFreeShippingInfoBean.class.getClassLoader());
    }

    /**
     * Lets a Parcel or Intent extras rebuild the bean. newArray only allocates an array of nulls
     * for typed array reads.
     */
    public static final Parcelable.Creator<CartProviderAreaSetBean> CREATOR = new Parcelable.Creator<CartProviderAreaSetBean>() {
        public CartProviderAreaSetBean createFromParcel(Parcel source) {
            return new CartProviderAreaSetBean(source);
        }

        public CartProviderAreaSetBean[] newArray(int size) {
            return new CartProviderAreaSetBean[size];
        }
    };
}
