/*
 * UI model for the account screen's switches and content: four visibility flags, an edition URL, a
 * list of notices and a list of service entries, on top of what BaseRemoteModel carries.
 * ShowMemberMapper fills it, and it can be written to and rebuilt from a Parcel.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class ShowMemberModel extends BaseRemoteModel {

    /**
     * Flags keep the is prefix while their accessors drop it, as in isShowMember() and
     * setShowMember(boolean).
     */
    private boolean isShowMember;
    private boolean isShowPayment;
    private boolean isShowContactUs;
    private boolean isShowCorpProgram;
    private String editionUrl;
    /**
     * Both lists stay null until set; a null list survives the Parcel as null, since
     * writeTypedList marks it and createTypedArrayList returns null for that mark.
     */
    private ArrayList<NoticeModel> noticeList;
    private ArrayList<ServerInfoModel> serviceInfoList;

    public ShowMemberModel() {
    }

    public boolean isShowCorpProgram() {
        return isShowCorpProgram;
    }

    public void setShowCorpProgram(boolean showCorpProgram) {
        isShowCorpProgram = showCorpProgram;
    }

    public boolean isShowMember() {
        return isShowMember;
    }

    public void setShowMember(boolean showMember) {
        isShowMember = showMember;
    }

    public boolean isShowPayment() {
        return isShowPayment;
    }

    public void setShowPayment(boolean showPayment) {
        isShowPayment = showPayment;
    }

    public String getEditionUrl() {
        return editionUrl;
    }

    public void setEditionUrl(String editionUrl) {
        this.editionUrl = editionUrl;
    }

    public boolean isShowContactUs() {
        return isShowContactUs;
    }

    public void setShowContactUs(boolean showContactUs) {
        isShowContactUs = showContactUs;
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

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is parent fields, three flags as single bytes, the URL, both lists, then
     * isShowCorpProgram last. The Parcel constructor must read in exactly this order; moving
     * isShowCorpProgram next to the other flags on only one side would shift the URL and both
     * lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isShowMember ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowPayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowContactUs ? (byte) 1 : (byte) 0);
        dest.writeString(this.editionUrl);
        dest.writeTypedList(this.noticeList);
        dest.writeTypedList(this.serviceInfoList);
        dest.writeByte(isShowCorpProgram ? (byte) 1 : (byte) 0);
    }

    protected ShowMemberModel(Parcel in) {
        super(in);
        // Any non-zero byte reads as true, matching the 1 or 0 written above.
        this.isShowMember = in.readByte() != 0;
        this.isShowPayment = in.readByte() != 0;
        this.isShowContactUs = in.readByte() != 0;
        this.editionUrl = in.readString();
        // Each list is rebuilt with its element type's CREATOR, so NoticeModel and ServerInfoModel
        // must stay Parcelable.
        this.noticeList = in.createTypedArrayList(NoticeModel.CREATOR);
        this.serviceInfoList = in.createTypedArrayList(ServerInfoModel.CREATOR);
        this.isShowCorpProgram = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShowMemberModel> CREATOR = new Parcelable.Creator<ShowMemberModel>() {
        @Override
        public ShowMemberModel createFromParcel(Parcel source) {
            return new ShowMemberModel(source);
        }

        @Override
        public ShowMemberModel[] newArray(int size) {
            return new ShowMemberModel[size];
        }
    };
}
