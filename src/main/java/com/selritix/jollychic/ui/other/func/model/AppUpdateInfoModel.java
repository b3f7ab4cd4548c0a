/*
 * Describes an app update: whether a newer version exists, whether upgrading is forced, a note to
 * show, a download address and a package name. It is parcelled on its own and is also nested
 * inside AppUpdateModel and AppUpdateDialogParamsModel through writeParcelable.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class AppUpdateInfoModel extends BaseParcelableModel {

    public static final Parcelable.Creator<AppUpdateInfoModel> CREATOR = new Parcelable.Creator<AppUpdateInfoModel>() {
        @Override
        public AppUpdateInfoModel createFromParcel(Parcel source) {
            return new AppUpdateInfoModel(source);
        }

        @Override
        public AppUpdateInfoModel[] newArray(int size) {
            return new AppUpdateInfoModel[size];
        }
    };

    /**
     * Both flags are ints rather than booleans, with 1 meaning yes and 0 meaning no. Nothing here
     * checks the range, so any other number is stored and parcelled unchanged.
     */
    private int isUpgrade;//是否有新版本(0:不需要,1:需要)
    private int isUpgradeForced;//是否强制升级(0:不强制,1:强制)
    private String upgradeNote;//升级说明
    private String appUpdateUrl;//AppUpdate下载路径
    private String packName;//包名

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public int getIsUpgradeForced() {
        return isUpgradeForced;
    }

    public void setIsUpgradeForced(int isUpgradeForced) {
        this.isUpgradeForced = isUpgradeForced;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

    public void setAppUpdateUrl(String appUpdateUrl) {
        this.appUpdateUrl = appUpdateUrl;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public AppUpdateInfoModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two int flags go first, then the three strings, and the Parcel constructor must read
        // them in this exact order. Null strings survive the round trip because writeString and
        // readString carry a null marker.
        dest.writeInt(this.isUpgrade);
        dest.writeInt(this.isUpgradeForced);
        dest.writeString(this.upgradeNote);
        dest.writeString(this.appUpdateUrl);
        dest.writeString(this.packName);
    }

    protected AppUpdateInfoModel(Parcel in) {
        this.isUpgrade = in.readInt();
        this.isUpgradeForced = in.readInt();
        this.upgradeNote = in.readString();
        this.appUpdateUrl = in.readString();
        this.packName = in.readString();
    }
}
