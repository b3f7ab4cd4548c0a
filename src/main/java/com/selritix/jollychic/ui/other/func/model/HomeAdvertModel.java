/*
 * Holds one advert as the server describes it and carries it between screens through a Parcel. It
 * covers the image, jump type and url, target ids, texts, tracking code, display mode and sort
 * value. isHomePopAd and isHomeSuspendAd read popMode to decide how the home page presents the
 * advert. Every other field is plain data read through its getter. The class implements Parcelable
 * directly, with no base model, so writeToParcel and the Parcel constructor alone define its
 * parcel layout.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页广告: one advert (image, jump target and tracking code) as the home, pay result, account and
 * order pages show it.
 */
public class HomeAdvertModel implements Parcelable {

    /** 图片地址 */
    private String imgUrl;
    /** 跳转类型 */
    private int type;
    /** 跳转链接 */
    private String adUrl;
    /**
     * Int id that stays 0 when never set; it is parcelled as an int right after adUrl.
     */
    private int edtionId;
    private String title;
    /** 广告编码 */
    private String adCode;
    /**
     * Int ids such as goodsId and catId default to 0 when absent, and the getters return that 0
     * unchanged.
     */
    private int goodsId;
    private String subTitle;
    /**
     * Int flag, parcelled as an int; this class gives its values no meaning.
     */
    private int isYHHDisplay;
    private int catId;
    private String specCode;
    private String catName;
    private String subText;
    private String text;
    /** 首页弹出方式: 1 弹窗, 2 悬浮 */
    private int popMode;
    /**
     * String code parcelled just before sort, which is the last value in the layout.
     */
    private String moduleCode;
    private int sort;

    public HomeAdvertModel() {
    }

    /**
     * Adverts shown as a popup dialog on the home page (pop mode 1).
     */
    public boolean isHomePopAd() {
        // Compares against 1 only. An advert whose popMode was never set keeps the int default 0
        // and is neither a popup nor a floating advert.
        return popMode == 1;
    }

    /**
     * Adverts shown as a floating icon on the home page (pop mode 2).
     */
    public boolean isHomeSuspendAd() {
        // Any other value, such as 3, makes both this method and isHomePopAd return false, and one
        // advert can never count as both.
        return popMode == 2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIsYHHDisplay() {
        return isYHHDisplay;
    }

    public void setIsYHHDisplay(int isYHHDisplay) {
        this.isYHHDisplay = isYHHDisplay;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPopMode() {
        return popMode;
    }

    public void setPopMode(int popMode) {
        this.popMode = popMode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values in declaration order, ints with writeInt and strings with
     * writeString. The Parcel constructor reads the same sequence, so a field added on one side
     * only shifts every value after it, for example reading goodsId's int slot as a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
        dest.writeString(this.adUrl);
        dest.writeInt(this.edtionId);
        dest.writeString(this.title);
        dest.writeString(this.adCode);
        dest.writeInt(this.goodsId);
        dest.writeString(this.subTitle);
        dest.writeInt(this.isYHHDisplay);
        dest.writeInt(this.catId);
        dest.writeString(this.specCode);
        dest.writeString(this.catName);
        dest.writeString(this.subText);
        dest.writeString(this.text);
        dest.writeInt(this.popMode);
        dest.writeString(this.moduleCode);
        dest.writeInt(this.sort);
    }

    /**
     * Reads back in exactly the order of writeToParcel. A mismatch can silently yield wrong values
     * instead of a clear failure.
     */
    protected HomeAdvertModel(Parcel in) {
        this.imgUrl = in.readString();
        this.type = in.readInt();
        this.adUrl = in.readString();
        this.edtionId = in.readInt();
        this.title = in.readString();
        this.adCode = in.readString();
        this.goodsId = in.readInt();
        this.subTitle = in.readString();
        this.isYHHDisplay = in.readInt();
        this.catId = in.readInt();
        this.specCode = in.readString();
        this.catName = in.readString();
        this.subText = in.readString();
        this.text = in.readString();
        this.popMode = in.readInt();
        this.moduleCode = in.readString();
        this.sort = in.readInt();
    }

    /**
     * Must be public, static, final and named CREATOR, because the platform finds it by that name
     * when it unparcels adverts, for example from an Intent extra.
     */
    public static final Creator<HomeAdvertModel> CREATOR = new Creator<HomeAdvertModel>() {
        @Override
        public HomeAdvertModel createFromParcel(Parcel source) {
            return new HomeAdvertModel(source);
        }

        @Override
        public HomeAdvertModel[] newArray(int size) {
            return new HomeAdvertModel[size];
        }
    };
}
