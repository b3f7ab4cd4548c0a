/*
 * Holds the parameters of a promotion gift-list request: the optional step index, the page number
 * kept in pageNeum, a condition value and the promotion serial. These are plain getters and
 * setters with no validation; unset ints read 0 and strings null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

public class GetPromoteGiftListParamModel {

    private int optionalStepIndex;
    private int pageNeum;
    private String conditionValue, promoteSn;


    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getPageNeum() {
        return pageNeum;
    }

    public void setPageNeum(int pageNeum) {
        this.pageNeum = pageNeum;
    }
}
