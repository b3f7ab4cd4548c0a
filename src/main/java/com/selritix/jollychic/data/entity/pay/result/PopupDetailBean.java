/*
 * Describes a popup with a title, content, a list of button entries, an int bizType and an
 * optional embedded ad entry, each copied to and from a Parcel. The Parcel order is title,
 * content, button list, bizType, adDetail, and the constructor and writeToParcel share it even
 * though adDetail is declared before bizType. Unlike the container bean, neither side calls a
 * superclass parcel method.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class PopupDetailBean extends BaseParcelableBean {

    private String title;
    private String content;

    private List<PopupButtonDetailBean> popupButtonDetailList;

    private AdDetailBean adDetail;
    private int     bizType;

    public PopupDetailBean() {
    }

    protected PopupDetailBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        // createTypedArrayList returns an ArrayList, or null when a null list was written, and
        // that value is stored in the List-typed field.
        popupButtonDetailList = in.createTypedArrayList(PopupButtonDetailBean.CREATOR);
        bizType = in.readInt();
        adDetail = in.readParcelable(AdDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PopupDetailBean> CREATOR = new Parcelable.Creator<PopupDetailBean>() {
        @Override
        public PopupDetailBean createFromParcel(Parcel in) {
            return new PopupDetailBean(in);
        }

        @Override
        public PopupDetailBean[] newArray(int size) {
            return new PopupDetailBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PopupButtonDetailBean> getPopupButtonDetailList() {
        return popupButtonDetailList;
    }

    public void setPopupButtonDetailList(List<PopupButtonDetailBean> popupButtonDetailList) {
        this.popupButtonDetailList = popupButtonDetailList;
    }

    public AdDetailBean getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailBean adDetail) {
        this.adDetail = adDetail;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeTypedList(popupButtonDetailList);
        parcel.writeInt(bizType);
        parcel.writeParcelable(adDetail, i);
    }

}
