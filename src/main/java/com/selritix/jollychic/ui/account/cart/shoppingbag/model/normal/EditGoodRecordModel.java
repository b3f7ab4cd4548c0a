package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

/**
 * Description:  When edit good num, it need save related model
 */
public class EditGoodRecordModel {

    private boolean isDialogEdit;//whether edit good in dialog
    private boolean isAdd;//update current good num: Reduce or Add
    private boolean isLogoutWish;//whether is add wishlist when logout
    private int dialogEditNum;
    private int editGoodPos;//edit good position
    private int paramGoodNum;//request param: goods num
    private int skuEditPos;//edit sku position
    private int itemLongClickPos;//item long click position


    public boolean isDialogEdit() {
        return isDialogEdit;
    }

    public void setDialogEdit(boolean dialogEdit) {
        isDialogEdit = dialogEdit;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public int getDialogEditNum() {
        return dialogEditNum;
    }

    public void setDialogEditNum(int dialogEditNum) {
        this.dialogEditNum = dialogEditNum;
    }

    public int getEditGoodPos() {
        return editGoodPos;
    }

    public void setEditGoodPos(int editGoodPos) {
        this.editGoodPos = editGoodPos;
    }

    public int getParamGoodNum() {
        return paramGoodNum;
    }

    public void setParamGoodNum(int paramGoodNum) {
        this.paramGoodNum = paramGoodNum;
    }

    public int getSkuEditPos() {
        return skuEditPos;
    }

    public void setSkuEditPos(int skuEditPos) {
        this.skuEditPos = skuEditPos;
    }

    public int getItemLongClickPos() {
        return itemLongClickPos;
    }

    public void setItemLongClickPos(int itemLongClickPos) {
        this.itemLongClickPos = itemLongClickPos;
    }

    public boolean isLogoutWish() {
        return isLogoutWish;
    }

    public void setLogoutWish(boolean logoutWish) {
        isLogoutWish = logoutWish;
    }
}
