/*
 * Holds one page of store goods results: the mapped goods, the sort options, a last-page flag and
 * an image display type, on top of the fields BaseRemoteModel carries. StoreGoodsMapper fills it
 * from the server bean. It is Parcelable: writeToParcel and the Parcel constructor handle the base
 * fields first and then these four fields in the same order, so any field added must be written
 * and read at the same position.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * <br> ClassName:   StoreGoodsRemoteModel
 * <br> Description: store goods object
 */

public class StoreGoodsRemoteModel extends BaseRemoteModel {

    //store goods model list
    private List<GoodsGeneralModel> goodsList;
    //is last page mark
    private int isLastPage;
    //sort list
    private List<StoreSortModel> sortTypeList;
    //store goods page image show type
    private int imgeShowType;

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<StoreSortModel> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<StoreSortModel> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public StoreGoodsRemoteModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first because the Parcel constructor calls super(in) before
        // reading its own fields. The writes below must match that constructor's reads one for
        // one.
        super.writeToParcel(dest, flags);
        // A null list is written with a length of -1, and createTypedArrayList reads it back as
        // null. So a model whose goods list was never set keeps a null list after a round trip.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.sortTypeList);
        dest.writeInt(this.imgeShowType);
    }

    protected StoreGoodsRemoteModel(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
        this.sortTypeList = in.createTypedArrayList(StoreSortModel.CREATOR);
        this.imgeShowType = in.readInt();
    }

    /**
     * Parcelable rebuilds instances through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StoreGoodsRemoteModel> CREATOR = new Parcelable.Creator<StoreGoodsRemoteModel>() {
        @Override
        public StoreGoodsRemoteModel createFromParcel(Parcel source) {
            return new StoreGoodsRemoteModel(source);
        }

        @Override
        public StoreGoodsRemoteModel[] newArray(int size) {
            return new StoreGoodsRemoteModel[size];
        }
    };

}
