/*
 * Carries a list of text labels for a goods label dialog, together with the trace data kept by
 * BaseDialogParamsModel. The parent state is written and read before the list, so both sides stay
 * aligned.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * describe: dialog model of goods label
 */
public class DialogGoodsLabelModel extends BaseDialogParamsModel {
    public static final Creator<DialogGoodsLabelModel> CREATOR = new Creator<DialogGoodsLabelModel>() {
        @Override
        public DialogGoodsLabelModel createFromParcel(Parcel source) {
            return new DialogGoodsLabelModel(source);
        }

        @Override
        public DialogGoodsLabelModel[] newArray(int size) {
            return new DialogGoodsLabelModel[size];
        }
    };

    private List<GoodsDetailTextLabelModel> textLabelList;

    public DialogGoodsLabelModel() {
        super();
    }

    public DialogGoodsLabelModel(ViewTraceModel viewTraceModel, List<GoodsDetailTextLabelModel> textLabelList) {
        super(viewTraceModel);
        this.textLabelList = textLabelList;
    }


    public DialogGoodsLabelModel(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so getTextLabelList can
        // yield null after unparcelling.
        this.textLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a length of -1 for a null list; otherwise it writes each element
        // through that element's own writeToParcel.
        dest.writeTypedList(this.textLabelList);
    }

    public List<GoodsDetailTextLabelModel> getTextLabelList() {
        return textLabelList;
    }

    public void setTextLabelList(List<GoodsDetailTextLabelModel> textLabelList) {
        this.textLabelList = textLabelList;
    }
}
