/*
 * Describes the cart's notice area through its text, link, image link and a display type code.
 * Three predicates choose text-only, image-only or combined display from that code. It parcels its
 * four fields directly, without calling a superclass writer.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Desc:购物车提示信息区entity,表格</p>
 */

public class CartNoticeInfoModel extends BaseParcelableModel{

    /**
     * Display codes compared with noticeType; they are private, so callers see them only through
     * isOnlyTxt, isOnlyImg and isTxtImg.
     */
    private static final int TYPE_TXT = 1;
    private static final int TYPE_IMG = 2;
    private static final int TYPE_TXT_IMG = 3;

    private String message;//提示信息文本
    private String url;//提示信息链接
    private String whoImgLink;//图片链接

    private int noticeType;//显示类型

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhoImgLink() {
        return whoImgLink;
    }

    public void setWhoImgLink(String whoImgLink) {
        this.whoImgLink = whoImgLink;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order message, url, whoImgLink, noticeType is mirrored by the Parcel
        // constructor; no base-class data is written or read.
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.whoImgLink);
        dest.writeInt(this.noticeType);
    }

    public CartNoticeInfoModel() {

    }

    protected CartNoticeInfoModel(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
        this.whoImgLink = in.readString();
        this.noticeType = in.readInt();
    }

    /**
     * 是否仅显示文本
     * @return true:仅显示文本
     */
    public boolean isOnlyTxt(){
        // The three predicates are mutually exclusive: noticeType 1, 2 and 3 each make exactly one
        // true, while the default 0 or any other value makes all three false, so a caller needs
        // its own handling for that case.
        return noticeType == TYPE_TXT;
    }

    /**
     * 是否仅显示图片
     * @return true:仅显示图片
     */
    public boolean isOnlyImg(){
        return noticeType == TYPE_IMG;
    }

    /**
     * 是否显示图片和文本
     * @return true:图文均显示
     */
    public boolean isTxtImg(){
        return noticeType == TYPE_TXT_IMG;
    }

    public static final Parcelable.Creator<CartNoticeInfoModel> CREATOR = new Parcelable.Creator<CartNoticeInfoModel>() {
        @Override
        public CartNoticeInfoModel createFromParcel(Parcel source) {
            return new CartNoticeInfoModel(source);
        }

        @Override
        public CartNoticeInfoModel[] newArray(int size) {
            return new CartNoticeInfoModel[size];
        }
    };
}
