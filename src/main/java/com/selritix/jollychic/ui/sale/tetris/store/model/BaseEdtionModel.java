/*
 * Base bean of store edition modules. It holds the module code, its position and its module id,
 * and it writes them to a Parcel and reads them back in one fixed order.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Store page module base: the fields every module of a store edition carries ("code", "id",
 * "moduleId"), parsed with fastjson. Subclasses write these first in their Parcel layout.
 */
public class BaseEdtionModel extends BaseParcelableModel {

    /** Module code, e.g. "storeHeader" or "slideShow"; it selects the module class. */
    private String code;
    /** Position of the module in the store edition. */
    private int id;
    /**
     * Kept separate from id: id is the position in the edition, and this is the module's own id.
     */
    private int moduleId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, id, moduleId must match the reads in the Parcel constructor, or values
        // land in the wrong fields. Subclasses write their own fields after these three.
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeInt(this.moduleId);
    }

    /**
     * Public no-arg constructor lets the JSON parser create the object before filling it through
     * the setters.
     */
    public BaseEdtionModel() {
    }

    protected BaseEdtionModel(Parcel in) {
        this.code = in.readString();
        this.id = in.readInt();
        this.moduleId = in.readInt();
    }

    /**
     * This creator always builds a plain BaseEdtionModel, so a subclass needs its own CREATOR to
     * come back as its own type.
     */
    public static final Parcelable.Creator<BaseEdtionModel> CREATOR = new Parcelable.Creator<BaseEdtionModel>() {
        @Override
        public BaseEdtionModel createFromParcel(Parcel source) {
            return new BaseEdtionModel(source);
        }

        @Override
        public BaseEdtionModel[] newArray(int size) {
            return new BaseEdtionModel[size];
        }
    };
}
