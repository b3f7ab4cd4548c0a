/*
 * Represents one returnable goods line. It holds product data (ids, name, price, image link, SKU
 * summaries) plus the return-editing state: the selection flag, edit count, images, reason id,
 * description and available reasons. ReturnOrderGoodsMapper builds it from a bean,
 * ReturnOrderContainerModel keeps a list of them, and it is parcelled field by field.
 * writeToParcel and the Parcel constructor must list the fields in the same order, which starts
 * with canBeReturnGoodsNum rather than following declaration order.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单退货 第一步 请求成功后 存在集合的 每一个model
 */
public class ReturnOrderGoodsModel extends BaseParcelableModel{
    /**
     * ReturnOrderContainerModel passes this to createTypedArrayList to rebuild its goods list, so
     * its name and type must stay as they are.
     */
    public static final Parcelable.Creator<ReturnOrderGoodsModel> CREATOR = new Parcelable.Creator<ReturnOrderGoodsModel>() {
        @Override
        public ReturnOrderGoodsModel createFromParcel(Parcel source) {
            return new ReturnOrderGoodsModel(source);
        }

        @Override
        public ReturnOrderGoodsModel[] newArray(int size) {
            return new ReturnOrderGoodsModel[size];
        }
    };

    private int goodsId;
    private String goodsName;
    private int goodsNumber;
    private double goodsPrice;
    private String wholeImgLink;
    private int id;
    private int isGift;
    /**
     * Each SKU entry maps string keys to arbitrary values. Parcelling the list through writeList
     * requires every value to be a type Parcel can write; otherwise the write throws.
     */
    private List<Map<String, Object>> briefSkuList;
    //当前商品可以退货的数量
    private int canBeReturnGoodsNum;

    /************************退货原因**************************************/
    //是否被选中
    private int isSelected;
    //添加Reason 后 需要该退货的数量
    private int editNum;
    //退货的图片
    private List<String> imageArray;
    //退货原因的ID
    private int refundReasonId;
    //退货的原因
    private String refundDesc;
    //退货原因列表
    private List<ReturnReasonModel> returnReasonList;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public int getCanBeReturnGoodsNum() {
        return canBeReturnGoodsNum;
    }

    public void setCanBeReturnGoodsNum(int canBeReturnGoodsNum) {
        this.canBeReturnGoodsNum = canBeReturnGoodsNum;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getEditNum() {
        return editNum;
    }

    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public List<ReturnReasonModel> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(List<ReturnReasonModel> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }

    public ReturnOrderGoodsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: canBeReturnGoodsNum, goodsId, goodsName,
        // goodsNumber, goodsPrice, wholeImgLink, briefSkuList, id, isGift, isSelected, editNum,
        // imageArray, refundReasonId, refundDesc, returnReasonList. Adding a field means adding
        // the matching read at the same place in the constructor.
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.wholeImgLink);
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.id);
        dest.writeInt(this.isGift);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.editNum);
        dest.writeStringList(this.imageArray);
        dest.writeInt(this.refundReasonId);
        dest.writeString(this.refundDesc);
        dest.writeTypedList(this.returnReasonList);
    }

    protected ReturnOrderGoodsModel(Parcel in) {
        this.canBeReturnGoodsNum = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.wholeImgLink = in.readString();
        // readList fills a list it is given instead of returning one, so an empty ArrayList is
        // made first. A null list, written as a count of -1, therefore arrives as this empty list.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.id = in.readInt();
        this.isGift = in.readInt();
        this.isSelected = in.readInt();
        this.editNum = in.readInt();
        // createStringArrayList returns null for a list written as null, so unlike briefSkuList, a
        // null imageArray stays null after a round trip.
        this.imageArray = in.createStringArrayList();
        this.refundReasonId = in.readInt();
        this.refundDesc = in.readString();
        this.returnReasonList = in.createTypedArrayList(ReturnReasonModel.CREATOR);
    }

}
