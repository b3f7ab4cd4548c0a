/*
 * Stores the identifying fields and two display flags shared by every module on an edition page,
 * and leaves the holder view type to each subclass. The two flags are kept as raw ints and become
 * booleans only by comparison with 1, so a value such as 2 reads as false. The class declares no
 * constructor and has no Parcel support, so instances are filled only through the setters.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Native edition module base: the fields every module of an edition page carries. Modules are
 * parsed with fastjson from the module JSON of the edition (keys "code", "id", "moduleId",
 * "hasTopBorder", "showSplitLine"...), so each field has a plain setter. The flags come as 0/1.
 */
public abstract class BaseNativeEdtionModule {

    /** Module code, e.g. "division" or "flashSale"; it selects the operation model. */
    private String code;
    /** Position of the module in its edition (1-based in the edition JSON). */
    private int id;
    /** Server id of the module, reported with impressions and clicks. */
    private int moduleId;
    /** Id of the edition (page) the module belongs to. */
    private int edtionId;
    /**
     * Kept as an int and set only through setHasTopBorder; unlike showSplitLine, there is no
     * getter for the raw value.
     */
    private int hasTopBorder;
    private int showSplitLine;

    /**
     * The view type of the module's holder in the edition list.
     */
    public abstract int getViewType();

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

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    /** True when the module draws a line above itself (hasTopBorder is 1). */
    public boolean hasTopBorder() {
        return hasTopBorder == 1;
    }

    public void setHasTopBorder(int hasTopBorder) {
        this.hasTopBorder = hasTopBorder;
    }

    /** True when the parts of the module are separated by lines (showSplitLine is 1). */
    public boolean isShowSplitLine() {
        return showSplitLine == 1;
    }

    public void setShowSplitLine(int showSplitLine) {
        this.showSplitLine = showSplitLine;
    }

    /**
     * Returns the raw stored int, where isShowSplitLine reduces it to a boolean.
     */
    public int getShowSplitLine() {
        return showSplitLine;
    }
}
