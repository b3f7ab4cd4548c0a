/*
 * Holds one pushed message and copies it through a Parcel: id, style, send time, title and text,
 * images, click target and up to three optional nested parts. The getters and setters only store
 * values, and nothing here checks that the nested parts match messageStyle, so any of them may be
 * null whatever the style. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types. A new field has to
 * be added at the same place in both.
 */
package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * One pushed message of the notification list. messageStyle picks its row layout (1: banner ad,
 * 2: goods images, 3: image and text, 4: price drop, 5: text only, 6: order); the optional
 * advertise, goods and order parts belong to styles 1, 4 and 6.
 */
public class PushMessageModel extends BaseParcelableModel {

    private int messageId;
    private int messageStyle;
    /** When the message was sent, in epoch seconds. */
    private long addTime;
    private String title;
    /**
     * Colour of the title as text, kept exactly as set; nothing here parses or checks it.
     */
    private String titleColor;
    private String content;
    /**
     * Image addresses for the row; a null list is written by writeStringList and read back as null
     * by createStringArrayList.
     */
    private List<String> imgUrls;
    /** Link the message opens when clicked. */
    private String url;
    /** Jump type of url. */
    private int urlType;
    private AdvertiseNotificationModel notificationAdvertise;
    private MessageNotificationModel notificationMessage;
    private OrderNotificationModel notificationOrder;

    public PushMessageModel() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageStyle() {
        return messageStyle;
    }

    public void setMessageStyle(int messageStyle) {
        this.messageStyle = messageStyle;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public AdvertiseNotificationModel getNotificationAdvertise() {
        return notificationAdvertise;
    }

    public void setNotificationAdvertise(AdvertiseNotificationModel notificationAdvertise) {
        this.notificationAdvertise = notificationAdvertise;
    }

    public MessageNotificationModel getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(MessageNotificationModel notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public OrderNotificationModel getNotificationOrder() {
        return notificationOrder;
    }

    public void setNotificationOrder(OrderNotificationModel notificationOrder) {
        this.notificationOrder = notificationOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super call is made, so the layout holds only the fields below, in this order, which
        // is the order the Parcel constructor reads.
        dest.writeInt(this.messageId);
        dest.writeInt(this.messageStyle);
        dest.writeLong(this.addTime);
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeString(this.content);
        dest.writeStringList(this.imgUrls);
        dest.writeString(this.url);
        dest.writeInt(this.urlType);
        // Each nested part is written together with its class name, so a null part comes back as
        // null and the reading side needs a class loader that can find that class.
        dest.writeParcelable(this.notificationAdvertise, flags);
        dest.writeParcelable(this.notificationMessage, flags);
        dest.writeParcelable(this.notificationOrder, flags);
    }

    protected PushMessageModel(Parcel in) {
        this.messageId = in.readInt();
        this.messageStyle = in.readInt();
        // addTime is written with writeLong and must be read with readLong; reading it as an int
        // would shift every field after it.
        this.addTime = in.readLong();
        this.title = in.readString();
        this.titleColor = in.readString();
        this.content = in.readString();
        this.imgUrls = in.createStringArrayList();
        this.url = in.readString();
        this.urlType = in.readInt();
        // Each slot is read with the class loader of the type expected there, which lets the
        // Parcel load the class named in the data.
        this.notificationAdvertise = in.readParcelable(AdvertiseNotificationModel.class.getClassLoader());
        this.notificationMessage = in.readParcelable(MessageNotificationModel.class.getClassLoader());
        this.notificationOrder = in.readParcelable(OrderNotificationModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushMessageModel> CREATOR = new Parcelable.Creator<PushMessageModel>() {
        @Override
        public PushMessageModel createFromParcel(Parcel source) {
            return new PushMessageModel(source);
        }

        @Override
        public PushMessageModel[] newArray(int size) {
            return new PushMessageModel[size];
        }
    };
}
