/*
 * Holds one page of browsing-history goods as a Parcelable view model: the paging numbers plus the
 * list of item models. writeToParcel and the parcel constructor must stay in lockstep, because
 * values are read back by position. Both handle the base fields first, then pageNum, isLastPage,
 * total and finally the item list.
 */
package com.selritix.jollychic.ui.account.history.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class HistoryGoodsListModel extends BaseRemoteModel {

    private int pageNum;
    /**
     * Kept as the int copied straight from the server bean rather than converted to a boolean.
     */
    private int isLastPage;
    private int total;
    private ArrayList<HistoryGoodsModel> historyGoodsModelList;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<HistoryGoodsModel> getHistoryGoodsModelList() {
        return historyGoodsModelList;
    }

    public void setHistoryGoodsModelList(ArrayList<HistoryGoodsModel> historyGoodsModelList) {
        this.historyGoodsModelList = historyGoodsModelList;
    }

    public HistoryGoodsListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.total);
        // writeTypedList writes each item through HistoryGoodsModel.writeToParcel, so the item
        // format is defined in that class. A null list is written as a marker and read back as
        // null.
        dest.writeTypedList(this.historyGoodsModelList);
    }

    protected HistoryGoodsListModel(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.isLastPage = in.readInt();
        this.total = in.readInt();
        // createTypedArrayList rebuilds each item with HistoryGoodsModel.CREATOR and must mirror
        // the writeTypedList call above.
        this.historyGoodsModelList = in.createTypedArrayList(HistoryGoodsModel.CREATOR);
    }

    /**
     * Android uses this to rebuild the model from a Parcel; it routes to the protected parcel
     * constructor.
     */
    public static final Parcelable.Creator<HistoryGoodsListModel> CREATOR = new Parcelable.Creator<HistoryGoodsListModel>() {
        public HistoryGoodsListModel createFromParcel(Parcel source) {
            return new HistoryGoodsListModel(source);
        }

        public HistoryGoodsListModel[] newArray(int size) {
            return new HistoryGoodsListModel[size];
        }
    };
}
