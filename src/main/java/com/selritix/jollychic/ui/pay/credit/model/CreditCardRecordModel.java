/*
 * Keeps mutable state for one credit card payment flow: the go-to-pay-result flag, the instalment
 * request state, the option-dialog click flag and the chosen instalment position. It is not
 * Parcelable.
 */
package com.selritix.jollychic.ui.pay.credit.model;

public class CreditCardRecordModel {

    private boolean isGotoPayResult;

    /**
     * Starts at -1, which matches neither isRequestInstalmentSuccess (0) nor
     * isRequestInstalmentError (1), so both report false until a state is set.
     */
    private int requestInsState = -1;

    private boolean isOptionDialogClick;

    /**
     * Defaults to 0, the first position.
     */
    private int instalmentSelectPos;

    public boolean isGotoPayResult() {
        return isGotoPayResult;
    }

    public void setGotoPayResult(boolean gotoPayResult) {
        isGotoPayResult = gotoPayResult;
    }

    public int getRequestInsState() {
        return requestInsState;
    }

    public void setRequestInsState(int requestInsState) {
        this.requestInsState = requestInsState;
    }

    public boolean isOptionDialogClick() {
        return isOptionDialogClick;
    }

    public void setOptionDialogClick(boolean optionDialogClick) {
        isOptionDialogClick = optionDialogClick;
    }

    public int getInstalmentSelectPos() {
        return instalmentSelectPos;
    }

    public void setInstalmentSelectPos(int instalmentSelectPos) {
        this.instalmentSelectPos = instalmentSelectPos;
    }

    public boolean isRequestInstalmentSuccess() {
        return requestInsState == 0;
    }

    public boolean isRequestInstalmentError() {
        return requestInsState == 1;
    }
}
