/*
 * Describes one return request: its id, its application time, a status message, the order it
 * belongs to and the goods being returned. Parceling sits on BaseRemoteBean: the base fields are
 * written and read first, then this class's five fields in one fixed order. The returned goods
 * list nests OrderGoodsBean through its CREATOR, and OrderReturnListContainerBean nests this class
 * the same way.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 退货单
 */
public class OrderReturnBean extends BaseRemoteBean {

    private int returnedRecId;          //退单id
    /**
     * The application time is an int parceled with writeInt/readInt; widening it to long needs
     * matching writeLong/readLong at the same positions.
     */
    private int applyTime;              //申请时间
    private String returnStatusMsg;     //申请退货提示信息
    private ArrayList<OrderGoodsBean> returnedOrderGoodsList;     //商品列表
    private int returnedOrderId;        //订单id

    public int getReturnedRecId() {
        return returnedRecId;
    }

    public void setReturnedRecId(int returnedRecId) {
        this.returnedRecId = returnedRecId;
    }

    public int getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(int applyTime) {
        this.applyTime = applyTime;
    }

    public String getReturnStatusMsg() {
        return returnStatusMsg;
    }

    public void setReturnStatusMsg(String returnStatusMsg) {
        this.returnStatusMsg = returnStatusMsg;
    }

    public ArrayList<OrderGoodsBean> getReturnedOrderGoodsList() {
        return returnedOrderGoodsList;
    }

    public void setReturnedOrderGoodsList(ArrayList<OrderGoodsBean> returnedOrderGoodsList) {
        this.returnedOrderGoodsList = returnedOrderGoodsList;
    }

    public int getReturnedOrderId() {
        return returnedOrderId;
    }

    public void setReturnedOrderId(int returnedOrderId) {
        this.returnedOrderId = returnedOrderId;
    }



    public OrderReturnBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first so super(in) can read them before the return fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.returnedRecId);
        dest.writeInt(this.applyTime);
        dest.writeString(this.returnStatusMsg);
        // Written as a size (or -1 for null) followed by each goods item, in fourth position.
        dest.writeTypedList(this.returnedOrderGoodsList);
        dest.writeInt(this.returnedOrderId);
    }

    protected OrderReturnBean(Parcel in) {
        super(in);
        this.returnedRecId = in.readInt();
        this.applyTime = in.readInt();
        this.returnStatusMsg = in.readString();
        // Reads the goods back in the same fourth position; a null list round-trips as null, an
        // empty one as empty.
        this.returnedOrderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.returnedOrderId = in.readInt();
    }

    /**
     * The public static CREATOR through which OrderReturnListContainerBean rebuilds each return
     * request.
     */
    public static final Parcelable.Creator<OrderReturnBean> CREATOR = new Parcelable.Creator<OrderReturnBean>() {
        @Override
        public OrderReturnBean createFromParcel(Parcel source) {
            return new OrderReturnBean(source);
        }

        @Override
        public OrderReturnBean[] newArray(int size) {
            return new OrderReturnBean[size];
        }
    };
}
