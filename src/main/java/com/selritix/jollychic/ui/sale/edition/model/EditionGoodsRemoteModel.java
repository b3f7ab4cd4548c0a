/*
 * Holds one page of edition goods for the presenter: edition info, the mapped goods, page info,
 * category tabs and a last-page flag. It can travel in a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, after the base class's own fields, so
 * adding or reordering a field means changing both methods together.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.data.entity.sale.edition.EdtionInfoEntity;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to store the data passed back to the interface in the network request
 * */

public class EditionGoodsRemoteModel extends BaseRemoteModel {

    /**
     * Read by the presenter on the first response for the landing image and template type.
     */
    private EditionInfoModel editionInfo;

    /**
     * Goods already converted to GoodsGeneralModel by the mapper.
     */
    private List<GoodsGeneralModel> edtionGoodsList;

    private EditionPageInfoModel pageInfo;

    /**
     * Copied into the view's tab list only when the template type is 2.
     */
    private ArrayList<EditionTabModel> edtionCatTabList;

    /**
     * Kept as the int received from the bean. No meaning is checked in this class.
     */
    private int isLastPage;

    public EditionGoodsRemoteModel() {

    }

    public EditionGoodsRemoteModel(Parcel in) {
        super(in);
        // readParcelable looks up the CREATOR through the given class's loader, here
        // EdtionInfoEntity's.
        this.editionInfo = in.readParcelable(EdtionInfoEntity.class.getClassLoader());
        // Pairs with writeTypedList. A null list written is read back as null.
        this.edtionGoodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.pageInfo = in.readParcelable(EdtionInfoEntity.class.getClassLoader());
        this.edtionCatTabList = in.createTypedArrayList(EditionTabModel.CREATOR);
        this.isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.editionInfo, flags);
        dest.writeTypedList(this.edtionGoodsList);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeTypedList(this.edtionCatTabList);
        // Written last and also read last.
        dest.writeInt(this.isLastPage);
    }

    public EditionInfoModel getEditionInfo() {
        return editionInfo;
    }

    public void setEditionInfo(EditionInfoModel editionInfo) {
        this.editionInfo = editionInfo;
    }

    public List<GoodsGeneralModel> getEdtionGoodsList() {
        return edtionGoodsList;
    }

    public void setEdtionGoodsList(List<GoodsGeneralModel> edtionGoodsList) {
        this.edtionGoodsList = edtionGoodsList;
    }

    public EditionPageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(EditionPageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<EditionTabModel> getEdtionCatTabList() {
        return edtionCatTabList;
    }

    public void setEdtionCatTabList(ArrayList<EditionTabModel> edtionCatTabList) {
        this.edtionCatTabList = edtionCatTabList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * The Parcelable machinery uses this to rebuild instances from a Parcel.
     */
    public static Parcelable.Creator<EditionGoodsRemoteModel> CREATOR = new Parcelable.Creator<EditionGoodsRemoteModel>() {
        @Override
        public EditionGoodsRemoteModel createFromParcel(Parcel source) {
            return new EditionGoodsRemoteModel(source);
        }

        @Override
        public EditionGoodsRemoteModel[] newArray(int size) {
            return new EditionGoodsRemoteModel[size];
        }
    };
}
