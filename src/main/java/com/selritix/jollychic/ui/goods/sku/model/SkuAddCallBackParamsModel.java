/*
 * Carries the result of adding a SKU (result code, message, goods, SKU and quantity identifiers,
 * prices and tracking strings) so it can be passed between Android components as a Parcelable.
 * Instances come from the nested Builder. Its constructor demands the goods id, quantity and SKU
 * id. Every other value keeps its Java default (0, 0.0, false or null) unless its setter is
 * chained before build(). The outer class's setters let a receiver change fields after
 * construction. writeToParcel and the Parcel constructor must keep exactly the same field order
 * and types, because a Parcel carries no field names.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SkuAddCallBackParamsModel extends BaseParcelableModel {
    private String message;
    /**
     * 结果code
     */
    private int resultCode;
    private int goodsId;
    private int goodsNum;
    /**
     * sku Id
     */
    private int skuId;
    /**
     * spm
     */
    private String spm;
    /**
     * 功能标记位
     */
    private int action;
    private String algorithm;
    /**
     * 原价
     */
    private double shopPrice;
    /**
     * 促销价
     */
    private double promotePrice;
    //是否是0元购商品商品
    private boolean isZeroGoodsGoods;
    private String featureCode;
    private String messageCode;
    private int groupDetailId;

    /**
     * Copies each Builder field one to one and keeps no reference to the builder, so later builder
     * calls never change an instance that was already built.
     */
    private SkuAddCallBackParamsModel(Builder builder) {
        message = builder.message;
        resultCode = builder.resultCode;
        goodsId = builder.goodsId;
        goodsNum = builder.goodsNum;
        skuId = builder.skuId;
        spm = builder.spm;
        action = builder.action;
        algorithm = builder.algorithm;
        shopPrice = builder.shopPrice;
        promotePrice = builder.promotePrice;
        isZeroGoodsGoods = builder.isZeroGoodsGoods;
        featureCode = builder.featureCode;
        messageCode = builder.messageCode;
        groupDetailId = builder.groupDetailId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public boolean isZeroGoodsGoods() {
        return isZeroGoodsGoods;
    }

    public void setZeroGoodsGoods(boolean zeroGoodsGoods) {
        isZeroGoodsGoods = zeroGoodsGoods;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild the type.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SkuAddCallBackParamsModel> CREATOR = new Parcelable.Creator<SkuAddCallBackParamsModel>() {
        @Override
        public SkuAddCallBackParamsModel createFromParcel(Parcel in) {
            return new SkuAddCallBackParamsModel(in);
        }

        @Override
        public SkuAddCallBackParamsModel[] newArray(int size) {
            return new SkuAddCallBackParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values are written in declaration order. A new field needs a write here and a
        // read at the same position in the Parcel constructor; otherwise every later value is read
        // from the wrong offset.
        dest.writeString(message);
        dest.writeInt(resultCode);
        dest.writeInt(goodsId);
        dest.writeInt(goodsNum);
        dest.writeInt(skuId);
        dest.writeString(spm);
        dest.writeInt(action);
        dest.writeString(algorithm);
        dest.writeDouble(shopPrice);
        dest.writeDouble(promotePrice);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(isZeroGoodsGoods ? (byte) 1 : (byte) 0);
        dest.writeString(featureCode);
        dest.writeString(messageCode);
        dest.writeInt(groupDetailId);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, the first readString is
     * message and the first readInt is resultCode. Swapping two writes of the same type would not
     * fail; it would silently exchange the two values.
     */
    protected SkuAddCallBackParamsModel(Parcel in) {
        message = in.readString();
        resultCode = in.readInt();
        goodsId = in.readInt();
        goodsNum = in.readInt();
        skuId = in.readInt();
        spm = in.readString();
        action = in.readInt();
        algorithm = in.readString();
        shopPrice = in.readDouble();
        promotePrice = in.readDouble();
        isZeroGoodsGoods = in.readByte() != 0;
        featureCode = in.readString();
        messageCode = in.readString();
        groupDetailId = in.readInt();
    }

    /**
     * Collects values before a model exists. Each setter stores its argument and returns the same
     * builder, so calls can be chained. build() can be called more than once, and each call
     * produces a new, independent model from the current values.
     */
    public static class Builder {

        private String message;
        //结果code
        private int resultCode;
        private int goodsId;
        private int goodsNum;
        //SKU ID
        private int skuId;
        private String spm;
        //功能标记位
        private int action;
        private String algorithm;
        //原价
        private double shopPrice;
        //促销价
        private double promotePrice;
        //是否是0元购商品商品
        private boolean isZeroGoodsGoods;
        private String featureCode;
        private String messageCode;
        private int groupDetailId;

        /**
         * 三个参数是必填项，在builder构造器中强制使用者传入
         */
        public Builder(int goodsId, int goodsNum, int skuId) {
            // goodsId, goodsNum and skuId are set only here and are stored without any range
            // check. The Builder has no setters for them, so a caller who needs different values
            // must start a new Builder.
            this.goodsId = goodsId;
            this.goodsNum = goodsNum;
            this.skuId = skuId;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setSpm(String spm) {
            this.spm = spm;
            return this;
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
            return this;
        }

        public Builder setPromotePrice(double promotePrice) {
            this.promotePrice = promotePrice;
            return this;
        }

        public Builder setZeroGoodsGoods(boolean zeroGoodsGoods) {
            isZeroGoodsGoods = zeroGoodsGoods;
            return this;
        }

        public Builder setFeatureCode(String featureCode) {
            this.featureCode = featureCode;
            return this;
        }

        public Builder setMessageCode(String messageCode) {
            this.messageCode = messageCode;
            return this;
        }

        public Builder setGroupDetailId(int groupDetailId) {
            this.groupDetailId = groupDetailId;
            return this;
        }

        /**
         * The field-copying constructor is private, so apart from the Parcel constructor, this is
         * the only way to get a new instance.
         */
        public SkuAddCallBackParamsModel build() {
            return new SkuAddCallBackParamsModel(this);
        }

    }

}
