/*
 * Holds one page of favorited goods together with page and filter values: a last-page flag, a
 * show-type string, a depot id, a price range and the goods list. The values are parcelled after
 * the base-class fields and read back in the same order by the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;

import java.util.ArrayList;

/**
 * <p>Desc:商品收藏Model</p>
 */

public class CollectGoodsModel  extends BaseRemoteModel {

    /**
     * Stored as an int rather than a boolean; this class does not interpret it, so the value that
     * marks the last page is decided outside it.
     */
    private int isLastPage;
    private String imgeShowType;
    private String sendDepotId;
    /**
     * Price bounds are ints, so fractional prices cannot be held here; a bound of 9.5 would have
     * to be rounded before it is set.
     */
    private int priceBegin;
    private int priceEnd;
    private ArrayList<GoodsBaseBean> goodsList;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public String getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(String imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public String getSendDepotId() {
        return sendDepotId;
    }

    public void setSendDepotId(String sendDepotId) {
        this.sendDepotId = sendDepotId;
    }

    public int getPriceBegin() {
        return priceBegin;
    }

    public void setPriceBegin(int priceBegin) {
        this.priceBegin = priceBegin;
    }

    public int getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(int priceEnd) {
        this.priceEnd = priceEnd;
    }

    public ArrayList<GoodsBaseBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsBaseBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeString(this.imgeShowType);
        dest.writeString(this.sendDepotId);
        dest.writeInt(this.priceBegin);
        dest.writeInt(this.priceEnd);
        // The goods list goes last; the constructor rebuilds its elements through
        // GoodsBaseBean.CREATOR.
        dest.writeTypedList(this.goodsList);
    }

    public CollectGoodsModel() {
        super();
    }

    protected CollectGoodsModel(Parcel in) {
        super(in);
        // Reads int, string, string, int, int, then the typed list, the exact sequence
        // writeToParcel produces after the base fields.
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readString();
        this.sendDepotId = in.readString();
        this.priceBegin = in.readInt();
        this.priceEnd = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsBaseBean.CREATOR);
    }

    public static final Parcelable.Creator<CollectGoodsModel> CREATOR = new Parcelable.Creator<CollectGoodsModel>() {
        @Override
        public CollectGoodsModel createFromParcel(Parcel source) {
            return new CollectGoodsModel(source);
        }

        @Override
        public CollectGoodsModel[] newArray(int size) {
            return new CollectGoodsModel[size];
        }
    };
}
