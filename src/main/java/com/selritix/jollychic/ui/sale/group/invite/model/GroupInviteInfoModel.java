/*
 * Describes one group-buy offer: the goods name, its default image link, the original and group
 * prices, and the group link. It is parceled as five flat values in declaration order. The other
 * invite models nest it through writeParcelable and rebuild it with CREATOR.
 */
package com.selritix.jollychic.ui.sale.group.invite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 优惠分组的分组信息
 */
public class GroupInviteInfoModel extends BaseParcelableModel {
    //商品名
    private String goodsName;
    //商品默认图
    private String wholeImgLink;
    //原价
    private double shopPrice;
    //拼团价
    private double groupPrice;
    //拼团链接
    private String groupLink;

    //region override
    public GroupInviteInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: string, string, double, double, string. The Parcel
        // constructor must read in exactly this order. Strings may be null; writeString and
        // readString preserve null.
        dest.writeString(this.goodsName);
        dest.writeString(this.wholeImgLink);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.groupPrice);
        dest.writeString(this.groupLink);
    }

    /**
     * Mirrors writeToParcel field for field. If the two orders differ, for example by swapping the
     * prices, no error is raised but the values land in the wrong fields.
     */
    protected GroupInviteInfoModel(Parcel in) {
        this.goodsName = in.readString();
        this.wholeImgLink = in.readString();
        // Prices are kept as doubles with no currency attached. Formatting is left to the code
        // that displays them.
        this.shopPrice = in.readDouble();
        this.groupPrice = in.readDouble();
        this.groupLink = in.readString();
    }

    /**
     * Other models find this CREATOR through GroupInviteInfoModel's class loader when they call
     * readParcelable. It must stay public static and be named CREATOR.
     */
    public static final Parcelable.Creator<GroupInviteInfoModel> CREATOR = new Parcelable.Creator<GroupInviteInfoModel>() {
        @Override
        public GroupInviteInfoModel createFromParcel(Parcel source) {
            return new GroupInviteInfoModel(source);
        }

        @Override
        public GroupInviteInfoModel[] newArray(int size) {
            return new GroupInviteInfoModel[size];
        }
    };
    //endregion

    //region正常方法
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupLink() {
        return groupLink;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }
    //endregion
}
