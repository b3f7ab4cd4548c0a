/*
 * Holds the core fields of a goods item and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fourteen fields in a fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Subclasses
 * extend the stream by calling these first and then appending their own fields. Any field added or
 * reordered must be changed in both places, or every later read picks up the wrong bytes.
 */
package com.selritix.jollychic.data.entity.goods.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class GoodsBaseBean extends BaseParcelableBean {

	private int goodsId;
	private String goodsName;
	private String goodsSn;
	private String goodsThumb;
	private String imgUrl;
	private String goodsImg;
	private int likeCount;
	/**
	 * Prices are held as double, so a value such as 9.99 is a binary approximation, though it
	 * crosses the parcel unchanged because writeDouble and readDouble copy the exact bits.
	 */
	private double promotePrice;
	private double shopPrice;
	private boolean isWished;
	private String discountShow;
	private String brandName;
	private String wholeImgLink;
	private int siteId;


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

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getGoodsThumb() {
		return goodsThumb;
	}

	public void setGoodsThumb(String goodsThumb) {
		this.goodsThumb = goodsThumb;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public double getPromotePrice() {
		return promotePrice;
	}

	public void setPromotePrice(double promotePrice) {
		this.promotePrice = promotePrice;
	}

	public double getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(double shopPrice) {
		this.shopPrice = shopPrice;
	}

	public boolean isWished() {
		return isWished;
	}

	public void setWished(boolean wished) {
		isWished = wished;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public String getDiscountShow() {
		return discountShow;
	}

	public void setDiscountShow(String discountShow) {
		this.discountShow = discountShow;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getWholeImgLink() {
		return wholeImgLink;
	}

	public void setWholeImgLink(String wholeImgLink) {
		this.wholeImgLink = wholeImgLink;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}


	/**
	 * Leaves numeric fields at 0, strings null and isWished false until the setters fill them in.
	 */
	public GoodsBaseBean() {}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		// The write sequence here is the wire format: an int, five strings, an int, two doubles,
		// one byte, three strings, then an int.
		dest.writeInt(this.goodsId);
		dest.writeString(this.goodsName);
		dest.writeString(this.goodsSn);
		dest.writeString(this.goodsThumb);
		dest.writeString(this.imgUrl);
		dest.writeString(this.goodsImg);
		dest.writeInt(this.likeCount);
		dest.writeDouble(this.promotePrice);
		dest.writeDouble(this.shopPrice);
		// The flag is carried as a single byte, with true written as 1 and false as 0.
		dest.writeByte(this.isWished ? (byte) 1 : (byte) 0);
		dest.writeString(this.discountShow);
		dest.writeString(this.brandName);
		dest.writeString(this.wholeImgLink);
		dest.writeInt(this.siteId);
	}

	/**
	 * Rebuilds an instance from a parcel produced by writeToParcel; it is protected so subclasses
	 * can call it as super(in) before reading their own trailing fields.
	 */
	protected GoodsBaseBean(Parcel in){
		this.goodsId = in.readInt();
		this.goodsName = in.readString();
		this.goodsSn = in.readString();
		this.goodsThumb = in.readString();
		this.imgUrl = in.readString();
		this.goodsImg = in.readString();
		this.likeCount = in.readInt();
		this.promotePrice = in.readDouble();
		this.shopPrice = in.readDouble();
		// Any nonzero byte reads as true, so the 1 written above comes back as true and 0 as
		// false.
		this.isWished = in.readByte() != 0;
		this.discountShow = in.readString();
		this.brandName = in.readString();
		this.wholeImgLink = in.readString();
		this.siteId = in.readInt();
	}

	/**
	 * Android finds this static field by name to recreate instances; createFromParcel delegates to
	 * the Parcel constructor and newArray allocates an array of null slots of the given size.
	 */
	public static final Parcelable.Creator<GoodsBaseBean> CREATOR = new Parcelable.Creator<GoodsBaseBean>(){
		@Override
		public GoodsBaseBean createFromParcel(Parcel source){
			return new GoodsBaseBean(source);
		}

		@Override
		public GoodsBaseBean[] newArray(int size){
			return new GoodsBaseBean[size];
		}
	};

}
