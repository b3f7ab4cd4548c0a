/*
 * Adds one titlePos flag to EdtionImageDataModel, so image-with-text cells keep all of the
 * parent's image, jump and position fields.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

/**
 * An edition image that carries a title and subtitle drawn over or beside it ("text" and
 * "subText"), for the image-with-text modules.
 */
public class EdtionImageWithTextDataModel extends EdtionImageDataModel {

    /** 1: the titles sit at the right of the cell instead of the centre. */
    private int titlePos;

    /**
     * Only 1 places the titles at the right; 0 and other values leave them centred.
     */
    public boolean isTitlePosRight() {
        return titlePos == 1;
    }

    public void setTitlePos(int titlePos) {
        this.titlePos = titlePos;
    }
}
