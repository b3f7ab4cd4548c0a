/*
 * Title, description and image link for both the standard size section and the about-size section
 * of a size guide: six strings, carried inside SizeGuideContainerBean through a Parcel. The JSON
 * names come from the getter and setter names, except aboutSizeTitle, which fastjson maps to the
 * key aboutSizetitle through @JSONField. writeToParcel and the Parcel constructor move the six
 * strings in one fixed order and skip the superclass.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class SizeGuideStandardInfoBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SizeGuideStandardInfoBean> CREATOR = new Parcelable.Creator<SizeGuideStandardInfoBean>() {
        @Override
        public SizeGuideStandardInfoBean createFromParcel(Parcel source) {
            return new SizeGuideStandardInfoBean(source);
        }

        @Override
        public SizeGuideStandardInfoBean[] newArray(int size) {
            return new SizeGuideStandardInfoBean[size];
        }
    };

    private String sizeTitle;
    private String sizeDesc;
    private String sizeImgUrl;
    private String aboutSizeTitle;
    private String aboutSizeDesc;
    private String aboutSizeImgUrl;

    public String getSizeTitle() {
        return sizeTitle;
    }

    public void setSizeTitle(String sizeTitle) {
        this.sizeTitle = sizeTitle;
    }

    public String getSizeDesc() {
        return sizeDesc;
    }

    public void setSizeDesc(String sizeDesc) {
        this.sizeDesc = sizeDesc;
    }

    public String getSizeImgUrl() {
        return sizeImgUrl;
    }

    public void setSizeImgUrl(String sizeImgUrl) {
        this.sizeImgUrl = sizeImgUrl;
    }

    /**
     * fastjson uses this name when serializing, so the output carries the key aboutSizetitle with
     * a lower-case t.
     */
    @JSONField(name = "aboutSizetitle")
    public String getAboutSizeTitle() {
        return aboutSizeTitle;
    }

    /**
     * The same name on the setter tells fastjson which JSON key to read into this field when
     * parsing.
     */
    @JSONField(name = "aboutSizetitle")
    public void setAboutSizeTitle(String aboutSizeTitle) {
        this.aboutSizeTitle = aboutSizeTitle;
    }

    public String getAboutSizeDesc() {
        return aboutSizeDesc;
    }

    public void setAboutSizeDesc(String aboutSizeDesc) {
        this.aboutSizeDesc = aboutSizeDesc;
    }

    public String getAboutSizeImgUrl() {
        return aboutSizeImgUrl;
    }

    public void setAboutSizeImgUrl(String aboutSizeImgUrl) {
        this.aboutSizeImgUrl = aboutSizeImgUrl;
    }

    /**
     * Strings go out in declaration order; a null one is written as a null marker and reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sizeTitle);
        dest.writeString(this.sizeDesc);
        dest.writeString(this.sizeImgUrl);
        dest.writeString(this.aboutSizeTitle);
        dest.writeString(this.aboutSizeDesc);
        dest.writeString(this.aboutSizeImgUrl);
    }

    public SizeGuideStandardInfoBean() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel wrote them; swapping two lines
     * would put each value into the other's field with no error raised.
     */
    protected SizeGuideStandardInfoBean(Parcel in) {
        this.sizeTitle = in.readString();
        this.sizeDesc = in.readString();
        this.sizeImgUrl = in.readString();
        this.aboutSizeTitle = in.readString();
        this.aboutSizeDesc = in.readString();
        this.aboutSizeImgUrl = in.readString();
    }

}
