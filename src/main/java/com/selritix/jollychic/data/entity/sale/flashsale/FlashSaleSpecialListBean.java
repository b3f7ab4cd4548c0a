/*
 * Describes one flash sale special: a landing title, a list title, the grid image URL, a group id,
 * its goods and a whole-image link. It is parcelled field by field. writeToParcel and the parcel
 * constructor walk the same six fields in the same order. Unlike the remote beans, neither method
 * reads or writes superclass state.
 */
package com.selritix.jollychic.data.entity.sale.flashsale;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * @desc：闪购专题数据bean
 */

public class FlashSaleSpecialListBean extends BaseParcelableBean {

    private String landTitle;
    //专题标题
    private String listTitle;
    //专题网格布局图片
    private String listImgUrl;
    private int groupId;
    /**
     * Each element is parcelled through GoodsFlashSaleBean.CREATOR, so that class's own field
     * order is part of this bean's parcel layout.
     */
    private List<GoodsFlashSaleBean> goodsList;
    //闪购整图链接
    private String wholeImgLink;

    public FlashSaleSpecialListBean() {
    }

    /**
     * The order here must mirror writeToParcel exactly: three strings, an int, the typed goods
     * list, then a string. A null string written on the other side reads back as null, so absent
     * text stays null.
     */
    public FlashSaleSpecialListBean(Parcel in) {
        this.landTitle = in.readString();
        this.listTitle = in.readString();
        this.listImgUrl = in.readString();
        this.groupId = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
        this.wholeImgLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.landTitle);
        dest.writeString(this.listTitle);
        dest.writeString(this.listImgUrl);
        dest.writeInt(this.groupId);
        // Writes a count and then each element, or a null marker when the list is null, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.wholeImgLink);
    }

    /**
     * Rebuilds beans from a parcel; newArray only allocates a null-filled array.
     */
    public static Creator<FlashSaleSpecialListBean> CREATOR = new Creator<FlashSaleSpecialListBean>() {
        @Override
        public FlashSaleSpecialListBean createFromParcel(Parcel source) {
            return new FlashSaleSpecialListBean(source);
        }

        @Override
        public FlashSaleSpecialListBean[] newArray(int size) {
            return new FlashSaleSpecialListBean[size];
        }
    };

    public String getLandTitle() {
        return landTitle;
    }

    public void setLandTitle(String landTitle) {
        this.landTitle = landTitle;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }
}
