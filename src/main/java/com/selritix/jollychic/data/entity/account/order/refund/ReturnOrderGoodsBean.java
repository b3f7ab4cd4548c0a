/*
 * Describes one order line offered for return or exchange, holding both item data and per-item
 * request fields such as selection, count, photos, reason and description. It is an element of
 * ReturnOrderContainerBean's goods list and is rebuilt from a Parcel through its CREATOR. Unlike
 * the container it calls no superclass parcel methods, so the field order shared by writeToParcel
 * and the Parcel constructor is the whole Parcel format.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReturnOrderGoodsBean extends BaseParcelableBean {
    private int goodsId;//商品id
    private String goodsName;//商品名
    private int goodsNumber;//订单中成功数量
    private double goodsPrice;//商品单价
    private String wholeImgLink;//商品图片地址
    /**
     * Each map holds one set of SKU attributes as loosely typed values; when parcelled, every
     * value goes through Parcel.writeValue, so it must be a type Parcel can write or writeToParcel
     * throws.
     */
    private List<Map<String, Object>> briefSkuList;//商品属性信息
    private int id;//订单详情id
    private int isGift;//是否为赠品（1是赠品，0不是赠品）,赠品不选
    private int canBeReturnGoodsNum;//可退换货数量
    private int isSelected;//是否选中，前端传值
    private int editNum;//编辑数量，前端传值
    private List<String> imageArray;//用户已选择的退换货图片，前端传值
    private int refundReasonId;//退换货理由
    private String refundDesc;//退换货描述
    private ArrayList<ReturnReasonBean> returnReasonList;//退换货理由列表，服务端返回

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

    public ArrayList<ReturnReasonBean> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(ArrayList<ReturnReasonBean> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }


    public ReturnOrderGoodsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // canBeReturnGoodsNum comes first here although it is declared later; the Parcel format
        // follows this write order, not the declaration order, and the constructor must mirror it.
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.wholeImgLink);
        // A null list is written as a negative size, which readList turns into no elements, so a
        // null field comes back as an empty list.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.id);
        dest.writeInt(this.isGift);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.editNum);
        // writeStringList and createStringArrayList keep null distinct, so imageArray can still be
        // null after unparcelling while briefSkuList cannot.
        dest.writeStringList(this.imageArray);
        dest.writeInt(this.refundReasonId);
        dest.writeString(this.refundDesc);
        dest.writeTypedList(this.returnReasonList);
    }

    protected ReturnOrderGoodsBean(Parcel in) {
        this.canBeReturnGoodsNum = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.wholeImgLink = in.readString();
        // readList appends into an existing list rather than returning one, so the list is created
        // first.
        this.briefSkuList = new ArrayList<>();
        // The loader passed here resolves any Parcelable or Serializable classes found among the
        // map values.
        in.readList(briefSkuList, Map.class.getClassLoader());
        this.id = in.readInt();
        this.isGift = in.readInt();
        this.isSelected = in.readInt();
        this.editNum = in.readInt();
        this.imageArray = in.createStringArrayList();
        this.refundReasonId = in.readInt();
        this.refundDesc = in.readString();
        // Each reason is rebuilt by ReturnReasonBean.CREATOR, which reads the three fields
        // ReturnReasonBean.writeToParcel wrote for it.
        this.returnReasonList = in.createTypedArrayList(ReturnReasonBean.CREATOR);
    }

    public static final Parcelable.Creator<ReturnOrderGoodsBean> CREATOR = new Parcelable.Creator<ReturnOrderGoodsBean>() {
        @Override
        public ReturnOrderGoodsBean createFromParcel(Parcel source) {
            return new ReturnOrderGoodsBean(source);
        }

        @Override
        public ReturnOrderGoodsBean[] newArray(int size) {
            return new ReturnOrderGoodsBean[size];
        }
    };
}
