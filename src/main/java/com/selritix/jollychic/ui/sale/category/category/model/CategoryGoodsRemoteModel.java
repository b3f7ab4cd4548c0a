/*
 * The result model for one page of category goods. It holds the converted goods, the filter and
 * suggestion lists, an int last-page flag and an image display type, on top of the BaseRemoteModel
 * fields. CategoryGoodsMapper fills it through the setters. It travels as a Parcelable:
 * writeToParcel writes the base fields first and then its own, and the Parcel constructor reads
 * them back in that same order through CREATOR.
 */
package com.selritix.jollychic.ui.sale.category.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsRemoteModel extends BaseRemoteModel {

    /**
     * 商品信息列表
     */
    private List<GoodsGeneralModel> goodsList;
    /**
     * 是否最后一页
     */
    private int isLastPage;
    /**
     * 筛选项信息列表
     * {@link FilterInfoModel}
     */
    private ArrayList<FilterInfoModel> filterInfoList;
    /**
     * {@link SuggestFilterInfoModel}
     */
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;
    /**
     * 商品图片的展示样式
     */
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

    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoModel> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields must be written first, because the Parcel constructor calls
        // super(in) before it reads this class's fields.
        super.writeToParcel(dest, flags);
        // writeTypedList accepts a null list. createTypedArrayList then returns null, so an unset
        // list comes back as null and not as an empty list.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        // The order goods, isLastPage, filters, suggestions, imgeShowType has to match the reads
        // in the Parcel constructor one for one.
        dest.writeInt(this.imgeShowType);
    }

    /**
     * The no-argument constructor is the one CategoryGoodsMapper.createModel uses.
     */
    public CategoryGoodsRemoteModel() {
    }

    protected CategoryGoodsRemoteModel(Parcel in) {
        super(in);
        // goodsList is declared as a List, but after unparceling it is always an ArrayList, or
        // null.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoModel.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoModel.CREATOR);
        this.imgeShowType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild the model from a parcel, and the typed-list
     * reads of nested models use their own CREATOR fields in the same way.
     */
    public static final Parcelable.Creator<CategoryGoodsRemoteModel> CREATOR = new Parcelable.Creator<CategoryGoodsRemoteModel>() {
        @Override
        public CategoryGoodsRemoteModel createFromParcel(Parcel source) {
            return new CategoryGoodsRemoteModel(source);
        }

        @Override
        public CategoryGoodsRemoteModel[] newArray(int size) {
            return new CategoryGoodsRemoteModel[size];
        }
    };

}
