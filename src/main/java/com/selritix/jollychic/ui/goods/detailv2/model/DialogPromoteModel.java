/*
 * Passes a product id and its promotion data to a dialog, adding both after the fields written by
 * DefaultDialogParamsModel.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;

public class DialogPromoteModel extends DefaultDialogParamsModel {

    public static final Creator<DialogPromoteModel> CREATOR = new Creator<DialogPromoteModel>() {
        @Override
        public DialogPromoteModel createFromParcel(Parcel source) {
            return new DialogPromoteModel(source);
        }

        @Override
        public DialogPromoteModel[] newArray(int size) {
            return new DialogPromoteModel[size];
        }
    };
    /**
     * 当前商品id
     */
    private int goodsId;
    /**
     * 当前商品推广信息
     */
    private PromotionAndEndorsementModel promoteModel;

    public PromotionAndEndorsementModel getPromoteModel() {
        return promoteModel;
    }

    public void setPromoteModel(PromotionAndEndorsementModel promoteModel) {
        this.promoteModel = promoteModel;
    }

    public DialogPromoteModel() {
        super();
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        // A null promoteModel is written as null, and readParcelable then gives back null.
        dest.writeParcelable(this.promoteModel, flags);
    }

    protected DialogPromoteModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        // The model's own class loader is passed so the Parcelable's class can be found when it is
        // rebuilt. Reads must stay in the order superclass data, goodsId, then promoteModel.
        this.promoteModel = in.readParcelable(PromotionAndEndorsementModel.class.getClassLoader());
    }
}
