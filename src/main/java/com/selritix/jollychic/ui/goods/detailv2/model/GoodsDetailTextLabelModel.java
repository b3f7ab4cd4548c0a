/*
 * Carries the text, background colour, font colour, border colour and description of one text
 * label as five strings and copies them through a Parcel. The Parcel constructor and writeToParcel
 * both handle the strings in the order text, bgColor, fontColor, borderColor, desc. CREATOR builds
 * instances with that constructor when a typed list of these labels is read back, as the remote
 * goods model does.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GoodsDetailTextLabelModel extends BaseParcelableModel{

    //文字
    private String text;
    //背景色
    private String bgColor;
    //文字颜色
    private String fontColor;
    //边框颜色
    private String borderColor;
    //描述
    private String desc;

    public GoodsDetailTextLabelModel() {
    }

    /**
     * Public, so CREATOR and any caller holding a positioned Parcel can rebuild a label; the
     * Parcel cursor must sit at the first of the five strings.
     */
    public GoodsDetailTextLabelModel(Parcel in) {
        text = in.readString();
        bgColor = in.readString();
        fontColor = in.readString();
        borderColor = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The colour values are stored as strings exactly as given; no parsing or validation
        // happens here, so the consumer must handle whatever format arrives.
        dest.writeString(text);
        dest.writeString(bgColor);
        dest.writeString(fontColor);
        dest.writeString(borderColor);
        dest.writeString(desc);
    }

    public static Parcelable.Creator<GoodsDetailTextLabelModel> CREATOR = new Parcelable.Creator<GoodsDetailTextLabelModel>() {

        @Override
        public GoodsDetailTextLabelModel createFromParcel(Parcel source) {
            return new GoodsDetailTextLabelModel(source);
        }

        @Override
        public GoodsDetailTextLabelModel[] newArray(int size) {
            return new GoodsDetailTextLabelModel[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
