package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One row of the message centre: a message type with its unread count, latest title and banner.
 */
public class MessageUnReadModel extends BaseParcelableModel {

    /** Unread messages of this type. */
    private int countNum;
    /** Message type of the row. */
    private int mainType;
    /** Title of the latest message of this type. */
    private String recentMessageTitle;
    private String typeName;
    /** Banner of the row. */
    private String imgUrl;
    /** 1: the row is shown to signed-in users only. */
    private int isLoginFlag;
    /** Page a click on the row opens. */
    private String pageName;

    public MessageUnReadModel() {
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getRecentMessageTitle() {
        return recentMessageTitle;
    }

    public void setRecentMessageTitle(String recentMessageTitle) {
        this.recentMessageTitle = recentMessageTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsLoginFlag() {
        return isLoginFlag;
    }

    public void setIsLoginFlag(int isLoginFlag) {
        this.isLoginFlag = isLoginFlag;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countNum);
        dest.writeInt(this.mainType);
        dest.writeString(this.recentMessageTitle);
        dest.writeString(this.typeName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isLoginFlag);
        dest.writeString(this.pageName);
    }

    protected MessageUnReadModel(Parcel in) {
        this.countNum = in.readInt();
        this.mainType = in.readInt();
        this.recentMessageTitle = in.readString();
        this.typeName = in.readString();
        this.imgUrl = in.readString();
        this.isLoginFlag = in.readInt();
        this.pageName = in.readString();
    }

    public static final Parcelable.Creator<MessageUnReadModel> CREATOR = new Parcelable.Creator<MessageUnReadModel>() {
        @Override
        public MessageUnReadModel createFromParcel(Parcel source) {
            return new MessageUnReadModel(source);
        }

        @Override
        public MessageUnReadModel[] newArray(int size) {
            return new MessageUnReadModel[size];
        }
    };
}
