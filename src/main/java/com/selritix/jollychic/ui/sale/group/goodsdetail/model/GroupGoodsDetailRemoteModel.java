/*
 * Data for a product's group-buy state: price, type, status, countdown, stock, message texts and
 * links, plus a list of GroupGoodsDetailGroupListModel entries. It extends BaseRemoteModel and
 * adds its own fields to the parent's Parcel data. writeToParcel calls the parent first and then
 * writes its fields; the Parcel constructor calls super(in) first and then reads them in the same
 * order. The nested list is stored with the typed-list calls, so each entry goes through that
 * class's own writeToParcel and CREATOR.
 */
package com.selritix.jollychic.ui.sale.group.goodsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class GroupGoodsDetailRemoteModel extends BaseRemoteModel {
    private int countDown;
    private double groupPrice; //拼团后的价格
    private int groupType;
    private String groupMsg;
    private int groupPeopleNum;
    private int groupStatus; //拼团状态
    private List<GroupGoodsDetailGroupListModel> goodsGroupList;
    private String groupMsgLink;
    private String groupMark;
    private String groupPromptMsg;
    private int inTotalStock;//拼单页面商品库存

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupMsg() {
        return groupMsg;
    }

    public void setGroupMsg(String groupMsg) {
        this.groupMsg = groupMsg;
    }

    /**
     * Gets and sets the groupPeopleNum field.
     */
    public int getGroupPepoleNum() {
        return groupPeopleNum;
    }

    public void setGroupPepoleNum(int groupPeopleNum) {
        this.groupPeopleNum = groupPeopleNum;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public List<GroupGoodsDetailGroupListModel> getGoodsGroupList() {
        return goodsGroupList;
    }

    public void setGoodsGroupList(List<GroupGoodsDetailGroupListModel> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }

    public String getGroupMsgLink() {
        return groupMsgLink;
    }

    public void setGroupMsgLink(String groupMsgLink) {
        this.groupMsgLink = groupMsgLink;
    }

    public String getGroupMark() {
        return groupMark;
    }

    public void setGroupMark(String groupMark) {
        this.groupMark = groupMark;
    }

    public String getGroupPromptMsg() {
        return groupPromptMsg;
    }

    public void setGroupPromptMsg(String groupPromptMsg) {
        this.groupPromptMsg = groupPromptMsg;
    }

    public int getInTotalStock() {
        return inTotalStock;
    }

    public void setInTotalStock(int inTotalStock) {
        this.inTotalStock = inTotalStock;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no file descriptors are reported for this model or its nested list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first in the Parcel. The constructor's super(in) reads
        // them first too, so moving this call would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.countDown);
        // groupPrice is a double, so it needs writeDouble and readDouble on both sides. An int
        // call on either side would misalign every field after it.
        dest.writeDouble(this.groupPrice);
        dest.writeInt(this.groupType);
        dest.writeString(this.groupMsg);
        dest.writeInt(this.groupPeopleNum);
        dest.writeInt(this.groupStatus);
        // writeTypedList writes each entry with the element's own writeToParcel. A null list is
        // written as a -1 length, and createTypedArrayList turns that back into null rather than
        // an empty list.
        dest.writeTypedList(this.goodsGroupList);
        dest.writeString(this.groupMsgLink);
        dest.writeString(this.groupMark);
        dest.writeString(this.groupPromptMsg);
        dest.writeInt(this.inTotalStock);
    }

    public GroupGoodsDetailRemoteModel() {
    }

    /**
     * Reading must follow writeToParcel field for field: parent data, then countDown, groupPrice,
     * groupType, groupMsg, groupPeopleNum, groupStatus, the list, the three strings and
     * inTotalStock.
     */
    protected GroupGoodsDetailRemoteModel(Parcel in) {
        super(in);
        this.countDown = in.readInt();
        this.groupPrice = in.readDouble();
        this.groupType = in.readInt();
        this.groupMsg = in.readString();
        this.groupPeopleNum = in.readInt();
        this.groupStatus = in.readInt();
        // Rebuilds each entry through GroupGoodsDetailGroupListModel.CREATOR, so this list only
        // round-trips entries of that exact class.
        this.goodsGroupList = in.createTypedArrayList(GroupGoodsDetailGroupListModel.CREATOR);
        this.groupMsgLink = in.readString();
        this.groupMark = in.readString();
        this.groupPromptMsg = in.readString();
        this.inTotalStock = in.readInt();
    }

    public static final Parcelable.Creator<GroupGoodsDetailRemoteModel> CREATOR = new Parcelable.Creator<GroupGoodsDetailRemoteModel>() {
        @Override
        public GroupGoodsDetailRemoteModel createFromParcel(Parcel source) {
            return new GroupGoodsDetailRemoteModel(source);
        }

        @Override
        public GroupGoodsDetailRemoteModel[] newArray(int size) {
            return new GroupGoodsDetailRemoteModel[size];
        }
    };
}
