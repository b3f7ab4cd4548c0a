/*
 * Parcelable screen-parameter object that adds a list of selected image paths to the values held
 * by BaseViewParamsModel. Writing and reading both handle the base fields first and the path list
 * after them, so the two orders must stay matched.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.ArrayList;

import ly.count.android.sdk.model.ViewTraceModel;

public class CommentBigPicParamsModel extends BaseViewParamsModel{
    /**
     * May be null; a null list is written as null and comes back null from createStringArrayList.
     */
    private ArrayList<String> selectedPathList;

    public CommentBigPicParamsModel() {
    }

    /**
     * Passes both arguments to the base constructor; the path list stays null until
     * setSelectedPathList runs.
     */
    public CommentBigPicParamsModel(ViewTraceModel viewTraceModel, int mInitCurrPos) {
        super(viewTraceModel, mInitCurrPos);
    }

    public ArrayList<String> getSelectedPathList() {
        return selectedPathList;
    }

    public void setSelectedPathList(ArrayList<String> selectedPathList) {
        this.selectedPathList = selectedPathList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.selectedPathList);
    }

    protected CommentBigPicParamsModel(Parcel in) {
        super(in);
        this.selectedPathList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CommentBigPicParamsModel> CREATOR = new Parcelable.Creator<CommentBigPicParamsModel>() {
        @Override
        public CommentBigPicParamsModel createFromParcel(Parcel source) {
            return new CommentBigPicParamsModel(source);
        }

        @Override
        public CommentBigPicParamsModel[] newArray(int size) {
            return new CommentBigPicParamsModel[size];
        }
    };
}
