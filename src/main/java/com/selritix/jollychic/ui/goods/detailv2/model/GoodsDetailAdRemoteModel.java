/*
 * Holds the ad slots, background image link and page information returned for the goods detail
 * page, and moves them through a Parcel after the BaseRemoteModel state. Reading and writing
 * follow the same order: superclass data, ad list, background image, then page info.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;

import java.util.ArrayList;

public class GoodsDetailAdRemoteModel extends BaseRemoteModel {

    public static final Creator<GoodsDetailAdRemoteModel> CREATOR = new Creator<GoodsDetailAdRemoteModel>() {
        @Override
        public GoodsDetailAdRemoteModel createFromParcel(Parcel source) {
            return new GoodsDetailAdRemoteModel(source);
        }

        @Override
        public GoodsDetailAdRemoteModel[] newArray(int size) {
            return new GoodsDetailAdRemoteModel[size];
        }
    };
    /**
     * 广告位
     */
    private ArrayList<HomeAdvertModel> homeAdList;
    /**
     * 页面背景图
     */
    private String bgImage;
    /**
     * 当前页面信息
     */
    private PageInfoModel pageInfo;

    public GoodsDetailAdRemoteModel() {
        super();
    }

    protected GoodsDetailAdRemoteModel(Parcel in) {
        super(in);
        // Uses HomeAdvertModel.CREATOR to rebuild each element; a list written as null comes back
        // as null, not as an empty list.
        this.homeAdList = in.createTypedArrayList(HomeAdvertModel.CREATOR);
        this.bgImage = in.readString();
        // PageInfoModel's class loader lets the stored class resolve; a null pageInfo comes back
        // as null.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the reads in the Parcel constructor, field for field.
        dest.writeTypedList(this.homeAdList);
        dest.writeString(this.bgImage);
        dest.writeParcelable(this.pageInfo, flags);
    }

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
