/*
 * Holds one page of recommended goods as converted goods models, with a last-page flag and an
 * image show type. These go through a Parcel after the base model's data, and the list is rebuilt
 * with GoodsGeneralModel.CREATOR.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * 功能描述：推荐产品列表
 */

public class RecommendGoodsListModel extends BaseRemoteModel {

    /**
     * isLastPage :是否是最后一页
     **/
    private int                    isLastPage;
    /**
     * Named recommendGoodsList, but exposed as getGoodsList and setGoodsList, which are the names
     * the mapper calls.
     */
    private List<GoodsGeneralModel> recommendGoodsList;

    private int imgeShowType;
    /**
     * Returns the raw last-page int. No boolean helper exists in this class, so callers test the
     * value themselves.
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return recommendGoodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public RecommendGoodsListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // writeTypedList writes the size first, or -1 for a null list, and then each item.
        // createTypedArrayList in the constructor reverses this, so a null list comes back null
        // and an empty one comes back empty.
        dest.writeTypedList(this.recommendGoodsList);
        dest.writeInt(this.imgeShowType);
    }

    protected RecommendGoodsListModel(Parcel in) {
        super(in);
        // Read in the order written: the flag, then the list, then the show type, all after
        // super(in).
        this.isLastPage = in.readInt();
        this.recommendGoodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<RecommendGoodsListModel> CREATOR = new Parcelable.Creator<RecommendGoodsListModel>() {
        @Override
        public RecommendGoodsListModel createFromParcel(Parcel source) {
            return new RecommendGoodsListModel(source);
        }

        @Override
        public RecommendGoodsListModel[] newArray(int size) {
            return new RecommendGoodsListModel[size];
        }
    };
}
