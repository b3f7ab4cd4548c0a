/*
 * Describes a single node entry with a picture, a display name and its EN variant, a target
 * parameter with its int type, a trace code, a landing page name and an id, and serializes it
 * through an Android Parcel. Only the field order in writeToParcel and the protected Parcel
 * constructor ties the two together, so a field added to one must go in at the same position in
 * the other. The accessors are plain getters and setters with no checks.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class SpNodeBean extends BaseParcelableBean {
    private String nodePic;//图
    private String nodeShowName;//名字
    private String nodeShowNameEn;//名字EN
    private String nodeTarget;//Go传过去的参数-代表要访问的页面参数
    private int nodeType;//目标链接类型
    private String traceCode;
    private String nodeLandPageName;
    private int id;//入口编号id

    public SpNodeBean() {
    }

    /**
     * Writes eight values in a fixed sequence: four strings, nodeType as an int, two more strings,
     * then id as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodePic);
        dest.writeString(this.nodeShowName);
        dest.writeString(this.nodeShowNameEn);
        dest.writeString(this.nodeTarget);
        dest.writeInt(this.nodeType);
        dest.writeString(this.traceCode);
        dest.writeString(this.nodeLandPageName);
        dest.writeInt(this.id);
    }

    /**
     * Follows writeToParcel step by step. A Parcel carries no field names, so reading an int where
     * a string was written would misalign every later field.
     */
    protected SpNodeBean(Parcel in) {
        this.nodePic = in.readString();
        this.nodeShowName = in.readString();
        this.nodeShowNameEn = in.readString();
        this.nodeTarget = in.readString();
        this.nodeType = in.readInt();
        this.traceCode = in.readString();
        this.nodeLandPageName = in.readString();
        this.id = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and arrays, and so does createTypedArrayList in
     * TopAppNavMenuBean when it reads adNodeList.
     */
    public static final Creator<SpNodeBean> CREATOR = new Creator<SpNodeBean>() {
        @Override
        public SpNodeBean createFromParcel(Parcel source) {
            return new SpNodeBean(source);
        }

        @Override
        public SpNodeBean[] newArray(int size) {
            return new SpNodeBean[size];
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
