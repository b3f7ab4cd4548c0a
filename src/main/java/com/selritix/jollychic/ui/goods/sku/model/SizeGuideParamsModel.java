/*
 * Carries the goods id and category id for the size guide dialog on top of the
 * BaseDialogParamsModel fields, and moves them across Android Parcels.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Params of size guide
 */
public class SizeGuideParamsModel extends BaseDialogParamsModel {

    private int goodsId;
    private int catId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    /**
     * Only the ViewTraceModel is passed on to the base class; goodsId and catId stay 0 until their
     * setters run.
     */
    public SizeGuideParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, and the Parcel constructor reads them first via
        // super(in), then goodsId before catId; both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.catId);
    }

    protected SizeGuideParamsModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.catId = in.readInt();
    }

    public static final Parcelable.Creator<SizeGuideParamsModel> CREATOR = new Parcelable.Creator<SizeGuideParamsModel>() {
        @Override
        public SizeGuideParamsModel createFromParcel(Parcel source) {
            return new SizeGuideParamsModel(source);
        }

        @Override
        public SizeGuideParamsModel[] newArray(int size) {
            return new SizeGuideParamsModel[size];
        }
    };
}
