/*
 * Carries the arguments for a dialog that works on one goods item: ids, source and tracking
 * values, a shopping-bag entry, local-stock flags, an action code, price and edit state. It also
 * carries the view-trace model that goes to the base class. Callers build it through the nested
 * Builder, whose constructor requires the trace model and whose setters chain. Once built, it can
 * still be changed through its own setters and is passed on as a Parcelable. writeToParcel and the
 * Parcel constructor first let the base class handle its part, then handle this class's fields in
 * one fixed order.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * description：SKU params
 */

public class SkuParamsBundleModel extends BaseDialogParamsModel {
    /**
     * Value stored in action by default. The private Builder constructor turns an unset action of
     * 0 into this value.
     */
    public static final int ACTION_NORMAL = 1;
    /**
     * The only action value for which isFreeGift2H5 returns true.
     */
    public static final int ACTION_GIFT = 2;

    private int goodsId;
    private ShoppingGoodModel shoppingBag;
    private boolean isSelectLocal;
    private int sourceType;
    private int sourceId;
    private String trackNo;
    private boolean isInteractiveLocal;
    private int action;
    private int goodsType;
    private double promotePrice;
    private int moduleId;
    private String goodsOtherInfo;
    private String algorithm;
    private String featureCode;
    private int groupDetailId;
    private String srid;
    private int editState;

    /**
     * Copies every builder value by reference, so the model shares the same ShoppingGoodModel
     * instance the builder held. The trace model goes to the base class first. For action, a
     * builder that never had setAction called (0) yields 1, ACTION_NORMAL, while 2 stays 2. This
     * default is applied only here: setAction and the Parcel constructor store whatever value they
     * get.
     */
    private SkuParamsBundleModel(Builder builder) {
        super(builder.viewTraceModel);
        this.goodsId = builder.goodsId;
        this.shoppingBag = builder.shoppingBag;
        this.isSelectLocal = builder.isSelectLocal;
        this.sourceType = builder.sourceType;
        this.sourceId = builder.sourceId;
        this.trackNo = builder.trackNo;
        this.isInteractiveLocal = builder.isInteractiveLocal;
        this.action = builder.action == 0 ? 1 : builder.action;
        this.goodsType = builder.goodsType;
        this.promotePrice = builder.promotePrice;
        this.moduleId = builder.moduleId;
        this.goodsOtherInfo = builder.goodsOtherInfo;
        this.algorithm = builder.algorithm;
        // The builder keeps this value in its field featuerCode, which is set through
        // setFeatureCode.
        this.featureCode = builder.featuerCode;
        this.groupDetailId = builder.groupDetailId;
        this.srid = builder.srid;
        this.editState = builder.editState;
    }

