/*
 * Holds one page of promotion goods for the UI, with the page count, a last-page flag, the goods
 * and a promotion message, and can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, starting with the superclass's own fields.
 */
package com.selritix.jollychic.ui.sale.event.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * Promote goods List Model
 */

public class PromoteGoodsListModel extends BaseRemoteModel {

    private int pageCount;
    /**
     * Kept as the server's integer flag: only the value 1 means last page, so 0 or 2 both read as
     * false.
     */
    private int isLastPage;
    private List<GoodsGeneralModel> goodsList;
    private String promoteMsg;

    public PromoteGoodsListModel() {
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getPromoteMsg() {
        return promoteMsg;
    }

    public void setPromoteMsg(String promoteMsg) {
        this.promoteMsg = promoteMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, matching super(in) in the Parcel constructor. Reordering
        // any write without the matching read would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        // A null list is written as a marker, and createTypedArrayList reads it back as null
        // rather than an empty list.
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.promoteMsg);
    }

    protected PromoteGoodsListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.promoteMsg = in.readString();
    }

    /**
     * Parcelable requires this static creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PromoteGoodsListModel> CREATOR = new Creator<PromoteGoodsListModel>() {
        @Override
        public PromoteGoodsListModel createFromParcel(Parcel source) {
            return new PromoteGoodsListModel(source);
        }

        @Override
        public PromoteGoodsListModel[] newArray(int size) {
            return new PromoteGoodsListModel[size];
        }
    };

}
