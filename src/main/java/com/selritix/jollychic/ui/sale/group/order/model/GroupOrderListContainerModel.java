/*
 * Holds one page of group orders from the server together with a last-page marker, and carries
 * both through an Android Parcel. The base class's state is written and read first, then the list,
 * then the marker, and the write and read sides must keep that order.
 */
package com.selritix.jollychic.ui.sale.group.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class GroupOrderListContainerModel extends BaseRemoteModel {

    private List<GroupOrderModel> groupOrderList;
    /**
     * Kept as the raw integer from the server; isLastPage() turns it into a boolean.
     */
    private int isLastPage;

    public boolean isLastPage() {
        // Only the value 1 counts as the last page; 0, 2 or any other value reads as more pages
        // available.
        return isLastPage == 1;
    }

    public List<GroupOrderModel> getGroupOrderList() {
        return groupOrderList;
    }

    public void setGroupOrderList(List<GroupOrderModel> groupOrderList) {
        this.groupOrderList = groupOrderList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    //****************************************Parcelable******************************************//

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // A null list is written with length -1 and read back as null by createTypedArrayList.
        parcel.writeTypedList(this.groupOrderList);
        parcel.writeInt(this.isLastPage);
    }

    public GroupOrderListContainerModel() {}

    protected GroupOrderListContainerModel(Parcel parcel) {
        super(parcel);
        // Each element is rebuilt through GroupOrderModel.CREATOR, so that class's parcel layout
        // must match this read.
        this.groupOrderList = parcel.createTypedArrayList(GroupOrderModel.CREATOR);
        this.isLastPage = parcel.readInt();
    }

    public static final Parcelable.Creator<GroupOrderListContainerModel> CREATOR = new Parcelable.Creator<GroupOrderListContainerModel>() {
        @Override
        public GroupOrderListContainerModel createFromParcel(Parcel source) {
            return new GroupOrderListContainerModel(source);
        }

        @Override
        public GroupOrderListContainerModel[] newArray(int size) {
            return new GroupOrderListContainerModel[size];
        }
    };
}
