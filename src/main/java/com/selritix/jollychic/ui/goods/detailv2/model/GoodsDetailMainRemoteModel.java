/*
 * Gathers the parts of a goods detail result (basic info, brand, extension info, gallery, SKU
 * colour info, flash sale, group, channel, presale, two label lists and a festival image string)
 * into one object that can travel through a Parcel. Each nested part is its own Parcelable and is
 * written as a whole, so this class only fixes the order of the parts. writeToParcel starts with
 * the base class state and the Parcel constructor starts with super(in); both then walk the parts
 * in the same sequence. CREATOR rebuilds the whole tree from a Parcel in one call.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 商品远端数据实体类（商品主体信息）
 */
public class GoodsDetailMainRemoteModel extends BaseGoodsDetailModel {
    /**
     * 商品基础信息
     */
    private GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo;

    /**
     * 品牌信息
     */
    private GoodsDetailMainBrandInfoModel brandInfo;

    /**
     * 商品扩展信息
     */
    private GoodsDetailMainExtInfoModel goodsDetailExtInfo;

    /**
     * Gallery entries are written as a typed list, so each element is flattened without its class
     * name and is rebuilt on read with GoodsDetailMainGalleryModel.CREATOR.
     */
    private ArrayList<GoodsDetailMainGalleryModel> galleryList;

    /**
     * sku颜色属性信息
     */
    private GoodsDetailMainSkuInfoModel skuInfo;

    /**
     * 闪购信息
     */
    private GoodsDetailMainFlashSaleInfoModel flashSaleInfo;

    /**
     * 拼团信息
     */
    private GoodsDetailGroupInfoModel groupInfo;

    /**
     * 节日角标
     */
    private String festivalImg;

    /**
     * 商品角标
     */
    private List<GoodsLabelModel> labelList;

    /**
     * 文字标签
     */
    private List<GoodsDetailTextLabelModel> textLabelList;

    /**
     * 渠道信息
     */
    private ChannelInfoModel channelInfo;

    /**
     * 预售信息
     */
    private PresaleInfoModel presaleInfo;

    public GoodsDetailMainGoodsDetailInfoModel getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public void setGoodsDetailInfo(GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
    }

    public GoodsDetailMainBrandInfoModel getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(GoodsDetailMainBrandInfoModel brandInfo) {
        this.brandInfo = brandInfo;
    }

    public GoodsDetailMainExtInfoModel getGoodsDetailExtInfo() {
        return goodsDetailExtInfo;
    }

    public void setGoodsDetailExtInfo(GoodsDetailMainExtInfoModel goodsDetailExtInfo) {
        this.goodsDetailExtInfo = goodsDetailExtInfo;
    }

    public ArrayList<GoodsDetailMainGalleryModel> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(ArrayList<GoodsDetailMainGalleryModel> galleryList) {
        this.galleryList = galleryList;
    }

    public GoodsDetailMainSkuInfoModel getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(GoodsDetailMainSkuInfoModel skuInfo) {
        this.skuInfo = skuInfo;
    }

    public GoodsDetailMainFlashSaleInfoModel getFlashSaleInfo() {
        return flashSaleInfo;
    }

    public void setFlashSaleInfo(GoodsDetailMainFlashSaleInfoModel flashSaleInfo) {
        this.flashSaleInfo = flashSaleInfo;
    }

    public GoodsDetailGroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GoodsDetailGroupInfoModel groupInfo) {
        this.groupInfo = groupInfo;
    }

    public String getFestivalImg() {
        return festivalImg;
    }

    public void setFestivalImg(String festivalImg) {
        this.festivalImg = festivalImg;
    }

    public List<GoodsLabelModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<GoodsLabelModel> labelList) {
        this.labelList = labelList;
    }

    public List<GoodsDetailTextLabelModel> getTextLabelList() {
        return textLabelList;
    }

    public void setTextLabelList(List<GoodsDetailTextLabelModel> textLabelList) {
        this.textLabelList = textLabelList;
    }

    public ChannelInfoModel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfoModel channelInfo) {
        this.channelInfo = channelInfo;
    }

    public PresaleInfoModel getPresaleInfo() {
        return presaleInfo;
    }

    public void setPresaleInfo(PresaleInfoModel presaleInfo) {
        this.presaleInfo = presaleInfo;
    }

    public GoodsDetailMainRemoteModel() {
        super();
    }

    @Override
    public int describeContents() {
        // Zero marks the contents as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class state goes first because the Parcel constructor calls super(in) before
        // reading anything else; swapping the two would make the base class read this class's
        // values.
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name ahead of the object's values, which is why each
        // matching read passes a class loader that can find that class.
        dest.writeParcelable(this.goodsDetailInfo, flags);
        dest.writeParcelable(this.brandInfo, flags);
        dest.writeParcelable(this.goodsDetailExtInfo, flags);
        dest.writeTypedList(this.galleryList);
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeParcelable(this.flashSaleInfo, flags);
        // channelInfo is written before groupInfo, which differs from the field declaration order.
        // The read side mirrors this, and both sides must keep the same sequence or each nested
        // reader would consume the other's bytes.
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeString(this.festivalImg);
        // Both label lists use writeTypedList, which stores only the element values, so the reader
        // has to name the element CREATOR explicitly.
        dest.writeTypedList(this.labelList);
        dest.writeTypedList(this.textLabelList);
        dest.writeParcelable(this.presaleInfo, flags);
    }

    protected GoodsDetailMainRemoteModel(Parcel in) {
        super(in);
        // Each readParcelable call is given the loader of the expected class so it can resolve the
        // class name that writeParcelable recorded.
        this.goodsDetailInfo = in.readParcelable(GoodsDetailMainGoodsDetailInfoModel.class.getClassLoader());
        this.brandInfo = in.readParcelable(GoodsDetailMainBrandInfoModel.class.getClassLoader());
        this.goodsDetailExtInfo = in.readParcelable(GoodsDetailMainExtInfoModel.class.getClassLoader());
        // createTypedArrayList builds a fresh ArrayList through the element CREATOR, matching the
        // writeTypedList call at the same position on the write side.
        this.galleryList = in.createTypedArrayList(GoodsDetailMainGalleryModel.CREATOR);
        this.skuInfo = in.readParcelable(GoodsDetailMainSkuInfoModel.class.getClassLoader());
        this.flashSaleInfo = in.readParcelable(GoodsDetailMainFlashSaleInfoModel.class.getClassLoader());
        this.channelInfo = in.readParcelable(ChannelInfoModel.class.getClassLoader());
        this.groupInfo = in.readParcelable(GoodsDetailGroupInfoModel.class.getClassLoader());
        this.festivalImg = in.readString();
        this.labelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
        this.textLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
        this.presaleInfo = in.readParcelable(PresaleInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsDetailMainRemoteModel> CREATOR = new Parcelable.Creator<GoodsDetailMainRemoteModel>() {
        @Override
        public GoodsDetailMainRemoteModel createFromParcel(Parcel source) {
            return new GoodsDetailMainRemoteModel(source);
        }

        @Override
        public GoodsDetailMainRemoteModel[] newArray(int size) {
            return new GoodsDetailMainRemoteModel[size];
        }
    };
}
