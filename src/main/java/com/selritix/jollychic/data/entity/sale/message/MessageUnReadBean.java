package com.selritix.jollychic.data.entity.sale.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Message for no read messages
 */
public class MessageUnReadBean extends BaseParcelableBean {
    private int countNum;               //Unread message number of the message row type
    private int mainType;               //Message row type
    private String recentMessageTitle;  //Recent message title of the message row type
    private String typeName;            //Message row type name
    private String imgUrl;              //Banner of message row
    private int isLoginFlag;            //Whether the view is only available for users to log in
    private String pageName;            //Page to open when clicking the message row

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back in exactly
     * the same order; adding, removing or reordering a field here without matching the constructor
     * shifts every later read.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countNum);
        dest.writeInt(this.mainType);
        dest.writeString(this.recentMessageTitle);
        dest.writeString(this.typeName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isLoginFlag);
        dest.writeString(this.pageName);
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

    public MessageUnReadBean() {
    }

    /**
     * Reads mirror writeToParcel one for one: three ints and four strings, interleaved as written.
     * Null strings survive the round trip, since writeString and readString carry null.
     */
    protected MessageUnReadBean(Parcel in) {
        this.countNum = in.readInt();
        this.mainType = in.readInt();
        this.recentMessageTitle = in.readString();
        this.typeName = in.readString();
        this.imgUrl = in.readString();
        this.isLoginFlag = in.readInt();
        this.pageName = in.readString();
    }

    /**
     * Required by Parcelable; the framework finds this static field by name to rebuild instances,
     * so it must stay public static final and named CREATOR.
     */
    public static final Parcelable.Creator<MessageUnReadBean> CREATOR = new Parcelable.Creator<MessageUnReadBean>() {
        @Override public MessageUnReadBean createFromParcel(Parcel source) {
            return new MessageUnReadBean(source);
        }

        @Override public MessageUnReadBean[] newArray(int size) {
            return new MessageUnReadBean[size];
        }
    };
}
