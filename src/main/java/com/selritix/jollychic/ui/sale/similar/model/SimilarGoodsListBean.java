/*
 * Holds the raw server response for similar goods: a root item, the related items, a size and a
 * data type, on top of the fields inherited from BaseRemoteBean. It is Parcelable so it can travel
 * in a Bundle or Intent. writeToParcel and the Parcel constructor must handle fields in the same
 * order, superclass data first, or every later value is misread. SimilarGoodsListMapper turns it
 * into SimilarGoodsListModel.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.ArrayList;

public class SimilarGoodsListBean extends BaseRemoteBean {

    private GoodsGeneralBean rootGoodsDetail;
    private ArrayList<GoodsGeneralBean> goodsList;
    private int size;
    private int dataType;

    public GoodsGeneralBean getRootGoodsDetail() {
        return rootGoodsDetail;
    }

    public void setRootGoodsDetail(GoodsGeneralBean rootGoodsDetail) {
        this.rootGoodsDetail = rootGoodsDetail;
    }

    public ArrayList<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }


    /* Parcelable */
    public SimilarGoodsListBean() {

    }

    /**
     * Rebuilds instances through the protected Parcel constructor and sizes arrays for Parcelable
     * containers.
     */
    public static final Parcelable.Creator<SimilarGoodsListBean> CREATOR =
            new Parcelable.Creator<SimilarGoodsListBean>() {
                @Override
                public SimilarGoodsListBean createFromParcel(Parcel source) {
                    return new SimilarGoodsListBean(source);
                }

                @Override
                public SimilarGoodsListBean[] newArray(int size) {
                    return new SimilarGoodsListBean[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.rootGoodsDetail, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.size);
        dest.writeInt(this.dataType);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: parent fields, root goods, list, size,
     * then data type. A field added to one method must be added to the other at the same position.
     */
    protected SimilarGoodsListBean(Parcel in) {
        super(in);
        this.rootGoodsDetail = in.readParcelable(GoodsGeneralBean.class.getClassLoader());
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.size = in.readInt();
        this.dataType = in.readInt();
    }
}
