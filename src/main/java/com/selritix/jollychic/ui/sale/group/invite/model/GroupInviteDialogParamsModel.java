/*
 * Carries the group-invite info for the invite dialog alongside the base dialog parameters, which
 * take a ViewTraceModel, so both can be packed into one Parcel. The base fields are written and
 * read before infoModel, and the Parcel constructor must mirror writeToParcel exactly.
 */
package com.selritix.jollychic.ui.sale.group.invite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 优惠分组的邀请弹窗-参数
 *
 */
public class GroupInviteDialogParamsModel extends BaseDialogParamsModel {
    //拼团邀请信息
    private GroupInviteInfoModel infoModel;

    //region override
    public GroupInviteDialogParamsModel(ViewTraceModel viewTraceModel, GroupInviteInfoModel infoModel) {
        super(viewTraceModel);
        this.infoModel = infoModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // infoModel. Swapping either side would misread every later field.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.infoModel, flags);
    }

    public GroupInviteDialogParamsModel() {
    }

    protected GroupInviteDialogParamsModel(Parcel in) {
        super(in);
        // Passing GroupInviteInfoModel's class loader lets readParcelable find that class's
        // CREATOR. A null infoModel written by writeParcelable reads back as null.
        this.infoModel = in.readParcelable(GroupInviteInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupInviteDialogParamsModel> CREATOR = new Parcelable.Creator<GroupInviteDialogParamsModel>() {
        @Override
        public GroupInviteDialogParamsModel createFromParcel(Parcel source) {
            return new GroupInviteDialogParamsModel(source);
        }

        @Override
        public GroupInviteDialogParamsModel[] newArray(int size) {
            return new GroupInviteDialogParamsModel[size];
        }
    };
    //endregion

    //region正常方法
    public GroupInviteInfoModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(GroupInviteInfoModel infoModel) {
        this.infoModel = infoModel;
    }
    //endregion
}
