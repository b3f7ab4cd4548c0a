/*
 * Holds an order's cod data and carries it across Android Parcels. The fields are a check status,
 * a shipping price and currency, an enabled flag with its texts and notes, audit title, content
 * and status, a source order id, and an audit-button flag. writeToParcel and the Parcel
 * constructor work as a pair: each field is written and read in one fixed sequence, and the parcel
 * stores no field names. Adding, removing or reordering a field therefore means changing both
 * methods together. CREATOR is how the platform, and OrderDetailModel when it reads its codInfo,
 * rebuilds an instance.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class CodInfoModel extends BaseParcelableModel{
    /**
     * Boxed Integer, like codShippingPrice below, so that "absent" can be told apart from 0; both
     * go through writeValue, which tags the value's type, so a null is read back as null rather
     * than as 0.
     */
    private Integer codCheckStatus;
    private Double codShippingPrice;
    private String codCurrency;
    private int codEnabled;
    private String codUnabledText;
    private String codEnabledText;
    /**
     * Parcelled with writeStringList and read with createStringArrayList, so a null list comes
     * back as null and an empty list as an empty ArrayList; readers must handle both.
     */
    private ArrayList<String> codEnabledNoteTextArray;
    private String codAuditTitle;
    private String codAuditContent;
    private int codAuditStatus;
    private int sourceOrderId;
    private int isShowAuditButton;//0:Hide 1:Display

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor reads in exactly this order,
        // and one missing or swapped call would shift every later field.
        dest.writeValue(this.codCheckStatus);
        dest.writeValue(this.codShippingPrice);
        dest.writeString(this.codCurrency);
        dest.writeInt(this.codEnabled);
        dest.writeString(this.codUnabledText);
        dest.writeString(this.codEnabledText);
        dest.writeStringList(this.codEnabledNoteTextArray);
        dest.writeString(this.codAuditTitle);
        dest.writeString(this.codAuditContent);
        dest.writeInt(this.codAuditStatus);
        dest.writeInt(this.sourceOrderId);
        dest.writeInt(this.isShowAuditButton);
    }

    /**
     * Leaves the int fields at 0 and the references at null until the setters run.
     */
    public CodInfoModel() {
    }

    protected CodInfoModel(Parcel in) {
        // The loader passed here lets readValue rebuild the tagged value that writeValue stored;
        // the cast holds only while this read lines up with the writeValue of the same field.
        this.codCheckStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.codCurrency = in.readString();
        this.codEnabled = in.readInt();
        this.codUnabledText = in.readString();
        this.codEnabledText = in.readString();
        // Returns null when a null list was written, mirroring writeStringList.
        this.codEnabledNoteTextArray = in.createStringArrayList();
        this.codAuditTitle = in.readString();
        this.codAuditContent = in.readString();
        this.codAuditStatus = in.readInt();
        this.sourceOrderId = in.readInt();
        this.isShowAuditButton = in.readInt();
    }

    /**
     * The platform looks this field up to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<CodInfoModel> CREATOR = new Parcelable.Creator<CodInfoModel>() {
        @Override
        public CodInfoModel createFromParcel(Parcel source) {
            return new CodInfoModel(source);
        }

        @Override
        public CodInfoModel[] newArray(int size) {
            // The array slots start as null and are filled by the caller.
            return new CodInfoModel[size];
        }
    };

    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    public void setCodCheckStatus(Integer codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    public Double getCodShippingPrice() {
        return codShippingPrice;
    }

    public void setCodShippingPrice(Double codShippingPrice) {
        this.codShippingPrice = codShippingPrice;
    }

    @SuppressWarnings("unused")
    public String getCodCurrency() {
        return codCurrency;
    }

    @SuppressWarnings("WeakerAccess")
    public void setCodCurrency(String codCurrency) {
        this.codCurrency = codCurrency;
    }

    public int getCodEnabled() {
        return codEnabled;
    }

    public void setCodEnabled(int codEnabled) {
        this.codEnabled = codEnabled;
    }

    public String getCodUnabledText() {
        return codUnabledText;
    }

    @SuppressWarnings("unused")
    public void setCodUnabledText(String codUnabledText) {
        this.codUnabledText = codUnabledText;
    }

    public String getCodEnabledText() {
        return codEnabledText;
    }

    @SuppressWarnings("unused")
    public void setCodEnabledText(String codEnabledText) {
        this.codEnabledText = codEnabledText;
    }

    public ArrayList<String> getCodEnabledNoteTextArray() {
        return codEnabledNoteTextArray;
    }

    public void setCodEnabledNoteTextArray(ArrayList<String> codEnabledNoteTextArray) {
        this.codEnabledNoteTextArray = codEnabledNoteTextArray;
    }

    public String getCodAuditTitle() {
        return codAuditTitle;
    }

    @SuppressWarnings("unused")
    public void setCodAuditTitle(String codAuditTitle) {
        this.codAuditTitle = codAuditTitle;
    }

    public String getCodAuditContent() {
        return codAuditContent;
    }

    @SuppressWarnings("WeakerAccess")
    public void setCodAuditContent(String codAuditContent) {
        this.codAuditContent = codAuditContent;
    }

    public int getCodAuditStatus() {
        return codAuditStatus;
    }

    @SuppressWarnings("unused")
    public void setCodAuditStatus(int codAuditStatus) {
        this.codAuditStatus = codAuditStatus;
    }

    public int getSourceOrderId() {
        return sourceOrderId;
    }

    public void setSourceOrderId(int sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }
}
