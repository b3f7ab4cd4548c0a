/*
 * Holds one page of recommended goods, with a last-page marker and an image display type, and
 * parcels them after the BaseRemoteBean fields.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.ArrayList;

public class RecommendGoodListBean extends BaseRemoteBean {

    /**
     * Stored as an int, and this class places no limit on its values.
     */
    private int isLastPage;
    private ArrayList<GoodsGeneralBean> recommendGoodsList;
    private int imgeShowType;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Named getGoods, but returns the recommendGoodsList field. setGoods writes the same field, so
     * the pair reads and replaces one shared list reference without copying it.
     */
    public ArrayList<GoodsGeneralBean> getGoods() {
        return recommendGoodsList;
    }

    public void setGoods(ArrayList<GoodsGeneralBean> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    /**
     * 小图展示方式
     *
     * @return int
     */
    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public RecommendGoodListBean() {
    }

    /**
     * The order is isLastPage, the goods list, then imgeShowType, matching the Parcel constructor.
     * Each goods element is written by GoodsGeneralBean and read back through
     * GoodsGeneralBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.recommendGoodsList);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * A goods list written as null (length -1) comes back as null here, not as an empty list.
     */
    protected RecommendGoodListBean(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.recommendGoodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<RecommendGoodListBean> CREATOR = new Parcelable.Creator<RecommendGoodListBean>() {
        @Override
        public RecommendGoodListBean createFromParcel(Parcel source) {
            return new RecommendGoodListBean(source);
        }

        @Override
        public RecommendGoodListBean[] newArray(int size) {
            return new RecommendGoodListBean[size];
        }
    };

}
