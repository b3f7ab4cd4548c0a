/*
 * Holds a remote model's CDD data: a pay time, an isCdd int flag, a list of DateRangeModel entries
 * with a description, and the index of the chosen entry. It moves between Android components as a
 * Parcelable. writeToParcel writes the base class fields first and then its own, and the Parcel
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

@SuppressWarnings("unused")
public class CddInfoModel extends BaseRemoteModel {
    
    private String payTime;
    
    private int isCdd;
    /**
     * Starts at -1, so no date range counts as selected until a caller sets an index into
     * dateRange. The value is parcelled too, so the choice survives the trip.
     */
    private int selectedPosition = -1;
    private List<DateRangeModel> dateRange;
    private String dateRangeDesc;
    
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getIsCdd() {
        return isCdd;
    }

    public void setIsCdd(int isCdd) {
        this.isCdd = isCdd;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public List<DateRangeModel> getDateRange() {
        return dateRange;
    }

    public void setDateRange(List<DateRangeModel> dateRange) {
        this.dateRange = dateRange;
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading. The
        // five fields after it must keep this order (isCdd, selectedPosition, payTime, dateRange,
        // dateRangeDesc), or the reads shift onto the wrong types.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCdd);
        dest.writeInt(this.selectedPosition);
        dest.writeString(this.payTime);
        dest.writeTypedList(this.dateRange);
        dest.writeString(this.dateRangeDesc);
    }

    public CddInfoModel() {
    }

    protected CddInfoModel(Parcel in) {
        super(in);
        this.isCdd = in.readInt();
        this.selectedPosition = in.readInt();
        this.payTime = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.dateRange = in.createTypedArrayList(DateRangeModel.CREATOR);
        this.dateRangeDesc = in.readString();
    }

    public static final Creator<CddInfoModel> CREATOR = new Creator<CddInfoModel>() {
        @Override
        public CddInfoModel createFromParcel(Parcel source) {
            return new CddInfoModel(source);
        }

        @Override
        public CddInfoModel[] newArray(int size) {
            return new CddInfoModel[size];
        }
    };
}
