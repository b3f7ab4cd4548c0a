/*
 * Carries the similar goods result in the form the view uses: a root item, the related items, a
 * size and a data type. It also carries the inherited server status that the presenter checks with
 * isServerDataOk and getMessage. SimilarGoodsListMapper fills it from the bean. It is Parcelable,
 * with writeToParcel and the Parcel constructor handling fields in matching order after the
 * superclass state.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public class SimilarGoodsListModel extends BaseRemoteModel {

    private GoodsGeneralModel rootGoodsDetail;
    /**
     * Declared as List, but the Parcel constructor restores it as an ArrayList. A null list is
     * written as null by writeTypedList and reads back as null.
     */
    private List<GoodsGeneralModel> goodsList;
    private int size;
    private int dataType;

    public GoodsGeneralModel getRootGoodsDetail() {
        return rootGoodsDetail;
    }

    public void setRootGoodsDetail(GoodsGeneralModel rootGoodsDetail) {
        this.rootGoodsDetail = rootGoodsDetail;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }



    /* Parcelable */
    public SimilarGoodsListModel() {

    }

    public static final Parcelable.Creator<SimilarGoodsListModel> CREATOR = new Parcelable.Creator<SimilarGoodsListModel>() {
        @Override
        public SimilarGoodsListModel createFromParcel(Parcel source) {
            return new SimilarGoodsListModel(source);
        }

        @Override
        public SimilarGoodsListModel[] newArray(int size) {
            return new SimilarGoodsListModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.rootGoodsDetail, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.size);
        dest.writeInt(this.dataType);
    }

    /**
     * Field order must mirror writeToParcel, otherwise the later ints are read from the wrong
     * bytes.
     */
    protected SimilarGoodsListModel(Parcel in) {
        super(in);
        this.rootGoodsDetail = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.size = in.readInt();
        this.dataType = in.readInt();
    }
}
