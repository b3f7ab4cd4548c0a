/*
 * Bundles the search request parameters and the current search result so both can travel to the
 * filter dialog as one Parcelable, alongside the view-trace data the base class is built with.
 * writeToParcel and the Parcel constructor form a pair. The base class's fields go first through
 * super, then the request parameters, then the result. CREATOR rebuilds an instance by reading in
 * that same order.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Param model that passed to search filter dialog
 */
public class DialogSearchFilterParamModel extends BaseDialogParamsModel {

    /**
     * Request parameters of the search; they are written to the parcel before the result, so they
     * must also be read back first.
     */
    private GetSearchResultParamModel paramModel;
    private SearchResultModel searchResultModel;

    public DialogSearchFilterParamModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public SearchResultModel getSearchResultModel() {
        return searchResultModel;
    }

    public void setSearchResultModel(SearchResultModel searchResultModel) {
        this.searchResultModel = searchResultModel;
    }

    public GetSearchResultParamModel getParamModel() {
        return paramModel;
    }

    public void setParamModel(GetSearchResultParamModel paramModel) {
        this.paramModel = paramModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.paramModel, flags);
        dest.writeParcelable(this.searchResultModel, flags);
    }

    /**
     * Reads the base fields through super before the two nested parcelables; changing this order
     * without changing writeToParcel would shift every later read and mix up the two objects.
     */
    protected DialogSearchFilterParamModel(Parcel in) {
        super(in);
        this.paramModel = in.readParcelable(GetSearchResultParamModel.class.getClassLoader());
        this.searchResultModel = in.readParcelable(SearchResultModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<DialogSearchFilterParamModel> CREATOR = new Parcelable.Creator<DialogSearchFilterParamModel>() {
        @Override
        public DialogSearchFilterParamModel createFromParcel(Parcel source) {
            return new DialogSearchFilterParamModel(source);
        }

        @Override
        public DialogSearchFilterParamModel[] newArray(int size) {
            return new DialogSearchFilterParamModel[size];
        }
    };
}
