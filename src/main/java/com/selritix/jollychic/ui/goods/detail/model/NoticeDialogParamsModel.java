/*
 * Holds the notice dialog's parameters: the base dialog parameters plus one content string.
 * Parcelling is layered: writeToParcel lets the base write first and then appends content, and the
 * Parcel constructor calls super(in) before reading content. Both sides must keep this order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * describe：商品风控提示弹窗(FragmentDialogNotice)参数模型: the notice text to show.
 */
public class NoticeDialogParamsModel extends BaseDialogParamsModel {

    public static final Parcelable.Creator<NoticeDialogParamsModel> CREATOR = new Parcelable.Creator<NoticeDialogParamsModel>() {
        @Override
        public NoticeDialogParamsModel createFromParcel(Parcel source) {
            return new NoticeDialogParamsModel(source);
        }

        @Override
        public NoticeDialogParamsModel[] newArray(int size) {
            return new NoticeDialogParamsModel[size];
        }
    };

    private String content;

    public NoticeDialogParamsModel() {
    }

    /**
     * Hands viewTraceModel to the base constructor; content is the only field this class adds.
     */
    public NoticeDialogParamsModel(ViewTraceModel viewTraceModel, String content) {
        super(viewTraceModel);
        this.content = content;
    }

    /**
     * The base fields come first, in the order super.writeToParcel wrote them.
     */
    public NoticeDialogParamsModel(Parcel in) {
        super(in);
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come before content is written. The Parcel constructor reads the base
        // fields first, so any other order would read content out of base data.
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
