/*
 * Holds one home-page advert slot and flattens it into a Parcel. Its seventeen fields, a mix of
 * ints and strings, are written by writeToParcel and read back by the protected constructor in one
 * fixed order, from type to title. The parcel carries no field names, so the two lists must stay
 * aligned line for line. No superclass data is written or read. CREATOR gives the platform the
 * constructor and an array factory.
 */
package com.selritix.jollychic.data.entity.sale.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * One advert slot of the home page: picture, texts and where a tap leads (goods, category, edition or url).
 */
public class HomeAdvertBean extends BaseParcelableBean {

    /**
     * Stays 0 until set, as does every other int field here, while the string fields start as
     * null.
     */
    private int type;
    private String adCode;
    private String adUrl;
    private int catId;
    private String catName;
    private int edtionId;
    private int goodsId;
    private String imgUrl;
    private int isYHHDisplay;
    private String moduleCode;
    private int popMode;
    private int sort;
    private String specCode;
    private String subText;
    private String subTitle;
    private String text;
    private String title;

    public HomeAdvertBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsYHHDisplay() {
        return isYHHDisplay;
    }

    public void setIsYHHDisplay(int isYHHDisplay) {
        this.isYHHDisplay = isYHHDisplay;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getPopMode() {
        return popMode;
    }

    public void setPopMode(int popMode) {
        this.popMode = popMode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The mix of ints and strings must be copied exactly. For example, catId is read as an int
     * right after adUrl, so reading catName first would treat catId's int as a string and shift
     * every later field.
     */
    protected HomeAdvertBean(Parcel in) {
        this.type = in.readInt();
        this.adCode = in.readString();
        this.adUrl = in.readString();
        this.catId = in.readInt();
        this.catName = in.readString();
        this.edtionId = in.readInt();
        this.goodsId = in.readInt();
        this.imgUrl = in.readString();
        this.isYHHDisplay = in.readInt();
        this.moduleCode = in.readString();
        this.popMode = in.readInt();
        this.sort = in.readInt();
        this.specCode = in.readString();
        this.subText = in.readString();
        this.subTitle = in.readString();
        this.text = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor above. A new field should be appended at the end of both
        // lists, or inserted at the same place in each.
        dest.writeInt(this.type);
        dest.writeString(this.adCode);
        dest.writeString(this.adUrl);
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
        dest.writeInt(this.edtionId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isYHHDisplay);
        dest.writeString(this.moduleCode);
        dest.writeInt(this.popMode);
        dest.writeInt(this.sort);
        dest.writeString(this.specCode);
        dest.writeString(this.subText);
        dest.writeString(this.subTitle);
        dest.writeString(this.text);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<HomeAdvertBean> CREATOR = new Parcelable.Creator<HomeAdvertBean>() {
        @Override
        public HomeAdvertBean createFromParcel(Parcel source) {
            // The Parcel constructor is protected, so outside the package and subclasses this
            // CREATOR is the way to rebuild an instance from a Parcel.
            return new HomeAdvertBean(source);
        }

        @Override
        public HomeAdvertBean[] newArray(int size) {
            return new HomeAdvertBean[size];
        }
    };
}
