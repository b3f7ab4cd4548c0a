/*
 * Plain data holder for one entry of a group list, carrying an avatar, a nickname, a link, a
 * countdown, a needed-people count and a detail id. It can be passed through an Android Parcel:
 * writeToParcel flattens the six fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.selritix.jollychic.ui.sale.group.goodsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GroupGoodsDetailGroupListModel extends BaseParcelableModel {
    private String userAvatar;
    private int groupCountdown;
    private int needPeopleNum;
    private String groupLink;
    private String nickName;
    private int groupDetailId;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getGroupCountdown() {
        return groupCountdown;
    }

    public void setGroupCountdown(int groupCountdown) {
        this.groupCountdown = groupCountdown;
    }

    public int getNeedPeopleNum() {
        return needPeopleNum;
    }

    public void setNeedPeopleNum(int needPeopleNum) {
        this.needPeopleNum = needPeopleNum;
    }

    public String getGroupLink() {
        return groupLink;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Swapping
        // groupCountdown and needPeopleNum here would not fail, since both are ints; the two
        // values would just arrive exchanged.
        dest.writeString(this.userAvatar);
        dest.writeInt(this.groupCountdown);
        dest.writeInt(this.needPeopleNum);
        dest.writeString(this.groupLink);
        dest.writeString(this.nickName);
        dest.writeInt(this.groupDetailId);
    }

    /**
     * Leaves the String fields null and the int fields 0 until the setters run.
     */
    public GroupGoodsDetailGroupListModel() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: String, int, int, String, String,
     * int.
     */
    protected GroupGoodsDetailGroupListModel(Parcel in) {
        this.userAvatar = in.readString();
        this.groupCountdown = in.readInt();
        this.needPeopleNum = in.readInt();
        this.groupLink = in.readString();
        this.nickName = in.readString();
        this.groupDetailId = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances. GroupGoodsDetailRemoteModel passes it to
     * createTypedArrayList to restore its goodsGroupList.
     */
    public static final Parcelable.Creator<GroupGoodsDetailGroupListModel> CREATOR = new Parcelable.Creator<GroupGoodsDetailGroupListModel>() {
        @Override
        public GroupGoodsDetailGroupListModel createFromParcel(Parcel source) {
            return new GroupGoodsDetailGroupListModel(source);
        }

        @Override
        public GroupGoodsDetailGroupListModel[] newArray(int size) {
            return new GroupGoodsDetailGroupListModel[size];
        }
    };
}
