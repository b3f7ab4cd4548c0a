package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * API to get the search list entity
 */
public class SearchResultBean extends BaseRemoteBean {
    private ArrayList<SearchResultGoodBean> goodsList;
    private PageInfoBean pageInfo;
    private String deepLink;                                //An advertisement is directed to a page
    private int isLastPage;                                 //Whether it is the last page
    private ArrayList<FilterInfoBean> filterInfoList;       //Screening data
    private ArrayList<SuggestFilterInfoBean> suggestInfoList;
    private int isCatViewMore;
    private int catViewMoreNum;
    private List<TopRecommendInfoBean> topRecommendInfos;
    private AdInfoBean searchAdInfo;
    private String correctedKeyword;
    private int imgeShowType;                               //Rendering type of search result goods
    private ActiveInfoBean activeInfo;                      //Activity information returned by the server
    private String commonInfo;                              //General search result
    public SearchResultBean() {
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<SearchResultGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SearchResultGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<SuggestFilterInfoBean> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoBean> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public ArrayList<FilterInfoBean> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoBean> filterInfoList) {
        this.filterInfoList = filterInfoList;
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

    public List<TopRecommendInfoBean> getTopRecommendInfos() {
        return topRecommendInfos;
    }

    public void setTopRecommendInfos(List<TopRecommendInfoBean> topRecommendInfos) {
        this.topRecommendInfos = topRecommendInfos;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public AdInfoBean getSearchAdInfo() {
        return searchAdInfo;
    }

    public void setSearchAdInfo(AdInfoBean searchAdInfo) {
        this.searchAdInfo = searchAdInfo;
    }

    public String getCorrectedKeyword() {
        return correctedKeyword;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
        this.correctedKeyword = correctedKeyword;
    }

    public ActiveInfoBean getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfoBean activeInfo) {
        this.activeInfo = activeInfo;
    }

    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fourteen fields follow the superclass state, and the Parcel constructor reads them in the
     * identical sequence; any field added here needs its matching read at the same position there,
     * or all later values are misread.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsList);
        // The nested beans pageInfo, searchAdInfo and activeInfo go through writeParcelable, which
        // tolerates null and records the class, so each read passes the matching class loader.
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeString(this.deepLink);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeInt(this.isCatViewMore);
        dest.writeInt(this.catViewMoreNum);
        // topRecommendInfos is declared as List but is rebuilt as an ArrayList by
        // createTypedArrayList.
        dest.writeTypedList(this.topRecommendInfos);
        dest.writeParcelable(this.searchAdInfo, flags);
        dest.writeString(this.correctedKeyword);
        dest.writeInt(this.imgeShowType);
        dest.writeParcelable(this.activeInfo, flags);
        dest.writeString(this.commonInfo);
    }

    /**
     * Mirrors writeToParcel field for field; typed lists and nested beans that were null when
     * written come back null, not empty.
     */
    protected SearchResultBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(SearchResultGoodBean.CREATOR);
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.deepLink = in.readString();
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoBean.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoBean.CREATOR);
        this.isCatViewMore = in.readInt();
        this.catViewMoreNum = in.readInt();
        this.topRecommendInfos = in.createTypedArrayList(TopRecommendInfoBean.CREATOR);
        this.searchAdInfo = in.readParcelable(AdInfoBean.class.getClassLoader());
        this.correctedKeyword = in.readString();
        this.imgeShowType = in.readInt();
        this.activeInfo = in.readParcelable(ActiveInfoBean.class.getClassLoader());
        this.commonInfo = in.readString();
    }

    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override public SearchResultBean createFromParcel(Parcel source) {
            return new SearchResultBean(source);
        }

        @Override public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
