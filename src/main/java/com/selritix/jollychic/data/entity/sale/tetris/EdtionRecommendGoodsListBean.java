/*
 * Holds one page of recommended goods and carries it across an Android Parcel. The page has a
 * last-page flag, a list of GoodsGeneralBean items and a position info object. The BaseRemoteBean
 * part goes first, then isLastPage, the list and the nested RecommendPositionInfoBean, and the
 * Parcel constructor reads them in that same order.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

/**
 * Description  Recommendation module data: goodsList + recommendPositionInfo
 */

public class EdtionRecommendGoodsListBean extends BaseRemoteBean {

    /**
     * Kept as an int rather than a boolean; the code here does not interpret its values.
     */
    private int isLastPage;
    private List<GoodsGeneralBean> goodsList;
    private RecommendPositionInfoBean recommendPositionInfo;

    public EdtionRecommendGoodsListBean() {
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public RecommendPositionInfoBean getRecommendPositionInfo() {
        return recommendPositionInfo;
    }

    public void setRecommendPositionInfo(RecommendPositionInfoBean recommendPositionInfo) {
        this.recommendPositionInfo = recommendPositionInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodsList);
        // writeParcelable stores the object's class name before its fields. A null reference is
        // recorded so that it reads back as null.
        dest.writeParcelable(this.recommendPositionInfo, flags);
    }

    protected EdtionRecommendGoodsListBean(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // Items are rebuilt through GoodsGeneralBean.CREATOR, so that class's parcel layout must
        // match what writeTypedList wrote above.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        // The class loader passed here resolves the class name that writeParcelable stored ahead
        // of the object's fields.
        this.recommendPositionInfo = in.readParcelable(RecommendPositionInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EdtionRecommendGoodsListBean> CREATOR = new Parcelable.Creator<EdtionRecommendGoodsListBean>() {
        @Override
        public EdtionRecommendGoodsListBean createFromParcel(Parcel source) {
            return new EdtionRecommendGoodsListBean(source);
        }

        @Override
        public EdtionRecommendGoodsListBean[] newArray(int size) {
            return new EdtionRecommendGoodsListBean[size];
        }
    };
}