    /**
     * Static accessor that always returns 1, the value of ACTION_NORMAL. It does not read any
     * instance's action.
     */
    public static int getActionNormal() {
        return ACTION_NORMAL;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public boolean isSelectLocal() {
        return isSelectLocal;
    }

    public void setSelectLocal(boolean selectLocal) {
        isSelectLocal = selectLocal;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public boolean isInteractiveLocal() {
        return isInteractiveLocal;
    }

    public void setInteractiveLocal(boolean interactiveLocal) {
        isInteractiveLocal = interactiveLocal;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    /**
     * True only when action equals 2 (ACTION_GIFT). A default-built model has action 1, so it
     * returns false.
     */
    public boolean isFreeGift2H5() {
        return action == ACTION_GIFT;
    }

    /**
     * Android calls this when unparceling, and it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SkuParamsBundleModel> CREATOR = new Parcelable.Creator<SkuParamsBundleModel>() {
        @Override
        public SkuParamsBundleModel createFromParcel(Parcel in) {
            return new SkuParamsBundleModel(in);
        }

        @Override
        public SkuParamsBundleModel[] newArray(int size) {
            return new SkuParamsBundleModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base class writes its data first, so the Parcel constructor must call super(in)
        // before reading any field below, or every value would be shifted.
        super.writeToParcel(parcel, i);
        parcel.writeInt(goodsId);
        // A null shoppingBag is written as null and read back as null.
        parcel.writeParcelable(shoppingBag, i);
        // Booleans travel as a single byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(isSelectLocal ? (byte) 1 : (byte) 0);
        parcel.writeInt(sourceType);
        parcel.writeInt(sourceId);
        parcel.writeString(trackNo);
        parcel.writeByte(isInteractiveLocal ? (byte) 1 : (byte) 0);
        // The action value is written as stored, so an instance whose action was set to 0 through
        // setAction arrives as 0, not 1.
        parcel.writeInt(action);
        parcel.writeInt(goodsType);
        parcel.writeDouble(promotePrice);
        parcel.writeInt(moduleId);
        parcel.writeString(goodsOtherInfo);
        parcel.writeString(algorithm);
        parcel.writeString(featureCode);
        parcel.writeInt(groupDetailId);
        parcel.writeString(srid);
        parcel.writeInt(editState);
    }

    /**
     * Mirrors writeToParcel step for step: super(in) consumes the base-class data, then each field
     * is read in the same order and with the same type it was written.
     */
    protected SkuParamsBundleModel(Parcel in) {
        super(in);
        goodsId = in.readInt();
        // Uses ShoppingGoodModel's class loader so the parcelable shopping-bag entry can be
        // instantiated.
        shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
        isSelectLocal = in.readByte() != 0;
        sourceType = in.readInt();
        sourceId = in.readInt();
        trackNo = in.readString();
        isInteractiveLocal = in.readByte() != 0;
        action = in.readInt();
        goodsType = in.readInt();
        promotePrice = in.readDouble();
        moduleId = in.readInt();
        goodsOtherInfo = in.readString();
        algorithm = in.readString();
        featureCode = in.readString();
        groupDetailId = in.readInt();
        srid = in.readString();
        editState = in.readInt();
    }

    /**
     * Collects values before build(). Fields left unset keep Java defaults: 0, false or null. The
     * one exception is action, which build maps from 0 to ACTION_NORMAL.
     */
    public static class Builder {
        private ViewTraceModel viewTraceModel;

        private int goodsId;
        private ShoppingGoodModel shoppingBag;
        private boolean isSelectLocal;
        private int sourceType;
        private int sourceId;
        private String trackNo;
        private boolean isInteractiveLocal;
        private int action;
        private int goodsType;
        private double promotePrice;
        private int moduleId;
        private String goodsOtherInfo;
        private String algorithm;
        /**
         * Handed to the model's featureCode field by the private constructor.
         */
        private String featuerCode;
        private int groupDetailId;
        private String srid;
        private int editState;

        public Builder(@NonNull ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setShoppingBag(ShoppingGoodModel shoppingBag) {
            this.shoppingBag = shoppingBag;
            return this;
        }

        public Builder setSelectLocal(boolean selectLocal) {
            isSelectLocal = selectLocal;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setTrackNo(String trackNo) {
            this.trackNo = trackNo;
            return this;
        }

        /**
         * Unlike the other setters, this one has no set prefix. It still returns the builder for
         * chaining.
         */
        public Builder isInteractiveLocal(boolean interactiveLocal) {
            isInteractiveLocal = interactiveLocal;
            return this;
        }

        /**
         * Leaving this unset or passing 0 gives ACTION_NORMAL in the built model.
         */
        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setGoodsType(int goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public Builder setPromotePrice(double promotePrice) {
            this.promotePrice = promotePrice;
            return this;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setGoodsOtherInfo(String goodsOtherInfo) {
            this.goodsOtherInfo = goodsOtherInfo;
            return this;
        }

        public Builder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder setFeatureCode(String featuerCode) {
            this.featuerCode = featuerCode;
            return this;
        }

        public Builder setGroupDetailId(int groupDetailId) {
            this.groupDetailId = groupDetailId;
            return this;
        }

        public Builder setSrid(String srid) {
            this.srid = srid;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several models. Those models share the same trace model and shopping-bag
         * references.
         */
        public SkuParamsBundleModel build() {
            return new SkuParamsBundleModel(this);
        }

        /**
         * Declared after build() but chains like every other setter, so it can be called in any
         * order before build().
         */
        public Builder setEditState(int editState) {
            this.editState = editState;
            return this;
        }
    }
}
