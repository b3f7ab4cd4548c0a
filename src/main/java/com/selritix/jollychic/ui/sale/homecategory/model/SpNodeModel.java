/*
 * Models one node under a category: an id, a type code, display names in two fields, a picture, a
 * target, a trace code and a landing page name. It only stores these values and writes them to, or
 * rebuilds them from, an Android Parcel; nothing in it maps or checks them.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 分类下的品类模型类
 */

public class SpNodeModel extends BaseParcelableModel {

    /**
     * Every field stays at 0 or null until its setter runs; no constructor argument sets them.
     */
    private int id;
    private int nodeType;
    private String nodeShowName;
    private String nodeShowNameEn;
    private String nodePic;
    private String nodeTarget;
    private String traceCode;
    private String nodeLandPageName;

    public SpNodeModel() {}

    /**
     * Reads in the exact order writeToParcel writes: nodePic, nodeShowName, nodeShowNameEn,
     * nodeTarget, nodeType, traceCode, nodeLandPageName, id. This differs from the declaration
     * order, and id comes last.
     */
    protected SpNodeModel(Parcel in) {
        nodePic = in.readString();
        nodeShowName = in.readString();
        nodeShowNameEn = in.readString();
        nodeTarget = in.readString();
        nodeType = in.readInt();
        traceCode = in.readString();
        nodeLandPageName = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it at the same position here and in the Parcel constructor;
        // a mismatch makes every later read take the wrong value, such as an int read from where a
        // string was written.
        dest.writeString(nodePic);
        dest.writeString(nodeShowName);
        dest.writeString(nodeShowNameEn);
        dest.writeString(nodeTarget);
        dest.writeInt(nodeType);
        dest.writeString(traceCode);
        dest.writeString(nodeLandPageName);
        dest.writeInt(id);
    }

    public static final Parcelable.Creator<SpNodeModel> CREATOR = new Parcelable.Creator<SpNodeModel>() {
        @Override
        public SpNodeModel createFromParcel(Parcel in) {
            return new SpNodeModel(in);
        }

        @Override
        public SpNodeModel[] newArray(int size) {
            return new SpNodeModel[size];
        }
    };

    public void setNodePic(String nodePic) {
        this.nodePic = nodePic;
    }

    public void setNodeShowName(String nodeShowName) {
        this.nodeShowName = nodeShowName;
    }

    public void setNodeTarget(String nodeTarget) {
        this.nodeTarget = nodeTarget;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public void setNodeShowNameEn(String nodeShowNameEn) {
        this.nodeShowNameEn = nodeShowNameEn;
    }

    public String getNodeShowNameEn() {
        return nodeShowNameEn;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getNodePic() {
        return nodePic;
    }

    public String getNodeShowName() {
        return nodeShowName;
    }

    public String getNodeTarget() {
        return nodeTarget;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getNodeLandPageName() {
        return nodeLandPageName;
    }

    public void setNodeLandPageName(String nodeLandPageName) {
        this.nodeLandPageName = nodeLandPageName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
