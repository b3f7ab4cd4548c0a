/*
 * Holds one popup for the pay result page: a title, content text, a list of button models, an
 * optional ad detail and an integer business type, alongside three TYPE_ integer constants. Apart
 * from plain getters and setters, it implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order: title,
 * content, button list, bizType, then adDetail.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.pay.result.model.AdDetailModel;

import java.util.List;

/**
 * Pay result popup detail model
 */
public class PopupDetailModel extends BaseParcelableModel {

    /**
     * use up
     */
    public static final int TYPE_USE_UP = 100;
    /**
     * charge free
     */
    public static final int TYPE_CHARGE_FREE = 101;
    /**
     * enlarge
     */
    public static final int TYPE_ENLARGE = 102;

    private String title;
    private String content;
    private List<PopupButtonDetailModel> popupButtonDetailList;
    private AdDetailModel adDetail;
    /**
     * A primitive int, so an unset value reads back as 0 rather than null.
     */
    private int bizType;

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

    public List<PopupButtonDetailModel> getPopupButtonDetailList() {
        return popupButtonDetailList;
    }

    public void setPopupButtonDetailList(List<PopupButtonDetailModel> popupButtonDetailList) {
        this.popupButtonDetailList = popupButtonDetailList;
    }

    public AdDetailModel getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailModel adDetail) {
        this.adDetail = adDetail;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // writeTypedList stores a null list as a -1 length marker, which createTypedArrayList
        // turns back into null, so a null button list stays null after the round trip.
        dest.writeTypedList(this.popupButtonDetailList);
        dest.writeInt(this.bizType);
        // Written last. A null ad detail is written as a null Parcelable and read back as null.
        dest.writeParcelable(this.adDetail, flags);
    }

    /**
     * No-argument constructor used by PopupDetailMapper, which then fills the fields through the
     * setters.
     */
    public PopupDetailModel() {
    }

    protected PopupDetailModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        // Reads with PopupButtonDetailModel.CREATOR to match the typed list written above, so the
        // elements come back as new instances.
        this.popupButtonDetailList = in.createTypedArrayList(PopupButtonDetailModel.CREATOR);
        this.bizType = in.readInt();
        this.adDetail = in.readParcelable(AdDetailModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PopupDetailModel> CREATOR = new Parcelable.Creator<PopupDetailModel>() {
        @Override
        public PopupDetailModel createFromParcel(Parcel source) {
            return new PopupDetailModel(source);
        }

        @Override
        public PopupDetailModel[] newArray(int size) {
            return new PopupDetailModel[size];
        }
    };
}
