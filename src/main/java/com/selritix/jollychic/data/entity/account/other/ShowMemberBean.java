/*
 * Holds several integer display switches, an edition URL, and lists of notice and service info
 * models, and serializes them through a Parcel. writeToParcel and the protected Parcel constructor
 * form a pair that must agree on the order of values. Base fields come first, then the members in
 * a fixed sequence that differs from the declaration order. CREATOR rebuilds an instance from that
 * stream.
 */
package com.selritix.jollychic.data.entity.account.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.other.model.NoticeModel;
import com.selritix.jollychic.ui.account.other.model.ServerInfoModel;

import java.util.ArrayList;

public class ShowMemberBean extends BaseRemoteBean {
    private int showCorpProgram;
    private int showMembership;
    private int showPaymentCard;
    private String editionUrl;
    private int showContactUs;
    /**
     * Either list may be null. writeTypedList records a null list as a length of -1, and
     * createTypedArrayList turns that back into null, so a null here comes back as null after a
     * round trip.
     */
    private ArrayList<NoticeModel> noticeList;
    private ArrayList<ServerInfoModel> serviceInfoList;

    public ShowMemberBean() {
    }

    public int getShowCorpProgram() {
        return showCorpProgram;
    }

    public void setShowCorpProgram(int showCorpProgram) {
        this.showCorpProgram = showCorpProgram;
    }

    public int getShowMembership() {
        return showMembership;
    }

    public void setShowMembership(int showMembership) {
        this.showMembership = showMembership;
    }

    public int getShowPaymentCard() {
        return showPaymentCard;
    }

    public void setShowPaymentCard(int showPaymentCard) {
        this.showPaymentCard = showPaymentCard;
    }

    public String getEditionUrl() {
        return editionUrl;
    }

    public void setEditionUrl(String editionUrl) {
        this.editionUrl = editionUrl;
    }

    public int getShowContactUs() {
        return showContactUs;
    }

    public void setShowContactUs(int showContactUs) {
        this.showContactUs = showContactUs;
    }

    public ArrayList<NoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<NoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public ArrayList<ServerInfoModel> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(ArrayList<ServerInfoModel> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * showCorpProgram is written last even though it is declared first, and the Parcel constructor
     * also reads it last. A new field must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showMembership);
        dest.writeInt(this.showPaymentCard);
        dest.writeString(this.editionUrl);
        dest.writeInt(this.showContactUs);
        dest.writeTypedList(this.noticeList);
        dest.writeTypedList(this.serviceInfoList);
        dest.writeInt(this.showCorpProgram);
    }

    /**
     * Mirrors writeToParcel read for read. NoticeModel.CREATOR and ServerInfoModel.CREATOR must
     * rebuild each element with the same layout their own writeToParcel uses, or the ints that
     * follow are read from the wrong bytes.
     */
    protected ShowMemberBean(Parcel in) {
        super(in);
        this.showMembership = in.readInt();
        this.showPaymentCard = in.readInt();
        this.editionUrl = in.readString();
        this.showContactUs = in.readInt();
        this.noticeList = in.createTypedArrayList(NoticeModel.CREATOR);
        this.serviceInfoList = in.createTypedArrayList(ServerInfoModel.CREATOR);
        this.showCorpProgram = in.readInt();
    }

    public static final Parcelable.Creator<ShowMemberBean> CREATOR = new Parcelable.Creator<ShowMemberBean>() {
        @Override
        public ShowMemberBean createFromParcel(Parcel source) {
            return new ShowMemberBean(source);
        }

        @Override
        public ShowMemberBean[] newArray(int size) {
            return new ShowMemberBean[size];
        }
    };
}
