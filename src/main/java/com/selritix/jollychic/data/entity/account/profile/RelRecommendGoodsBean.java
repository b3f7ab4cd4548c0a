/*
 * Describes one tagged section of recommended goods: tag id and name, a page of goods, a last-page
 * marker and an image display type. These are parceled after the BaseRemoteBean fields. Its fields
 * are those of RecommendGoodListBean plus the tag id and name, but the goods list is typed as List
 * rather than ArrayList.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

/**
 * Account center
 * Related recommended goods
 */
public class RelRecommendGoodsBean extends BaseRemoteBean {

    private int tagId;//专区id
    private String tagName;//专区名称
    /**
     * Filled from a Parcel as an ArrayList by createTypedArrayList. setGoods stores whatever List
     * it is given without copying it.
     */
    private List<GoodsGeneralBean> goods;
    private int isLastPage;//是否最后一页
    private int imgeShowType;//小图展示方式

    public RelRecommendGoodsBean() {
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<GoodsGeneralBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsGeneralBean> goods) {
        this.goods = goods;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    /**
     * Five values follow the base fields in declaration order: tagId, tagName, goods, isLastPage,
     * imgeShowType. The Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeTypedList(this.goods);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
    }

    protected RelRecommendGoodsBean(Parcel in) {
        super(in);
        this.tagId = in.readInt();
        this.tagName = in.readString();
        // Uses GoodsGeneralBean.CREATOR for each element, and a list written as null comes back as
        // null.
        this.goods = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<RelRecommendGoodsBean> CREATOR = new Parcelable.Creator<RelRecommendGoodsBean>() {
        @Override
        public RelRecommendGoodsBean createFromParcel(Parcel source) {
            return new RelRecommendGoodsBean(source);
        }

        @Override
        public RelRecommendGoodsBean[] newArray(int size) {
            return new RelRecommendGoodsBean[size];
        }
    };
}
