/*
 * Gathers a payment result: a list of order results, a list of amount details, an optional ad
 * entry, three strings and four numbers, all written after whatever BaseRemoteBean writes. The
 * copy constructor first lets the superclass read its own data through super(in), then reads this
 * class's fields in the order writeToParcel emits them after super.writeToParcel, and both sides
 * must keep that sequence. Nested beans are rebuilt either through their CREATOR fields or through
 * their class loader.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.pay.method.OrderAmountDetailBean;

import java.util.ArrayList;

public class OrderPayResultContainerBean extends BaseRemoteBean {

    /**
     * Declared as ArrayList because createTypedArrayList returns one. A null list is written as a
     * marker and read back as null, not as an empty list.
     */
    private ArrayList<OrderPayResultBean> orderPayResultList;
    private ArrayList<OrderAmountDetailBean> amountDetailList;

    private AdDetailBean adDetail;

    private String payResultMsg;
    private String editionUrl;
    private String editionMsg;

    private int isShowAuditButton;
    private int sourceOrderId;
    private int isCodOrderInReview;
    private float delayTimeForAuditResult;

    public OrderPayResultContainerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the constructor reads it before this
        // class's fields. Moving this call would misalign every value after it.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(orderPayResultList);
        // writeParcelable stores the class name before the contents, so a null adDetail is written
        // as null and read back as null. The flags are passed on to the nested write.
        dest.writeParcelable(adDetail, flags);
        dest.writeTypedList(amountDetailList);
        dest.writeString(payResultMsg);
        dest.writeString(editionUrl);
        dest.writeString(editionMsg);
        dest.writeInt(isShowAuditButton);
        dest.writeInt(sourceOrderId);
        dest.writeInt(isCodOrderInReview);
        // The float is written last and read last. A new field must take the same position on both
        // sides.
        dest.writeFloat(delayTimeForAuditResult);
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances through
     * CREATOR.
     */
    protected OrderPayResultContainerBean(Parcel in) {
        super(in);
        // Passes OrderPayResultBean.CREATOR directly because writeTypedList stores only the
        // element contents, not their class names. This read must sit at the same position as the
        // matching writeTypedList call.
        orderPayResultList = in.createTypedArrayList(OrderPayResultBean.CREATOR);
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        adDetail = in.readParcelable(AdDetailBean.class.getClassLoader());
        amountDetailList = in.createTypedArrayList(OrderAmountDetailBean.CREATOR);
        payResultMsg = in.readString();
        editionUrl = in.readString();
        editionMsg = in.readString();
        isShowAuditButton = in.readInt();
        sourceOrderId = in.readInt();
        isCodOrderInReview = in.readInt();
        delayTimeForAuditResult = in.readFloat();
    }

    public static final Parcelable.Creator<OrderPayResultContainerBean> CREATOR = new Parcelable.Creator<OrderPayResultContainerBean>() {
        @Override
        public OrderPayResultContainerBean createFromParcel(Parcel source) {
            return new OrderPayResultContainerBean(source);
        }

        @Override
        public OrderPayResultContainerBean[] newArray(int size) {
            return new OrderPayResultContainerBean[size];
        }
    };

    public ArrayList<OrderPayResultBean> getOrderPayResultList() {
        return orderPayResultList;
    }

    public void setOrderPayResultList(ArrayList<OrderPayResultBean> orderPayResultList) {
        this.orderPayResultList = orderPayResultList;
    }

    public ArrayList<OrderAmountDetailBean> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(ArrayList<OrderAmountDetailBean> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public AdDetailBean getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailBean adDetail) {
        this.adDetail = adDetail;
    }

    public String getPayResultMsg() {
        return payResultMsg;
    }

    public void setPayResultMsg(String payResultMsg) {
        this.payResultMsg = payResultMsg;
    }

    public String getEditionUrl() {
        return editionUrl;
    }

    public void setEditionUrl(String editionUrl) {
        this.editionUrl = editionUrl;
    }

    public String getEditionMsg() {
        return editionMsg;
    }

    public void setEditionMsg(String editionMsg) {
        this.editionMsg = editionMsg;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }

    public int getSourceOrderId() {
        return sourceOrderId;
    }

    public void setSourceOrderId(int sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public int getIsCodOrderInReview() {
        return isCodOrderInReview;
    }

    public void setIsCodOrderInReview(int isCodOrderInReview) {
        this.isCodOrderInReview = isCodOrderInReview;
    }

    public float getDelayTimeForAuditResult() {
        return delayTimeForAuditResult;
    }

    public void setDelayTimeForAuditResult(float delayTimeForAuditResult) {
        this.delayTimeForAuditResult = delayTimeForAuditResult;
    }

}
