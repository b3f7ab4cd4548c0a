/*
 * Tags a title-area row on the bind-card result page with a single int type, stored without any
 * check against the three constants.
 */
package com.selritix.jollychic.ui.pay.onekey.result.model;

/**
 * Describe：model，绑卡成功页面标题栏
 */

public class BindCardTitleModel {
    public static final int BIND_CARD_RESULT_TITLE = 1;
    public static final int BIND_CARD_RESULT_SHADOW = 2;
    public static final int BIND_CARD_RESULT_AD_TITLE = 3;

    private int type;

    public BindCardTitleModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
