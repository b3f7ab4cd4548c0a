/*
 * Holds the editing state for one goods item in the refund edit list: the return quantity, the
 * chosen reason, a description, the uploaded files, and the flags that drive the error prompts for
 * a missing reason or image. It also keeps the EditGoodsViewHolder last passed to
 * attachViewHolder, so the row bound to this item can be reached from the model. It does not
 * implement Parcelable and lives only in memory.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import com.selritix.jollychic.ui.account.order.refund.adapter.AdapterRefundGoodsEdit;

import java.util.ArrayList;

/**
 * 编辑单个商品 上传所需要的 model
 */
public class ReturnGoodsEditInfoModel {
    //商品数量此时是编辑好退货数量的实时数量
    private int qty;
    private int numCondition;
    private String desc;
    /**
     * Whether this item requires an uploaded image. It is read through needUploadImg() rather than
     * an is-prefixed getter.
     */
    private boolean needUploadImg;
    //判断是否显示 图片必传 弹窗
    private boolean errorUploadImg;
    //数据ErrorFlg  选择原因就自动包含  选择必传
    private boolean errorChooseReason;
    private ReturnReasonModel returnReasonModel;
    private AdapterRefundGoodsEdit.EditGoodsViewHolder viewHolder;
    /**
     * Starts as an empty list, so the getter returns a list unless the setter was given null. The
     * getter hands out the field itself, so callers that add files change this model's list
     * directly.
     */
    private ArrayList<RefundUploadFileModel> uploadFileModelList = new ArrayList<>();

    public ReturnReasonModel getReturnReasonModel() {
        return returnReasonModel;
    }

    public void setReturnReasonModel(ReturnReasonModel returnReasonModel) {
        this.returnReasonModel = returnReasonModel;
    }

    public boolean needUploadImg() {
        return needUploadImg;
    }

    public void setNeedUploadImg(boolean needUploadImg) {
        this.needUploadImg = needUploadImg;
    }

    public AdapterRefundGoodsEdit.EditGoodsViewHolder getViewHolder() {
        return viewHolder;
    }

    public void attachViewHolder(AdapterRefundGoodsEdit.EditGoodsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * A reason counts as chosen exactly when returnReasonModel is non-null, so setting it to null
     * clears the choice.
     */
    public boolean hasChooseReason() {
        return returnReasonModel != null;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isErrorUploadImg() {
        return errorUploadImg;
    }

    public void setErrorUploadImg(boolean errorUploadImg) {
        this.errorUploadImg = errorUploadImg;
    }

    public boolean isErrorChooseReason() {
        return errorChooseReason;
    }

    public void setErrorChooseReason(boolean errorChooseReason) {
        this.errorChooseReason = errorChooseReason;
    }

    public void setUploadFileModelList(ArrayList<RefundUploadFileModel> uploadFileModelList) {
        this.uploadFileModelList = uploadFileModelList;
    }

    public ArrayList<RefundUploadFileModel> getUploadFileModelList() {
        return uploadFileModelList;
    }

    public int getNumCondition() {
        return numCondition;
    }

    public void setNumCondition(int numCondition) {
        this.numCondition = numCondition;
    }
}
