/*
 * Holds one page of the new-arrival list for the UI: the last-page flag, tab models, goods models,
 * paging info and the goods display type. GoodsNewInListMapper fills it through plain setters. The
 * model also travels as a Parcelable. writeToParcel writes the base-class fields first and then
 * each field in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.selritix.jollychic.ui.sale.category.newarrival.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;

import java.util.List;

/**
 * mapped from {@link GoodsNewInListMapper}.
 */

public class GoodsNewInListModel extends BaseRemoteModel {

    /**
     * 是否已经到最后一页
     */
    private int isLastPage;

    /**
     * 新品列表tab页集合
     */
    private List<NewInTabModel> tabList;

    /**
     * 新品列表商品列表
     */
    private List<GoodsGeneralModel> goodsList;

    /**
     * 分页信息
     */
    private PageInfoModel pageInfo;

    /**
     * 商品展示模式
     */
    private int imgeShowType;

    /**
     * Until the mapper fills it, both lists and the page info are null and both ints are zero.
     */
    public GoodsNewInListModel() {
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<NewInTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<NewInTabModel> tabList) {
        this.tabList = tabList;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading its
        // own fields. A new field must sit at the same position in both methods, or every later
        // value is misread.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList then returns
        // null, so a null list comes back as null.
        dest.writeTypedList(this.tabList);
        dest.writeTypedList(this.goodsList);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeInt(this.imgeShowType);
    }

    protected GoodsNewInListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.tabList = in.createTypedArrayList(NewInTabModel.CREATOR);
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        // The class loader of PageInfoModel lets readParcelable find that class when it rebuilds
        // the page info.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<GoodsNewInListModel> CREATOR = new Parcelable.Creator<GoodsNewInListModel>() {
        @Override
        public GoodsNewInListModel createFromParcel(Parcel source) {
            return new GoodsNewInListModel(source);
        }

        @Override
        public GoodsNewInListModel[] newArray(int size) {
            return new GoodsNewInListModel[size];
        }
    };
}
