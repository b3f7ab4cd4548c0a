/*
 * Holds the header data of a store page: logo and background image strings, store name, a liked
 * flag, anchor tabs, score, follower text and score tips. fastjson fills it through the setters.
 * isLiked turns the raw int flag into a boolean, while getLiked still returns the raw value.
 * Parcelable support writes the base data and then all eight fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Score and followers stay strings exactly
 * as parsed from JSON; nothing here converts them to numbers.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel;

import java.util.List;

/**
 *
 * <b>功能描述：</b>商家模块头部实体 <br />
 *
 */
public class StoreHeaderEdtionModel extends BaseEdtionModel {
    /**
     * store 图标
     */
    private String logoImg;
    /**
     * store 背景图
     */
    private String bgImg;
    /**
     * 商家名称
     * */
    private String storeName;
    /**
     * 是否被喜欢 1：是
     */
    private int liked;
    /**
     * 锚点列表
     */
    private List<StoreTabModel> tabList;
    /**
     * 商家评分
     * */
    private String score;
    /**
     * 关注者
     * */
    private String followers;
    /**
     * 评分解释
     * */
    private String scoreTips;

    /**
     * 是否被喜欢
     * */
    public boolean isLiked() {
        // Example: liked 1 gives true, while 0, -1 or 2 all give false.
        return liked == 1;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public List<StoreTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<StoreTabModel> tabList) {
        this.tabList = tabList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTips() {
        return scoreTips;
    }

    public void setScoreTips(String scoreTips) {
        this.scoreTips = scoreTips;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logoImg);
        dest.writeString(this.bgImg);
        dest.writeString(this.storeName);
        // liked is written as an int between strings, so reading it with readString or moving it
        // in only one method would misalign every later field.
        dest.writeInt(this.liked);
        dest.writeTypedList(this.tabList);
        dest.writeString(this.score);
        // followers comes before scoreTips here, which follows the field order rather than the
        // getter order, and the constructor reads in the same sequence.
        dest.writeString(this.followers);
        dest.writeString(this.scoreTips);
    }

    public StoreHeaderEdtionModel() {
    }

    protected StoreHeaderEdtionModel(Parcel in) {
        super(in);
        this.logoImg = in.readString();
        this.bgImg = in.readString();
        this.storeName = in.readString();
        this.liked = in.readInt();
        // Tabs are rebuilt with StoreTabModel.CREATOR, and a null tab list comes back null rather
        // than empty.
        this.tabList = in.createTypedArrayList(StoreTabModel.CREATOR);
        this.score = in.readString();
        this.followers = in.readString();
        this.scoreTips = in.readString();
    }

    public static final Parcelable.Creator<StoreHeaderEdtionModel> CREATOR = new Parcelable.Creator<StoreHeaderEdtionModel>() {
        @Override
        public StoreHeaderEdtionModel createFromParcel(Parcel source) {
            return new StoreHeaderEdtionModel(source);
        }

        @Override
        public StoreHeaderEdtionModel[] newArray(int size) {
            return new StoreHeaderEdtionModel[size];
        }
    };
}
