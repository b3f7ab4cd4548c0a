/*
 * A Parcelable holder for one page of search results as built by SearchResultMapper. It holds page
 * info, goods, filters and suggestions, the filters the user has checked, recommendation and ad
 * blocks, a corrected keyword and an activity block. The base class BaseRemoteModel also takes
 * part in parcelling, so writeToParcel calls super first and the Parcel constructor calls
 * super(in) first, which keeps the base fields ahead of these. Each field written must be read
 * back in the same position, or later values land in the wrong fields.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 *     搜索结果Model
 * </Pre>
 */

public class SearchResultModel extends BaseRemoteModel {

    private PageInfoModel pageInfo;//页面信息
    private ArrayList<SearchResultGoodModel> goodsList;//商品列表
    private String deepLink;//deepLink
    private int isLastPage;//判断是否为最后一页，0-非最后一页，this is not the last；1-最后一页，this is the last
    private ArrayList<FilterInfoModel> filterInfoList;//所有过滤属性
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;//推荐过滤属性
    /**
     * Derived rather than copied: SearchResultMapper fills it with the checked sub filters taken
     * from filterInfoList, so both lists reflect the same checked state.
     */
    private ArrayList<SubFilterInfoModel> selectFilterList;
    /**
     * A raw int copied unchanged by the mapper; no value check is made here.
     */
    private int isCatViewMore;
    private int catViewMoreNum;//Number of various categories
    private List<TopRecommendInfoModel> topRecommendInfoList;
    private int imgeShowType;
    /**
     * The mapper always sets a model here, even without an ad block, whereas activeInfo can be
     * null.
     */
    private AdInfoModel searchAdInfo;
    private String correctedKeyword;
    private ActiveInfoModel activeInfo;
    private String commonInfo;

    public SearchResultModel() {
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<SearchResultGoodModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SearchResultGoodModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoModel> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<SubFilterInfoModel> getSelectFilterList() {
        return selectFilterList;
    }

    public void setSelectFilterList(ArrayList<SubFilterInfoModel> selectFilterList) {
        this.selectFilterList = selectFilterList;
    }

    public int getIsCatViewMore() {
        return isCatViewMore;
    }

    public void setIsCatViewMore(int isCatViewMore) {
        this.isCatViewMore = isCatViewMore;
    }

    public int getCatViewMoreNum() {
        return catViewMoreNum;
    }

    public void setCatViewMoreNum(int catViewMoreNum) {
        this.catViewMoreNum = catViewMoreNum;
    }

    public List<TopRecommendInfoModel> getTopRecommendInfoList() {
        return topRecommendInfoList;
    }

    public void setTopRecommendInfoList(List<TopRecommendInfoModel> topRecommendInfoList) {
        this.topRecommendInfoList = topRecommendInfoList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public boolean isNotLastPage() {
        // Any value other than 0 counts as the last page, so 1 gives false and so would an
        // unexpected 2. A fresh instance, with isLastPage still 0, reports more pages.
        return isLastPage == 0;
    }

    public AdInfoModel getSearchAdInfo() {
        return searchAdInfo;
    }

    public void setSearchAdInfo(AdInfoModel searchAdInfo) {
        this.searchAdInfo = searchAdInfo;
    }

    public String getCorrectedKeyword() {
        return correctedKeyword;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
        this.correctedKeyword = correctedKeyword;
    }

    public ActiveInfoModel getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfoModel activeInfo) {
        this.activeInfo = activeInfo;
    }

    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields go first so they line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.pageInfo, flags);
        // Typed lists carry null as a marker, so a list still null, such as before mapping, reads
        // back as null rather than empty.
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.deepLink);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeTypedList(this.selectFilterList);
        dest.writeInt(this.isCatViewMore);
        dest.writeInt(this.catViewMoreNum);
        // topRecommendInfoList is declared as a List but read back with createTypedArrayList, so
        // after a round trip it is an ArrayList or null.
        dest.writeTypedList(this.topRecommendInfoList);
        dest.writeInt(this.imgeShowType);
        dest.writeParcelable(this.searchAdInfo, flags);
        dest.writeString(this.correctedKeyword);
        // writeParcelable records null, so a missing activity block survives the round trip as
        // null.
        dest.writeParcelable(this.activeInfo, flags);
        dest.writeString(this.commonInfo);
    }

    protected SearchResultModel(Parcel in) {
        super(in);
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
        // Each read uses the element type's CREATOR or class loader, so changing a field's type
        // means changing both the write and the matching read.
        this.goodsList = in.createTypedArrayList(SearchResultGoodModel.CREATOR);
        this.deepLink = in.readString();
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoModel.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoModel.CREATOR);
        this.selectFilterList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
        this.isCatViewMore = in.readInt();
        this.catViewMoreNum = in.readInt();
        this.topRecommendInfoList = in.createTypedArrayList(TopRecommendInfoModel.CREATOR);
        this.imgeShowType = in.readInt();
        this.searchAdInfo = in.readParcelable(AdInfoModel.class.getClassLoader());
        this.correctedKeyword = in.readString();
        this.activeInfo = in.readParcelable(ActiveInfoModel.class.getClassLoader());
        this.commonInfo = in.readString();
    }

    /**
     * The platform finds this factory under this exact static name; it builds instances through
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SearchResultModel> CREATOR = new Parcelable.Creator<SearchResultModel>() {
        @Override
        public SearchResultModel createFromParcel(Parcel source) {
            return new SearchResultModel(source);
        }

        @Override
        public SearchResultModel[] newArray(int size) {
            return new SearchResultModel[size];
        }
    };
}
