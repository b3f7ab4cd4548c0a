/*
 * Holds one page of special goods for the UI together with the total count, last-page flag, page
 * count and image display type, and is Parcelable so it can be passed between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back sequentially. CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.sale.category.topsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public class SpecialGoodsListModel extends BaseRemoteModel {

    //商品总数
    private int count;
    /**
     * Kept as the int received from the server bean, not converted to a boolean.
     */
    private int isLastPage;
    private int pageCount;
    //商品列表
    private List<GoodsGeneralModel> goodsList;
    /**
     * Copied as-is from the bean's image show type by the mapper.
     */
    private int imgeShowType;

    public SpecialGoodsListModel() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first, matching super(in) being read first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.pageCount);
        // writeTypedList records a null list as a marker, so createTypedArrayList on the read side
        // returns null for it rather than an empty list.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field means adding
     * it at the same position in both methods.
     */
    protected SpecialGoodsListModel(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.isLastPage = in.readInt();
        this.pageCount = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.imgeShowType = in.readInt();
    }

    /**
     * Used by Android to recreate the model from a Parcel and to allocate arrays of it.
     */
    public static final Parcelable.Creator<SpecialGoodsListModel> CREATOR =
            new Parcelable.Creator<SpecialGoodsListModel>() {
                @Override
                public SpecialGoodsListModel createFromParcel(Parcel source) {
                    return new SpecialGoodsListModel(source);
                }

                @Override
                public SpecialGoodsListModel[] newArray(int size) {
                    return new SpecialGoodsListModel[size];
                }
            };
}
