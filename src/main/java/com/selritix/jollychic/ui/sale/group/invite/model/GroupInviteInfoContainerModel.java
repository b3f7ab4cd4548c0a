/*
 * Holds the reply to a group-invite info request: the group info model plus an int play type. It
 * is parceled in a fixed order: base fields, then groupInfo, then type.
 */
package com.selritix.jollychic.ui.sale.group.invite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 获取拼团邀请信息返回的数据
 */
public class GroupInviteInfoContainerModel extends BaseRemoteModel {
    //分组信息
    private GroupInviteInfoModel groupInfo;
    //拼团玩法
    private int type;

    //region override
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.groupInfo, flags);
        // type follows groupInfo in the stream. The Parcel constructor reads in this same order,
        // so adding a field means appending it to both methods at the same position.
        dest.writeInt(this.type);
    }

    public GroupInviteInfoContainerModel() {
    }

    protected GroupInviteInfoContainerModel(Parcel in) {
        super(in);
        // The nested model is rebuilt through its own CREATOR, found via its class loader. A null
        // groupInfo comes back as null.
        this.groupInfo = in.readParcelable(GroupInviteInfoModel.class.getClassLoader());
        // type defaults to 0 on a no-arg instance, so 0 may mean the value was never set.
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<GroupInviteInfoContainerModel> CREATOR = new Parcelable.Creator<GroupInviteInfoContainerModel>() {
        @Override
        public GroupInviteInfoContainerModel createFromParcel(Parcel source) {
            return new GroupInviteInfoContainerModel(source);
        }

        @Override
        public GroupInviteInfoContainerModel[] newArray(int size) {
            return new GroupInviteInfoContainerModel[size];
        }
    };
    //endregion

    //region正常方法
    public GroupInviteInfoModel getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInviteInfoModel groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    //endregion
}
