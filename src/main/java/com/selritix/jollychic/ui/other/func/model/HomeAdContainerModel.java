/*
 * Carries a page of home advertisements together with its paging info and a background image, on
 * top of the fields of BaseGoodsDetailModel, and moves them through a Parcel. The superclass
 * fields go first in the Parcel, then the ad list, the background image string and the paging
 * object. The Parcel constructor reads them in exactly this order, which differs from the order in
 * which the fields are declared.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.goods.detailv2.model.BaseGoodsDetailModel;

import java.util.ArrayList;

/**
 * home ad container model
 */
public class HomeAdContainerModel extends BaseGoodsDetailModel {

    /**
     * Ad entries for the container. The list may be null, and a null list stays null after
     * parceling.
     */
    private ArrayList<HomeAdvertModel> homeAdList;
    /**
     * 分页 数据对象
     */
    private PageInfoModel pageInfo;
    private String bgImage;

    public HomeAdContainerModel() {
    }

    protected HomeAdContainerModel(Parcel in) {
        // Must run first because writeToParcel writes the superclass fields before this class's
        // own fields.
        super(in);
        this.homeAdList = in.createTypedArrayList(HomeAdvertModel.CREATOR);
        this.bgImage = in.readString();
        // pageInfo is read last, after bgImage, to match writeToParcel rather than the order of
        // the field declarations.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.homeAdList);
        dest.writeString(this.bgImage);
        dest.writeParcelable(this.pageInfo, flags);
    }

    public static final Parcelable.Creator<HomeAdContainerModel> CREATOR = new Parcelable.Creator<HomeAdContainerModel>() {
        @Override
        public HomeAdContainerModel createFromParcel(Parcel source) {
            return new HomeAdContainerModel(source);
        }

        @Override
        public HomeAdContainerModel[] newArray(int size) {
            return new HomeAdContainerModel[size];
        }
    };

    public ArrayList<HomeAdvertModel> getHomeAdList() {
        return homeAdList;
    }

    public void setHomeAdList(ArrayList<HomeAdvertModel> homeAdList) {
        this.homeAdList = homeAdList;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

}
