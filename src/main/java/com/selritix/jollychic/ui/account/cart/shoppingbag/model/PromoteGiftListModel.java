/*
 * Holds one page of the free-gift list: the page count, a last-page flag, the gift goods and the
 * step tiers. After the base fields it parcels pageCount, isLastPage, goodList and promoteList,
 * and the Parcel constructor reads them in that same order. isLastPage() turns the raw int flag
 * into a boolean, and isOfferExpired() reads the inherited message code.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class PromoteGiftListModel extends BaseRemoteModel {

    private static final String MESSAGE_CODE_SOLD_OUT = "52";
    private static final String MESSAGE_CODE_OFFER_EXPIRED = "53";
    /**
     * Only this exact value of the isLastPage field marks the final page.
     */
    private static final int IS_LAST_PAGE = 1;

    /** The count of page. */
    private int pageCount;
    /** Current page is the last page. */
    private int isLastPage;
    /** Goods for free gift. */
    private List<PromoteGiftGoodModel> goodList;
    /**
     * 阶梯赠品的活动梯度列表（选择套餐）
     * */
    private List<StepInfoModel> promoteList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the raw int as received. Use isLastPage() when the boolean meaning is needed.
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<PromoteGiftGoodModel> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<PromoteGiftGoodModel> goodList) {
        this.goodList = goodList;
    }

    public List<StepInfoModel> getPromoteList() {
        return promoteList;
    }

    public void setPromoteList(List<StepInfoModel> promoteList) {
        this.promoteList = promoteList;
    }

    public PromoteGiftListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodList);
        dest.writeTypedList(this.promoteList);
    }

    protected PromoteGiftListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        // Each list is rebuilt through its element type's CREATOR, so goodList must hold
        // PromoteGiftGoodModel items and promoteList must hold StepInfoModel items.
        this.goodList = in.createTypedArrayList(PromoteGiftGoodModel.CREATOR);
        this.promoteList = in.createTypedArrayList(StepInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<PromoteGiftListModel> CREATOR = new Parcelable.Creator<PromoteGiftListModel>() {
        @Override
        public PromoteGiftListModel createFromParcel(Parcel source) {
            return new PromoteGiftListModel(source);
        }

        @Override
        public PromoteGiftListModel[] newArray(int size) {
            return new PromoteGiftListModel[size];
        }
    };

    public boolean isLastPage() {
        // The comparison is exact. A value of 1 gives true, while 0, 2 or any other number gives
        // false, so a page counts as last only when the field is exactly 1.
        return this.isLastPage == IS_LAST_PAGE;
    }

    public boolean isOfferExpired() {
        // Compares the trimmed message code with MESSAGE_CODE_OFFER_EXPIRED. If trimToNull yields
        // null, equals returns false.
        return MESSAGE_CODE_OFFER_EXPIRED.equals(StringUtils2.trimToNull(this.getMessageCode()));
    }
}
