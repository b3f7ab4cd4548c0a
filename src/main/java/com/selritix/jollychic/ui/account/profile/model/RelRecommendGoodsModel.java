/*
 * Holds one followed goods tag, its id and name, a page of converted goods, a last-page flag and
 * an image show type. These are parceled after the base data in a fixed order.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * 功能描述：我的关注-关注的商品标签-Model
 */
public class RelRecommendGoodsModel extends BaseRemoteModel {

    private int tagId;
    private String tagName;
    private List<GoodsGeneralModel> goods;
    /**
     * Kept as a raw int. isLastPage() turns it into a boolean, while getIsLastPage() still returns
     * the int.
     */
    private int isLastPage;

    private int imgeShowType;
    public RelRecommendGoodsModel() {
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

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<GoodsGeneralModel> getGoods() {
        return goods;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setGoods(List<GoodsGeneralModel> goods) {
        this.goods = goods;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    /**
     * Gives true only when the flag equals exactly 1. Worked example: 1 gives true, while 0, 2 or
     * -1 all give false.
     */
    public boolean isLastPage(){
        return isLastPage == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data first, then tagId, tagName, the goods list, isLastPage and imgeShowType. The
        // parcel constructor reads in this exact order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        // A null goods list is written with -1 as its size and reads back as null through
        // createTypedArrayList.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
    }

    protected RelRecommendGoodsModel(Parcel in) {
        super(in);
        this.tagId = in.readInt();
        this.tagName = in.readString();
        // GoodsGeneralModel.CREATOR rebuilds each goods item, so the list that comes back is a new
        // ArrayList.
        this.goods = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<RelRecommendGoodsModel> CREATOR = new Parcelable.Creator<RelRecommendGoodsModel>() {
        @Override
        public RelRecommendGoodsModel createFromParcel(Parcel source) {
            return new RelRecommendGoodsModel(source);
        }

        @Override
        public RelRecommendGoodsModel[] newArray(int size) {
            return new RelRecommendGoodsModel[size];
        }
    };
}
