/*
 * Carries the whole shopping-bag response: the cut, notice, member and whole-promote sections, the
 * seller row list, invalid items, amount totals, goods ids, area selections, a select-all flag,
 * and shopping link and message text. Accessors store and return the given references directly, so
 * a list obtained from a getter is the same object the model holds. writeToParcel appends these
 * fields after whatever the base class writes, and the Parcel constructor reads them back in the
 * same sequence after super(in), so the two methods must be edited together.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Desc:购物车页面返回及其他各种entity容器.</p>
 */

public class CartContainerModel extends BaseRemoteModel{



    private SellerCutInfoModel cutInfoModel;//减价区entity
    private SellerNoticeInfoModel noticeInfoModel;//提示信息区entity
    private SellerMemberModel memberModel;//会员价区entity
    /**
     * Seller rows for the cart; each element is parcelled with writeTypedList and recreated
     * through BaseSellerModel.CREATOR, which reads the four base fields.
     */
    private List<BaseSellerModel> popList;//购物车商品列表
    private List<SellerInvalidItemModel> invalidList;//购物车失效商品列表
    private CartTotalAmountInfoModel cartTotalAmountInfoModel;

    private List<Integer> goodsIdList;

    private int isAvoidRegistration;

    /**
     * Stored as given; this class does not compute the positions itself.
     */
    private List<Integer> cutGoodPosList;//减价区商品所在的位置

    /**
     * A second BaseSellerModel list, written and read as a list independent of popList.
     */
    private List<BaseSellerModel> allCartInfo;

    private List<SelectAreaIdsParamModel> selectAreaIdList;//选中商品areaid

    private boolean isSelectAll;//购物车选择多商家区域

    private List<String> allAreaIds;//所有areaids

    private String shoppingUrl;
    private String shoppingMessage;
    private SellerWholePromoteModel wholePromoteModel;

    private int showCouponFlag;


    public int getShowCouponFlag() {
        return showCouponFlag;
    }

    public void setShowCouponFlag(int showCouponFlag) {
        this.showCouponFlag = showCouponFlag;
    }

    public SellerCutInfoModel getCutInfoModel() {
        return cutInfoModel;
    }

    public void setCutInfoModel(SellerCutInfoModel cutInfoModel) {
        this.cutInfoModel = cutInfoModel;
    }

    public SellerNoticeInfoModel getNoticeInfoModel() {
        return noticeInfoModel;
    }

    public void setNoticeInfoModel(SellerNoticeInfoModel noticeInfoModel) {
        this.noticeInfoModel = noticeInfoModel;
    }

    public SellerMemberModel getMemberModel() {
        return memberModel;
    }

    public void setMemberModel(SellerMemberModel memberModel) {
        this.memberModel = memberModel;
    }

    public List<BaseSellerModel> getPopList() {
        return popList;
    }

    public void setPopList(List<BaseSellerModel> popList) {
        this.popList = popList;
    }

