/*
 * Carries the arguments for a share dialog: a view trace model, an activity type and id, whether
 * to show a description, a title, content text and a feature code. Instances come from the nested
 * Builder, whose constructor takes the trace model, type and id; the other values are optional
 * chained setters, and build finishes the object. An instance can also be rebuilt from a Parcel,
 * with base fields read through super first and the own fields after them in writeToParcel's
 * order.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * describe：ShareDialog弹窗页参数模型
 *
 * @see ShareDialogParamsModel
 */
@SuppressWarnings("unused")
public class ShareDialogParamsModel extends BaseDialogParamsModel {

    public static Parcelable.Creator<ShareDialogParamsModel> CREATOR = new Parcelable.Creator<ShareDialogParamsModel>() {
        @Override
        public ShareDialogParamsModel createFromParcel(Parcel source) {
            return new ShareDialogParamsModel(source);
        }

        @Override
        public ShareDialogParamsModel[] newArray(int size) {
            return new ShareDialogParamsModel[size];
        }
    };

    private boolean isShowDes;//是否显示描述
    private String title;
    private String content;
    private int type;//活动类型
    private String id;//活动id
    private String featureCode;

    /**
     * Private so outside code must go through Builder; the trace model is passed to the inherited
     * setter because the implicit no-arg super constructor has already run.
     */
    private ShareDialogParamsModel(Builder builder) {
        setViewTraceModel(builder.viewTraceModel);
        this.type = builder.type;
        this.id = builder.id;
        this.isShowDes = builder.isShowDes;
        this.title = builder.title;
        this.content = builder.content;
        this.featureCode = builder.featureCode;
    }

    public ShareDialogParamsModel(Parcel in) {
        super(in);

        // A boolean travels as one byte, 1 for true and 0 for false, and this read treats any
        // non-zero byte as true.
        isShowDes = in.readByte() != 0;
        title = in.readString();
        content = in.readString();
        type = in.readInt();
        id = in.readString();
        featureCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeByte(isShowDes ? (byte) 1 : (byte) 0);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(featureCode);
    }

    public boolean isShowDes() {
        return isShowDes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setShowDes(boolean showDes) {
        isShowDes = showDes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public static class Builder {
        private ViewTraceModel viewTraceModel;
        private int type;
        private String id;
        private boolean isShowDes;
        private String title;
        private String content;
        private String featureCode;

        /**
         * Type and id are the only values fixed at construction; optional fields stay false or
         * null if their setters are never called.
         */
        public Builder(ViewTraceModel viewTraceModel, int type, String id) {
            this.type = type;
            this.id = id;
            this.viewTraceModel = viewTraceModel;
        }

        /**
         * Unlike the other builder methods its name has no set prefix, but it still returns this
         * for chaining.
         */
        public Builder isShowDes(boolean isShowDes) {
            this.isShowDes = isShowDes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setFeatureCode(String featureCode) {
            this.featureCode = featureCode;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several instances.
         */
        public ShareDialogParamsModel build() {
            return new ShareDialogParamsModel(this);
        }
    }
}
