/*
 * Declares the contract between the return-goods editing screen and its presenter: View2 receives
 * render calls and per-item validation errors addressed by item index, while Presenter keeps the
 * per-item edit state, manages proof images, validates and sends the submission.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.order.refund.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ReturnGoodsEditContract {

    /**
     * Screen-side callbacks; in the presenter shown, each itemIndex is a position in the goods
     * list it passed to showEditInfo.
     */
    interface View2 extends BaseView.ViewMarker {
        void showNotice(String what);

        void showEditInfo(List<ReturnOrderGoodsModel> modelList,List<ReturnGoodsEditInfoModel> infoModelList,
                          String currency,boolean isUpdateMode);

        void showImageTooLarge();

        void showReturnResult(int orderId,int returnRecId);

        void showSubmitError();

        void showMessage(String message);

        void updateProofImgState(boolean success);

        void showUploadEmpty(int itemIndex);

        void showQtyError(int itemIndex);

        void showReasonError(int itemIndex);

        void showUploadIncomplete(int itemIndex);

        void showNeedBindAccount();

        void refreshImages(int itemIndex);
    }

    /**
     * Presenter-side operations; in the presenter shown, parseArguments must run before
     * restoreState, because restoreState branches on the mode that parseArguments reads.
     */
    interface Presenter extends PresenterMarker {
        List<ReturnGoodsEditInfoModel> getEditInfoList();

        int getMaxReturnNum(int itemIndex);

        String[] getReasonNames(int itemIndex);

        ReturnGoodsEditInfoModel selectReason(int itemIndex, int reasonIndex);

        void addImageFromUri(Context context, Uri uriPath, int itemIndex);

        void addImage(Context context, File srcFile, int itemIndex);

        boolean removeImage(RefundUploadFileModel model);

        ArrayList<String> getImagePaths(RefundUploadFileModel model);

        void submitReturn();

        void parseArguments(Bundle bundle);

        void restoreState(Bundle savedInstanceState);

        /**
         * In the presenter shown, a true first flag skips the refund-account check, and the second
         * tells whether an account is already bound; it stops at the first failing item.
         */
        boolean checkSubmitValid(boolean actionCheckReason,boolean addCuttingLine);

        int getNumCondition(int num, int itemIndex);

        boolean isAddProofImg();
    }
}