    public List<SellerInvalidItemModel> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<SellerInvalidItemModel> invalidList) {
        this.invalidList = invalidList;
    }

    public CartTotalAmountInfoModel getCartTotalAmountInfoModel() {
        return cartTotalAmountInfoModel;
    }

    public void setCartTotalAmountInfoModel(CartTotalAmountInfoModel cartTotalAmountInfoModel) {
        this.cartTotalAmountInfoModel = cartTotalAmountInfoModel;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public int getIsAvoidRegistration() {
        return isAvoidRegistration;
    }

    public void setIsAvoidRegistration(int isAvoidRegistration) {
        this.isAvoidRegistration = isAvoidRegistration;
    }

    public CartContainerModel() {
        super();
    }

    public List<BaseSellerModel> getAllCartInfo() {
        return allCartInfo;
    }

    public void setAllCartInfo(List<BaseSellerModel> allCartInfo) {
        this.allCartInfo = allCartInfo;
    }

    public List<Integer> getCutGoodPosList() {
        return cutGoodPosList;
    }

    public void setCutGoodPosList(List<Integer> cutGoodPosList) {
        this.cutGoodPosList = cutGoodPosList;
    }

    public List<String> getAllAreaIds() {
        return allAreaIds;
    }

    public void setAllAreaIds(List<String> allAreaIds) {
        this.allAreaIds = allAreaIds;
    }

    /**
     * True only when isAvoidRegistration equals 1; 0 or any other value gives false.
     */
    public boolean isUnusedRegister() {
        return isAvoidRegistration == 1;
    }

    public List<SelectAreaIdsParamModel> getSelectAreaIdList() {
        return selectAreaIdList;
    }

    public void setSelectAreaIdList(List<SelectAreaIdsParamModel> selectAreaIdList) {
        this.selectAreaIdList = selectAreaIdList;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public void setShoppingUrl(String shoppingUrl) {
        this.shoppingUrl = shoppingUrl;
    }

    public String getShoppingMessage() {
        return shoppingMessage;
    }

    public void setShoppingMessage(String shoppingMessage) {
        this.shoppingMessage = shoppingMessage;
    }

    public SellerWholePromoteModel getWholePromoteModel() {
        return wholePromoteModel;
    }

    public void setWholePromoteModel(SellerWholePromoteModel wholePromoteModel) {
        this.wholePromoteModel = wholePromoteModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first so that super(in) in the Parcel constructor consumes them
        // before this class's fields are read.
        super.writeToParcel(dest, flags);
        // Single nested models use writeParcelable, which records the concrete class so
        // readParcelable below can recreate it with the given class loader.
        dest.writeParcelable(this.cutInfoModel, flags);
        dest.writeParcelable(this.noticeInfoModel, flags);
        dest.writeParcelable(this.memberModel, flags);
        dest.writeTypedList(this.popList);
        dest.writeTypedList(this.invalidList);
        dest.writeParcelable(this.cartTotalAmountInfoModel, flags);
        // Integer lists go through the generic writeList, so each element is written with a
        // value-type tag and read back with readList.
        dest.writeList(this.goodsIdList);
        dest.writeInt(this.isAvoidRegistration);
        dest.writeList(this.cutGoodPosList);
        dest.writeTypedList(this.allCartInfo);
        dest.writeTypedList(this.selectAreaIdList);
        dest.writeByte(this.isSelectAll ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.allAreaIds);
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
        dest.writeParcelable(this.wholePromoteModel, flags);
        // Last field written, so it is the last one read; a new field has to be added at the same
        // position in both methods.
        dest.writeInt(this.showCouponFlag);
    }

    protected CartContainerModel(Parcel in) {
        super(in);
        this.cutInfoModel = in.readParcelable(SellerCutInfoModel.class.getClassLoader());
        this.noticeInfoModel = in.readParcelable(SellerNoticeInfoModel.class.getClassLoader());
        this.memberModel = in.readParcelable(SellerMemberModel.class.getClassLoader());
        this.popList = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.invalidList = in.createTypedArrayList(SellerInvalidItemModel.CREATOR);
        this.cartTotalAmountInfoModel = in.readParcelable(CartTotalAmountInfoModel.class.getClassLoader());
        // The list is created before readList fills it, so goodsIdList, and cutGoodPosList below,
        // are non-null ArrayLists after this constructor because readList fills a list rather than
        // returning one.
        this.goodsIdList = new ArrayList<>();
        in.readList(this.goodsIdList, Integer.class.getClassLoader());
        this.isAvoidRegistration = in.readInt();
        this.cutGoodPosList = new ArrayList<>();
        in.readList(this.cutGoodPosList, Integer.class.getClassLoader());
        // Elements come back as plain BaseSellerModel instances built by that class's CREATOR, as
        // for popList above.
        this.allCartInfo = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.selectAreaIdList = in.createTypedArrayList(SelectAreaIdsParamModel.CREATOR);
        // Any nonzero byte means true, matching the 1 or 0 written by writeToParcel.
        this.isSelectAll = in.readByte() != 0;
        this.allAreaIds = in.createStringArrayList();
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
        this.wholePromoteModel = in.readParcelable(SellerWholePromoteModel.class.getClassLoader());
        this.showCouponFlag = in.readInt();
    }

    /**
     * Public value 1 declared beside showCouponFlag; this class only stores and parcels the flag
     * and never compares it with this constant.
     */
    public static final int FLAG_SHOW_COUPON = 1;

    /**
     * Recreates the container through the protected Parcel constructor, alongside the public
     * no-argument one.
     */
    public static final Parcelable.Creator<CartContainerModel> CREATOR = new Parcelable.Creator<CartContainerModel>() {
        @Override
        public CartContainerModel createFromParcel(Parcel source) {
            return new CartContainerModel(source);
        }

        @Override
        public CartContainerModel[] newArray(int size) {
            return new CartContainerModel[size];
        }
    };
}
