/*
 * Holds a page of special flash groups plus a raw last-page flag. It is a Parcelable that writes
 * the BaseRemoteModel part first, then the typed list, then the flag, and the Parcel constructor
 * reads them back in that order.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class SpecialFlashListModel extends BaseRemoteModel {

    private List<SpecialFlashModel> specialList;
    /**
     * Kept as a raw int with no boolean helper, unlike GoodsFlashSaleListModel.isLastPage(), so
     * callers compare the value themselves.
     */
    private int isLastPage;

    public SpecialFlashListModel() {
    }

    public SpecialFlashListModel(Parcel in) {
        super(in);
        // Each element is rebuilt by SpecialFlashModel.CREATOR, so that class's read order must
        // stay matched to its writeToParcel.
        this.specialList = in.createTypedArrayList(SpecialFlashModel.CREATOR);
        this.isLastPage = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.specialList);
        dest.writeInt(this.isLastPage);
    }

    public List<SpecialFlashModel> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialFlashModel> specialList) {
        this.specialList = specialList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static Parcelable.Creator<SpecialFlashListModel> CREATOR = new Parcelable.Creator<SpecialFlashListModel>() {
        public SpecialFlashListModel createFromParcel(Parcel source) {
            return new SpecialFlashListModel(source);
        }

        public SpecialFlashListModel[] newArray(int size) {
            return new SpecialFlashListModel[size];
        }
    };
}
