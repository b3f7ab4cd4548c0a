/*
 * Holds one page of recommended goods, a last-page flag and optional recommend-position info. It
 * is parceled after the BaseRemoteModel base fields, and the read side mirrors the write side.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public class EdtionRecommendGoodsListModel extends BaseRemoteModel {

    /**
     * 是否是最后一页
     */
    private int isLastPage;

    /**
     * 商品列表
     */
    private List<GoodsGeneralModel> goodsList;

    /**
     *  推荐位信息
     */
    private RecommendPositionInfoModel recommendPositionInfo;

    /**
     * Only the value 1 counts as the last page; 0 or any other value returns false.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public int getIsLastPage() {
        return isLastPage;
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

    public RecommendPositionInfoModel getRecommendPositionInfo() {
        return recommendPositionInfo;
    }

    public void setRecommendPositionInfo(RecommendPositionInfoModel recommendPositionInfo) {
        this.recommendPositionInfo = recommendPositionInfo;
    }


    public EdtionRecommendGoodsListModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodsList);
        // writeParcelable writes a null marker when the info is absent and readParcelable then
        // returns null, so this optional field survives the round trip; reading uses the info
        // class's own class loader.
        dest.writeParcelable(this.recommendPositionInfo, flags);
    }

    protected EdtionRecommendGoodsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.recommendPositionInfo = in.readParcelable(RecommendPositionInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<EdtionRecommendGoodsListModel> CREATOR = new Parcelable.Creator<EdtionRecommendGoodsListModel>() {
        @Override
        public EdtionRecommendGoodsListModel createFromParcel(Parcel source) {
            return new EdtionRecommendGoodsListModel(source);
        }

        @Override
        public EdtionRecommendGoodsListModel[] newArray(int size) {
            return new EdtionRecommendGoodsListModel[size];
        }
    };
}
