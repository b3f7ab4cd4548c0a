/*
 * Holds everything the pay result screen gets from the server: the per-order results, amount
 * details, an optional ad, messages, an edition link and COD audit fields. It is filled by
 * OrderPayResultContainerMapper and passed around as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order after BaseRemoteModel's own data, so any new
 * field must be added at the same position in both.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:Payment result data used by the ui<br/>
 */
public class OrderPayResultContainerModel extends BaseRemoteModel {

    /**
     * Creator used by Android to rebuild the model from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<OrderPayResultContainerModel> CREATOR = new Parcelable.Creator<OrderPayResultContainerModel>() {
        @Override
        public OrderPayResultContainerModel createFromParcel(Parcel in) {
            return new OrderPayResultContainerModel(in);
        }

        @Override
        public OrderPayResultContainerModel[] newArray(int size) {
            return new OrderPayResultContainerModel[size];
        }
    };

    /**
     * Kept as ArrayList, matching the type OrderPayResultMapper returns and the type
     * createTypedArrayList builds.
     */
    private ArrayList<OrderPayResultModel> orderPayResultList;
    private List<OrderAmountDetailModel> amountDetailList;
    /**
     * Null when the server bean has no ad, since the mapper sets it only when one is present.
     */
    private AdDetailModel adDetail;
    private String payResultMsg;
    private String editionUrl;
    private String editionMsg;
    private int isShowAuditButton;
    private int sourceOrderId;
    private int isCodOrderInReview;
    private float delayTimeForAuditResult;


    public OrderPayResultContainerModel() {
    }

    public ArrayList<OrderPayResultModel> getOrderPayResultList() {
        return orderPayResultList;
    }

    public void setOrderPayResultList(ArrayList<OrderPayResultModel> orderPayResultList) {
        this.orderPayResultList = orderPayResultList;
    }

    public List<OrderAmountDetailModel> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailModel> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public AdDetailModel getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailModel adDetail) {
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

    public float getDelayTimeForAuditResult() {
        return delayTimeForAuditResult;
    }

    public void setDelayTimeForAuditResult(float delayTimeForAuditResult) {
        this.delayTimeForAuditResult = delayTimeForAuditResult;
    }

    public int getIsCodOrderInReview() {
        return isCodOrderInReview;
    }

    public void setIsCodOrderInReview(int isCodOrderInReview) {
        this.isCodOrderInReview = isCodOrderInReview;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null. A non-null list is written as its size followed by each item, so both lists
        // survive the round trip, including the null case.
        dest.writeTypedList(orderPayResultList);
        dest.writeTypedList(amountDetailList);
        // A null adDetail is allowed here; writeParcelable records it so readParcelable returns
        // null on the other side.
        dest.writeParcelable(adDetail, flags);
        dest.writeString(payResultMsg);
        dest.writeString(editionUrl);
        dest.writeString(editionMsg);
        dest.writeInt(isShowAuditButton);
        dest.writeInt(sourceOrderId);
        dest.writeInt(isCodOrderInReview);
        dest.writeFloat(delayTimeForAuditResult);
    }

    protected OrderPayResultContainerModel(Parcel in) {
        super(in);
        // Order must match writeToParcel exactly. The two lists are rebuilt with their element
        // creators, and the ad with AdDetailModel's class loader so its CREATOR can be found.
        this.orderPayResultList = in.createTypedArrayList(OrderPayResultModel.CREATOR);
        this.amountDetailList = in.createTypedArrayList(OrderAmountDetailModel.CREATOR);
        this.adDetail = in.readParcelable(AdDetailModel.class.getClassLoader());
        this.payResultMsg = in.readString();
        this.editionUrl = in.readString();
        this.editionMsg = in.readString();
        this.isShowAuditButton = in.readInt();
        this.sourceOrderId = in.readInt();
        this.isCodOrderInReview = in.readInt();
        this.delayTimeForAuditResult = in.readFloat();
    }

}
