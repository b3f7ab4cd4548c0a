/*
 * Parcelable container for the whole checkout response. It holds the address, totals, bonuses,
 * payment configuration, per-pop order and shipment lists, coin and chosen payment info, plus
 * several message strings and int flags. It extends BaseRemoteModel, so the base fields are
 * parcelled first and then this class's fields in a fixed order. Every getter and setter returns
 * or replaces the field reference as is.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;

import java.util.List;

public class CheckoutContainerModel extends BaseRemoteModel {

    /**
     * Nested sections are Parcelable models and may be null after parsing or unparcelling.
     */
    private AddressDataModel addressData;
    private TotalCountInfoModel totalCountInfo;
    private List<BonusModel> bonusList;
    private CheckoutPaymentInfoModel paymentInfo;

    /**
     * Kept apart from bonusList and parcelled separately with the same BonusModel creator.
     */
    private List<BonusModel> invalidBonusList;

    private NoticeInfoModel noticeInfo;

    /**
     * Both shipment messages are carried as plain strings; this class does not interpret them.
     */
    private String realShipMentMsg;
    private String initialShipMentMsg;
    private List<PopOrderModel> popDataList;
    /**
     * Same element type as popDataList. PopOrderModel lists are what the shipment fee dialog
     * groups by pop id.
     */
    private List<PopOrderModel> shipMentList;

    private String ramadanTimelimitMsg;
    /**
     * May be null; parcelling keeps null distinct from an empty array.
     */
    private int[] couponIds;
    /**
     * Plain ints default to 0 when the source sets nothing, and no boolean helper is offered for
     * them here.
     */
    private int bonusId;
    private String promoteNotice;

    private int ramadanTimelimitMsgRule;

    private int receiverAddressAlert;
    private CoinInfoModel coinInfo;
    private PaymentMethodModel usePaymentInfo;
    private String shippingNotice;


    public String getPromoteNotice() {
        return promoteNotice;
    }

    public void setPromoteNotice(String promoteNotice) {
        this.promoteNotice = promoteNotice;
    }

    public PaymentMethodModel getUsePaymentInfo() {
        return usePaymentInfo;
    }

    public void setUsePaymentInfo(PaymentMethodModel usePaymentInfo) {
        this.usePaymentInfo = usePaymentInfo;
    }

    public CoinInfoModel getCoinInfo() {
        return coinInfo;
    }

    public void setCoinInfo(CoinInfoModel coinInfo) {
        this.coinInfo = coinInfo;
    }

    public int getReceiverAddressAlert() {
        return receiverAddressAlert;
    }

    public void setReceiverAddressAlert(int receiverAddressAlert) {
        this.receiverAddressAlert = receiverAddressAlert;
    }

    public int getRamadanTimelimitMsgRule() {
        return ramadanTimelimitMsgRule;
    }

    public void setRamadanTimelimitMsgRule(int ramadanTimelimitMsgRule) {
        this.ramadanTimelimitMsgRule = ramadanTimelimitMsgRule;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public String getRamadanTimelimitMsg() {
        return ramadanTimelimitMsg;
    }

    public void setRamadanTimelimitMsg(String ramadanTimelimitMsg) {
        this.ramadanTimelimitMsg = ramadanTimelimitMsg;
    }

    public AddressDataModel getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressDataModel addressData) {
        this.addressData = addressData;
    }

    public TotalCountInfoModel getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(TotalCountInfoModel totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    public List<BonusModel> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusModel> bonusList) {
        this.bonusList = bonusList;
    }

    public CheckoutPaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(CheckoutPaymentInfoModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public List<BonusModel> getInvalidBonusList() {
        return invalidBonusList;
    }

    public void setInvalidBonusList(List<BonusModel> invalidBonusList) {
        this.invalidBonusList = invalidBonusList;
    }

    public String getRealShipMentMsg() {
        return realShipMentMsg;
    }

    public void setRealShipMentMsg(String realShipMentMsg) {
        this.realShipMentMsg = realShipMentMsg;
    }

    public String getInitialShipMentMsg() {
        return initialShipMentMsg;
    }

    public void setInitialShipMentMsg(String initialShipMentMsg) {
        this.initialShipMentMsg = initialShipMentMsg;
    }

    public List<PopOrderModel> getPopDataList() {
        return popDataList;
    }

    public void setPopDataList(List<PopOrderModel> popDataList) {
        this.popDataList = popDataList;
    }

    public List<PopOrderModel> getShipMentList() {
        return shipMentList;
    }

    public void setShipMentList(List<PopOrderModel> shipMentList) {
        this.shipMentList = shipMentList;
    }

    public String getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(String shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    /**
     * The no-argument constructor allows instances to be built empty and filled through the
     * setters.
     */
    public CheckoutContainerModel() {
    }

    public NoticeInfoModel getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(NoticeInfoModel noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, matching the super(in) call that reads them first in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.addressData, flags);
        dest.writeParcelable(this.totalCountInfo, flags);
        dest.writeTypedList(this.bonusList);
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeTypedList(this.invalidBonusList);
        dest.writeParcelable(this.noticeInfo, flags);
        dest.writeString(this.realShipMentMsg);
        dest.writeString(this.initialShipMentMsg);
        dest.writeTypedList(this.popDataList);
        dest.writeTypedList(this.shipMentList);
        dest.writeString(this.ramadanTimelimitMsg);
        // writeIntArray writes a length marker for null, and createIntArray turns it back into
        // null.
        dest.writeIntArray(this.couponIds);
        dest.writeInt(this.bonusId);
        dest.writeString(this.promoteNotice);
        dest.writeInt(this.ramadanTimelimitMsgRule);
        dest.writeInt(this.receiverAddressAlert);
        dest.writeParcelable(this.coinInfo, flags);
        dest.writeParcelable(this.usePaymentInfo, flags);
        dest.writeString(this.shippingNotice);
    }

    /**
     * Each read mirrors the write order in writeToParcel. A new field must be added at the same
     * position in both places, or every field after it reads the wrong bytes.
     */
    protected CheckoutContainerModel(Parcel in) {
        super(in);
        // Each nested model is read with its own class loader so the parcel can create the right
        // type.
        this.addressData = in.readParcelable(AddressDataModel.class.getClassLoader());
        this.totalCountInfo = in.readParcelable(TotalCountInfoModel.class.getClassLoader());
        this.bonusList = in.createTypedArrayList(BonusModel.CREATOR);
        this.paymentInfo = in.readParcelable(CheckoutPaymentInfoModel.class.getClassLoader());
        this.invalidBonusList = in.createTypedArrayList(BonusModel.CREATOR);
        this.noticeInfo = in.readParcelable(NoticeInfoModel.class.getClassLoader());
        this.realShipMentMsg = in.readString();
        this.initialShipMentMsg = in.readString();
        this.popDataList = in.createTypedArrayList(PopOrderModel.CREATOR);
        this.shipMentList = in.createTypedArrayList(PopOrderModel.CREATOR);
        this.ramadanTimelimitMsg = in.readString();
        this.couponIds = in.createIntArray();
        this.bonusId = in.readInt();
        this.promoteNotice = in.readString();
        this.ramadanTimelimitMsgRule = in.readInt();
        this.receiverAddressAlert = in.readInt();
        this.coinInfo = in.readParcelable(CoinInfoModel.class.getClassLoader());
        this.usePaymentInfo = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        this.shippingNotice = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which also restores the base
     * class fields.
     */
    public static final Parcelable.Creator<CheckoutContainerModel> CREATOR = new Parcelable.Creator<CheckoutContainerModel>() {
        @Override
        public CheckoutContainerModel createFromParcel(Parcel source) {
            return new CheckoutContainerModel(source);
        }

        @Override
        public CheckoutContainerModel[] newArray(int size) {
            return new CheckoutContainerModel[size];
        }
    };
}
