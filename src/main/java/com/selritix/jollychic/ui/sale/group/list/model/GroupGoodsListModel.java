/*
 * Holds one page of group-buy goods with a countdown value and a last-page flag, and moves it
 * through a Parcel. writeToParcel writes the base fields first, then isLastPage, countdown and the
 * goods list. The Parcel constructor reads them back in that same order, so a field added or moved
 * in one must be added or moved the same way in the other.
 */
package com.selritix.jollychic.ui.sale.group.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * Describe：
 * 团购商品列表 model
 */
public class GroupGoodsListModel extends BaseRemoteModel {

    /**
     * Rebuilds a model from a Parcel through the protected constructor; Android looks it up by the
     * field name CREATOR.
     */
    public static final Parcelable.Creator<GroupGoodsListModel> CREATOR = new Parcelable.Creator<GroupGoodsListModel>() {
        @Override
        public GroupGoodsListModel createFromParcel(Parcel in) {
            return new GroupGoodsListModel(in);
        }

        @Override
        public GroupGoodsListModel[] newArray(int size) {
            return new GroupGoodsListModel[size];
        }
    };
    private int countdown;
    private int isLastPage;
    /**
     * Each entry is written and read through GroupGoodsModel's own Parcel code; a null list is
     * written as null and comes back from createTypedArrayList as null.
     */
    private ArrayList<GroupGoodsModel> groupInfoList;

    public GroupGoodsListModel() {
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public ArrayList<GroupGoodsModel> getGroupInfoList() {
        return groupInfoList;
    }

    public void setGroupInfoList(ArrayList<GroupGoodsModel> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.isLastPage);
        dest.writeInt(this.countdown);
        dest.writeTypedList(this.groupInfoList);
    }

    protected GroupGoodsListModel(Parcel in) {
        super(in);

        this.isLastPage = in.readInt();
        this.countdown = in.readInt();
        this.groupInfoList = in.createTypedArrayList(GroupGoodsModel.CREATOR);
    }
}
