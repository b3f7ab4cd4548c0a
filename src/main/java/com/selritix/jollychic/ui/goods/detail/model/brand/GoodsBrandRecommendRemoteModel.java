/*
 * Wraps a single GoodsBrandRecommendModel as the result model that GoodsBrandRecommendMapper
 * produces for the goods detail page. When parcelled, the base goods detail fields are written
 * through super first and the nested recommendation after them, and the Parcel constructor reads
 * them back in that same order.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.goods.detailv2.model.BaseGoodsDetailModel;

/**
 * describe：商品详情 品牌推荐模型
 *
 * @see GoodsBrandRecommendModel
 */
public class GoodsBrandRecommendRemoteModel extends BaseGoodsDetailModel {

    public static final Parcelable.Creator<GoodsBrandRecommendRemoteModel> CREATOR = new Parcelable.Creator<GoodsBrandRecommendRemoteModel>() {
        @Override
        public GoodsBrandRecommendRemoteModel createFromParcel(Parcel source) {
            return new GoodsBrandRecommendRemoteModel(source);
        }

        @Override
        public GoodsBrandRecommendRemoteModel[] newArray(int size) {
            return new GoodsBrandRecommendRemoteModel[size];
        }
    };

    private GoodsBrandRecommendModel recommendBrandGoods;

    public GoodsBrandRecommendRemoteModel() {
    }

    public GoodsBrandRecommendModel getRecommendBrandGoods() {
        return recommendBrandGoods;
    }

    public void setRecommendBrandGoods(GoodsBrandRecommendModel recommendBrandGoods) {
        this.recommendBrandGoods = recommendBrandGoods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeParcelable records the class name along with the object so that readParcelable can
        // rebuild it; a null recommendation round-trips as null.
        dest.writeParcelable(this.recommendBrandGoods, flags);
    }

    protected GoodsBrandRecommendRemoteModel(Parcel in) {
        super(in);

        // The class loader of GoodsBrandRecommendModel is passed so the recorded class name can be
        // resolved to its CREATOR.
        this.recommendBrandGoods = in.readParcelable(GoodsBrandRecommendModel.class.getClassLoader());
    }
}
