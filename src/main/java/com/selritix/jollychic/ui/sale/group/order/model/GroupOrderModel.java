/*
 * Describes one group order: its time and status, the goods in it, its detail and order ids, a
 * control switch, an item count and a total price. Values come in through setters or from a
 * Parcel. writeToParcel and the Parcel constructor move all eight fields in one fixed order, so a
 * field that is added or moved must be changed in both places. The goods list is parcelled through
 * OrderGoodsModel.CREATOR.
 */
package com.selritix.jollychic.ui.sale.group.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

public class GroupOrderModel extends BaseParcelableModel {

    private int groupTime;
    private String groupStatus;//拼单状态
    private List<OrderGoodsModel> groupGoodsInfo;//拼单商品
    private int groupDetailId;//拼单详情ID
    private String actionSwitch;//拼单控制开关
    private int orderId;//订单ID
    private int totalNum;
    /**
     * Held as a double and parcelled with writeDouble, so it carries binary floating-point
     * rounding.
     */
    private double totalPrice;

    public int getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(int groupTime) {
        this.groupTime = groupTime;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public List<OrderGoodsModel> getGroupGoodsInfo() {
        return groupGoodsInfo;
    }

    public void setGroupGoodsInfo(List<OrderGoodsModel> groupGoodsInfo) {
        this.groupGoodsInfo = groupGoodsInfo;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    //**********************************************Parcelable***************************************//

    public GroupOrderModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout: int, String, list, int, String, int, int,
        // double. The Parcel constructor reads them back in the same order.
        dest.writeInt(groupTime);
        dest.writeString(groupStatus);
        // A null goods list is written with length -1 and comes back as null, not as an empty
        // list.
        dest.writeTypedList(groupGoodsInfo);
        dest.writeInt(groupDetailId);
        dest.writeString(actionSwitch);
        dest.writeInt(orderId);
        dest.writeInt(totalNum);
        dest.writeDouble(totalPrice);
    }

    /**
     * Reads must mirror writeToParcel exactly, because an out-of-order read shifts later values;
     * swapping orderId and totalNum here would silently exchange the two.
     */
    protected GroupOrderModel(Parcel in) {
        groupTime = in.readInt();
        groupStatus = in.readString();
        // Each goods entry is rebuilt by OrderGoodsModel.CREATOR.
        groupGoodsInfo = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        groupDetailId = in.readInt();
        actionSwitch = in.readString();
        orderId = in.readInt();
        totalNum = in.readInt();
        totalPrice = in.readDouble();
    }

    /**
     * Lets a Parcel or a typed list, such as the container's groupOrderList, rebuild instances.
     */
    public static final Parcelable.Creator<GroupOrderModel> CREATOR = new Parcelable.Creator<GroupOrderModel>() {
        @Override
        public GroupOrderModel createFromParcel(Parcel in) {
            return new GroupOrderModel(in);
        }

        @Override
        public GroupOrderModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the Parcel machinery to fill.
            return new GroupOrderModel[size];
        }
    };
}
