/*
 * Holds one channel tab: its name and translated name, an ad image URL, ad link and ad code, and
 * the EditionChannelGoodsModel list shown under the tab. Every field is set and read without
 * checks, so any of them may be null until set, and goodsList is kept by reference rather than
 * copied.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import java.util.List;

public class EditionChannelTabModel {
    private String tabName;
    private String adImgUrl;
    private String adUrl;

    private String adCode;
    private String tabNameTrans;

    private List<EditionChannelGoodsModel> goodsList;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public List<EditionChannelGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<EditionChannelGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTabNameTrans() {
        return tabNameTrans;
    }

    public void setTabNameTrans(String tabNameTrans) {
        this.tabNameTrans = tabNameTrans;
    }
}
