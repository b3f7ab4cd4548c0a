package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

public class SearchResultGoodBean extends GoodsGeneralBean {
    private String type;
    private SuggestInfoBean suggestWord;
    private SearchAlternateNavPropBean alternateNavProperty;
    public SearchResultGoodBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SuggestInfoBean getSuggestWord() {
        return suggestWord;
    }

    public void setSuggestWord(SuggestInfoBean suggestWord) {
        this.suggestWord = suggestWord;
    }

    public SearchAlternateNavPropBean getAlternateNavProperty() {
        return alternateNavProperty;
    }

    public void setAlternateNavProperty(SearchAlternateNavPropBean alternateNavProperty) {
        this.alternateNavProperty = alternateNavProperty;
    }

    /**
     * The GoodsGeneralBean fields come first through super, then type, suggestWord and
     * alternateNavProperty; the Parcel constructor reads them in the same order after super(in).
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeParcelable(this.suggestWord, flags);
        dest.writeParcelable(this.alternateNavProperty, flags);
    }

    protected SearchResultGoodBean(Parcel in) {
        super(in);
        this.type = in.readString();
        this.suggestWord = in.readParcelable(SuggestInfoBean.class.getClassLoader());
        // Both nested beans may be null; each is resolved with its own class loader because
        // writeParcelable stored its concrete class name.
        this.alternateNavProperty = in.readParcelable(SearchAlternateNavPropBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchResultGoodBean> CREATOR = new Parcelable.Creator<SearchResultGoodBean>() {
        @Override public SearchResultGoodBean createFromParcel(Parcel source) {
            return new SearchResultGoodBean(source);
        }

        @Override public SearchResultGoodBean[] newArray(int size) {
            return new SearchResultGoodBean[size];
        }
    };
}
