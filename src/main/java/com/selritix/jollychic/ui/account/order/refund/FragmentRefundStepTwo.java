/*
 * Drives the second step of a return request: a list of goods the user edits (quantity, reason and
 * proof photos), a return-policy link, an agreement checkbox and a submit button. The fragment
 * only shows things; argument parsing, the edit list and validation live in the presenter sub
 * reached through getPre().getSub(), which calls back through the View2 methods below. Row clicks
 * come back through onViewClick, with the row index or upload model carried in view tags.
 * editIndex records which row a camera, gallery or reason pick belongs to, so it is set before
 * that flow starts. After the refund-account prompt is answered, submit() runs again.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentDialogEditQty;
import com.selritix.jollychic.ui.account.order.refund.adapter.AdapterRefundGoodsEdit;
import com.selritix.jollychic.ui.account.order.refund.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4Display;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.func.webview.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentRefundStepTwo extends BaseFragment<ReturnGoodsEditContract.Presenter, ReturnGoodsEditContract.View2> implements ReturnGoodsEditContract.View2 {

    public static final String TAG = "ShopApp:" + FragmentRefundStepTwo.class.getSimpleName();

    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.cb_refund_agree) AppCompatCheckBox cbAgree;
    @BindView(R.id.cdl_refund_container) CoordinatorLayout cdlRefundContainer;
    @BindView(R.id.ll_refund_bottom) LinearLayout llRefundBottom;
    @BindView(R.id.ll_refund_desc) LinearLayout llRefundDesc;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.rv_refund_step_two) RecyclerView rvRefundStepTwo;
    @BindView(R.id.tv_refund_desc) TextView tvRefundDesc;
    @BindView(R.id.tv_refund_return_policy) TextView tvReturnPolicy;

    /**
     * Index of the row whose reason dialog or photo menu was opened last; it is read when the
     * dialog callback or the camera or gallery result arrives, because those results do not say
     * which row they belong to.
     */
    private int editIndex;
    private AdapterRefundGoodsEdit adapter;
    /**
     * Camera output file, created just before the camera is launched; onActivityResult passes it
     * to the presenter when the camera result comes back OK.
     */
    private File tempPhotoFile;
    private SimpleDialogFragment dialog;
    /**
     * Set when the user picks the cancel button of the account prompt; both flags are passed to
     * checkSubmitValid on every submit.
     */
    private boolean settingAccountClicked = false;
    /**
     * Set when the account web page reports its result in onFragmentResult.
     */
    private boolean accountAddedResult = false;

    /**
     * The three ints go into the bundle that the presenter's parseArguments reads in initVariable.
     */
    public static FragmentRefundStepTwo newInstance(int orderId, int orderReId, int addProofImg){
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putInt("key_return_rec_id", orderReId);
        bundle.putInt("key_add_proof_img", addProofImg);

        FragmentRefundStepTwo fragment = new FragmentRefundStepTwo();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Variant that hands over an order container model as a Parcelable instead of the order ids.
     */
    public static FragmentRefundStepTwo newInstance(ReturnOrderContainerModel containerModel,
                                                    int addProofImg){
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_order_model", containerModel);
        bundle.putInt("key_return_rec_id", addProofImg);

        FragmentRefundStepTwo fragment = new FragmentRefundStepTwo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ReturnGoodsEditContract.View2 getSub() {
        return asView();
    }

    public ReturnGoodsEditContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<ReturnGoodsEditContract.Presenter, ReturnGoodsEditContract.View2> createPresenter() {
        return new ReturnGoodsEditPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_refund_step_two;
    }

    @Override
    public String getTagGAScreenName() {
        return "RefundSelectReason";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 94;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.refund_application, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        //解析传参
        getPre().getSub().parseArguments(savedInstanceState);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // In add-proof-image mode the list and bottom bar start hidden behind the progress bar;
        // updateProofImgState later switches them on or leaves them off.
        setContentVisible(!getPre().getSub().isAddProofImg());
        //退货政策添加下划线
        tvReturnPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvReturnPolicy.getPaint().setAntiAlias(true);
        // The agreement starts checked, so checkAgreement blocks a submit only after the user
        // unticks it.
        cbAgree.setChecked(true);
        //退货理由外层布局添加阴影
        ViewCompat.setElevation(llRefundDesc, 2);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the policy link gets a listener here; the submit button is wired in showEditInfo
        // once the rows exist.
        ViewUtils.setOnClickListener(this, new View[]{tvReturnPolicy});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().restoreState(savedInstanceState);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit://提交
                submit();
                break;
            case R.id.tv_refund_return_policy://退货政策
                showReturnPolicy();
                break;
            // Image views carry the row index under key_tag_glide_goods_image and the upload model
            // under key_tag_glide_ad_image.
            case R.id.iv_feed_back_item_img://打开图片
                openPhotoExample(
                        (int)view.getTag(R.id.key_tag_glide_goods_image),
                        (RefundUploadFileModel)view.getTag(R.id.key_tag_glide_ad_image)
                );
                break;
            case R.id.iv_item_refund_img_del://删除返修图片
                deletePhoto(view);
                break;
            case R.id.iv_refund_add_camera://添加退货图片
                // The camera button carries its row index under the goods-image tag key;
                // showPhotoMenu records it as editIndex.
                showPhotoMenu(view, (int) view.getTag(R.id.key_tag_glide_goods_image));
                break;
            case R.id.rlTitleLeft://返回
                goBack();
                break;
            // Quantity and reason views carry their row index as the plain tag.
            case R.id.tvDecrease://减少退货商品数量
                changeQty((int) view.getTag(), false);
                break;
            case R.id.tvIncrease://增加退货商品数量
                changeQty((int) view.getTag(), true);
                break;
            case R.id.tv_item_eidt_return_goods_reason://退货原因
                // Stored before the dialog opens because the dialog callback reports only the
                // chosen position, not the row.
                editIndex = (int)view.getTag();
                showReasonDialog(getPre().getSub().getReasonNames(editIndex));
                break;
            case R.id.tv_item_refund_view_example://查看例图
                showReasonExample((int)view.getTag());
                break;
            case R.id.etNum://输入退货商品数量
                editQty((int)view.getTag());
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> viewId2GaEventName) {
        viewId2GaEventName.put(R.id.tv_refund_return_policy, "returnapplication_returnpolicy_click");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the row's photos stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Both branches add the image to the row recorded in editIndex; the gallery branch also
        // needs a non-null Intent because the picked Uri comes from data.getData().
        if (requestCode == 3006) {//拍照
            getPre().getSub().addImage(getContext(), tempPhotoFile, editIndex);
        } else if (requestCode == 3007 && data != null) {//相册
            getPre().getSub().addImageFromUri(getContext(), data.getData(), editIndex);
        }
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        // 133 matches the page code given to the refund-account web page in showNeedBindAccount;
        // on this result the submit is tried again with accountAddedResult set.
        if (133 == paramsModel.getResponseCode()
                && 2040 == paramsModel.getFlag()){//添加成功
            accountAddedResult = true;
            submit();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // Resumes the action that needed the permission: code 0 launches the camera with a fresh
        // temp file, and code 1 goes back to GoodsHelper for the gallery.
        if (requestCode == 0) {//拍照权限
            //拍照
            GoodsHelper.openCameraFromFragment(getContext(), this, createTempPhotoFile());
        }else if (requestCode == 1) {//本地文件权限
            //从相册中选择照片
            GoodsHelper.requestStoragePermission(getContext(), this);
        }
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the state has
        // already been saved.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        dialog = null;
        adapter = null;
    }



    //-------------------------------------------ReturnGoodsEditContract.View2---------------------------------------


    @SuppressWarnings({"CodeBlock2Expr", "Convert2MethodRef", "Convert2Lambda"})
    @Override
    public void showNeedBindAccount() {
        // Kept in the dialog field so onDestroy can dismiss it.
        dialog = new DialogBuilder(this)
                .showCustomHint(
                        //标题，消息
                        R.string.add_refund_account_dialog_title,
                        R.string.add_refund_dialog_message,
                        //确定按钮名称
                        R.string.setting,
                        //取消按钮名称
                        R.string.next_time,
                        //确定按钮事件
                        new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onClick(SimpleDialogFragment dialogFragment, int which) {
                                // Button callbacks can fire after the fragment is no longer valid;
                                // each handler returns early in that case.
                                if (FragmentUtils.isFragmentInvalid(FragmentRefundStepTwo.this)) {
                                    return;
                                }
                                // Opens the account page for a result; onFragmentResult picks up
                                // its response.
                                String url = BusinessWeb.getLoadUrl4AddRefundAccount(0);
                                addBackFragmentForResult(
                                        FragmentRefundStepTwo.this,
                                        FragmentWebViewNew.getInstance(new WebViewBundle.Builder(url)
                                                .setWebViewTitle(getString(R.string.refund_account))
                                                .setPageCode((short) 133)
                                                .build())
                                );
                                //埋点
                                sendCountlyEvent("refundapplication_cancelsetting_click");
                            }
                        },
                        //取消按钮事件
                        new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onClick(SimpleDialogFragment dialogFragment, int which) {
                                if (FragmentUtils.isFragmentInvalid(FragmentRefundStepTwo.this)) {
                                    return;
                                }

                                // Skipping sets the flag and submits again, so checkSubmitValid
                                // can see that the prompt was declined.
                                settingAccountClicked = true;
                                submit();
                                //埋点
                                sendCountlyEvent("refundapplication_settingaccount_click");
                            }
                        }
                );
    }

    @Override
    public void showReturnResult(int orderId, int returnId) {
        // The keyboard is hidden before the refund detail page for this order and return id is
        // pushed.
        KeyboardUtils.hideKeyboard(getActivity());
        addBackFragmentForResult(this,
                FragmentWebViewNew.getInstance(new WebViewBundle.Builder(BusinessWeb.setLoadURL4RefundDetail(orderId, returnId, UrlConstants.REFUND_DETAIL_SOURCE))
                        .setWebViewTitle(getString(R.string.return_detail))
                        .build())
        );

        sendCountlyEvent("refundapplication_pickup_submit_success");
    }

    @Override
    public void hideProcessLoading() {
        hideLoading();
    }

    @Override
    public void updateProofImgState(boolean success) {
        setContentVisible(success);
    }

    /**
     * One flag drives three views: the content and bottom bar are visible exactly when the
     * progress bar is gone, and the reverse.
     */
    private void setContentVisible(boolean isVisible) {
        cdlRefundContainer.setVisibility(isVisible? View.VISIBLE: View.GONE);
        llRefundBottom.setVisibility(isVisible? View.VISIBLE: View.GONE);
        pbLoading.setVisibility(isVisible? View.GONE: View.VISIBLE);
    }

    @Override
    public void showEditInfo(List<ReturnOrderGoodsModel> refundGoodsList,
                                List<ReturnGoodsEditInfoModel> editInfoModelList,
                                String currencySymbol, boolean isAddProofImg) {

        // A new adapter replaces any earlier one each time the presenter delivers the list.
        adapter = new AdapterRefundGoodsEdit(
                getContext(), refundGoodsList,
                currencySymbol, isAddProofImg,
                this
        );
        adapter.setEditInfoList(editInfoModelList);

        rvRefundStepTwo.setLayoutManager(
                new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName())
        );
        rvRefundStepTwo.setAdapter(adapter);

        // The submit listener is attached only here, so tapping submit before the list is shown
        // does nothing.
        ViewUtils.setOnClickListener(this, new View[]{btnSubmit});
    }

    @Override
    public void refreshImages(int index) {
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        // An index outside the list, or a row model with no view holder, skips the redraw.
        if (isViewMissing(editInfoModel)) {
            return;
        }

        editInfoModel.getViewHolder().clearPhoto();
    }

    @Override
    public void showImageTooLarge() {
        showErrorMsg(getString(R.string.refund_upload_photo_size_error));
    }

    @Override
    public void showMessage(String errorMsg) {
        Snackbar.make(mFragmentView, errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showReasonError(int index) {
        // Each error callback scrolls to the failing row first, so the user can see which item
        // caused the error.
        scrollToItem(index);
        showErrorMsg(getContext().getString(R.string.refund_reason_error));

        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        if (isViewMissing(editInfoModel)) {
            return;
        }
        editInfoModel.getViewHolder().clearReason();
    }

    @Override
    public void showUploadEmpty(int index) {
        scrollToItem(index);

        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        if (isViewMissing(editInfoModel)) {
            return;
        }

        editInfoModel.getViewHolder().clearPhoto();

        showErrorMsg(getContext().getString(R.string.refund_need_upload_photo_error));
    }

    @Override
    public void showUploadIncomplete(int index) {
        scrollToItem(index);
        showErrorMsg(getString(R.string.refund_upload_photo_failed_error));
    }

    @Override
    public void showQtyError(int index) {
        // Quantity errors only scroll; no message is shown here.
        scrollToItem(index);
    }

    private void scrollToItem(int index) {
        rvRefundStepTwo.scrollToPosition(index);
    }

    @Override
    public void showSubmitError() {
        showErrorMsg(getString(R.string.refund_submit_error));
    }

    @Override
    public void showNotice(String refundDesc) {
        tvRefundDesc.setText(refundDesc);
    }

//--------------------------------------------------------私有方法----------------------------------------------------------

    private void goBack() {
        processBack();
    }

    /**
     * Bounds-checked lookup into the presenter's list: with two rows, index 1 returns the second
     * model, while index 2 or -1 returns null.
     */
    @Nullable
    private ReturnGoodsEditInfoModel getGoodsEditInfo(int index) {
        List<ReturnGoodsEditInfoModel> editInfoModelList = getPre().getSub().getEditInfoList();

        return (index < 0 || index >= editInfoModelList.size())?
                null: editInfoModelList.get(index);
    }

    /**
     * True when there is no model or it has no view holder; callers then skip all view updates.
     */
    private boolean isViewMissing(ReturnGoodsEditInfoModel editInfoModel) {
        return editInfoModel == null || editInfoModel.getViewHolder() == null;
    }

    private void submit() {
        // The presenter check runs first and short-circuits, so the agreement message appears only
        // once the item data passes; the loading view is shown only when both checks pass.
        if (getPre().getSub().checkSubmitValid(settingAccountClicked, accountAddedResult)
                && checkAgreement()) {
            showLoading(false);
            getPre().getSub().submitReturn();
        }
    }

    private boolean checkAgreement() {
        if (!cbAgree.isChecked()) {
            showErrorMsg(getString(R.string.refund_application_agree_tip));
            return false;
        }
        return true;
    }

    /**
     * Opens the image viewer at the tapped row's index; nothing happens when the presenter returns
     * no paths for the model.
     */
    private void openPhotoExample(int index, RefundUploadFileModel uploadFileModel) {
        ArrayList<String> imagePathList = getPre().getSub().getImagePaths(uploadFileModel);
        if (ListUtils.isNotEmpty(imagePathList)) {
            KeyboardUtils.hideKeyboard(getActivity());
            addBackFragmentForResult(this, FragmentRefundExampleImg.newInstance(imagePathList, index));
        }
    }

    private void showReasonExample(int index) {
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        // The example page is picked by the chosen reason id, so taps on rows without a reason are
        // ignored.
        if (editInfoModel == null || !editInfoModel.hasChooseReason()) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        WebView4DisplayVHelper vHelper = new WebView4DisplayVHelper();
        addBackFragmentForResult(this,
                FragmentWebView4Display.getInstance(
                        vHelper.getPhotoExampleModel(getContext(), editInfoModel.getReturnReasonModel().getReasonId()))
        );
    }

    private void showReturnPolicy() {
        KeyboardUtils.hideKeyboard(getActivity());
        addBackFragmentForResult(this, FragmentWebView4Display.getInstance(
                new WebView4DisplayVHelper().getReturnPolicyModel(getActivityCtx()))
        );
    }

    /**
     * 删除待上传图片
     */
    private void deletePhoto(View itemView) {
        // Delete icons carry the upload model as the plain tag; a missing tag ends the call.
        RefundUploadFileModel uploadFileModel = (RefundUploadFileModel) itemView.getTag();
        if (uploadFileModel == null) {
            return;
        }
        // The row is redrawn only when the presenter reports the image removed and the model's row
        // index is still in range.
        boolean isDeleted = getPre().getSub().removeImage(uploadFileModel);
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(uploadFileModel.getItemIndex());
        if (isDeleted && editInfoModel != null) {
            editInfoModel.getViewHolder().clearPhoto();
        }
    }

    //添加图片
    private void showPhotoMenu(View itemView, int index) {
        // Recorded before anything else, even when the row lookup then fails, so a later camera or
        // gallery result goes to this row.
        editIndex = index;
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        if (editInfoModel == null) {
            return;
        }

        //上下文，显示View，显示位置
        View anchorView = (View) itemView.getTag(R.id.key_tag_glide_ad_image);
        // The menu is anchored to the view stored under the ad-image tag key when there is one,
        // otherwise to the tapped view.
        PopupMenu popupMenu = new PopupMenu(getContext(), anchorView != null? anchorView: itemView,
                Gravity.CENTER);

        //从Menu资源，获取菜单XML的MenuInflater
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_choose_photo, popupMenu.getMenu());
        //菜单项被点击时的监听
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_take_photo://拍照
                        GoodsHelper.openCameraFromFragment(getContext(),
                                FragmentRefundStepTwo.this, createTempPhotoFile());
                        break;
                    case R.id.menu_choose_photo:///从相册中选择照片
                        GoodsHelper.requestStoragePermission(getContext(), FragmentRefundStepTwo.this);
                        break;
                }
                // Returning false leaves the click unconsumed; the chosen action has already been
                // started.
                return false;
            }
        });
        popupMenu.show();
    }

    private File createTempPhotoFile() {
        // The file name comes from the current time in milliseconds, so each capture gets a new
        // file under "temp"; the field is overwritten so the result handler uses the latest file.
        tempPhotoFile = ToolSdCardFile.createFile("temp", System.currentTimeMillis() + ".jpg");
        return tempPhotoFile;
    }

    /**
     * 改变退货数量
     *
     * @param index  item位置
     * @param isAdd  是否增加，false为减少
     */
    private void changeQty(int index, boolean isAdd) {
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        if (isViewMissing(editInfoModel)) {
            return;
        }
        // The current quantity is read back from the row's text, stepped by one and then clamped;
        // for example, text "3" with a maximum of 3 and isAdd gives 4, which is clamped to 3.
        int qty = Integer.valueOf(editInfoModel.getViewHolder().getQtyText());
        qty = isAdd? ++qty: --qty;
        qty = clampQty(qty, getPre().getSub().getMaxReturnNum(index));
        editInfoModel.setQty(qty);
        // The num condition is recomputed from the final clamped value and the row index, and then
        // clearQty is called on the row's holder.
        editInfoModel.setNumCondition(getPre().getSub().getNumCondition(qty, index));
        editInfoModel.getViewHolder().clearQty();
    }

    /**
     * The lower bound of 1 is checked first: 0 becomes 1, and with a maximum of 5 a value of 7
     * becomes 5; values in range pass unchanged.
     */
    private int clampQty(int qty, int maxQty) {
        if (qty < 1) {
            qty = 1;
        } else if (qty > maxQty){
            qty = maxQty;
        }
        return qty;
    }

    //退货理由列表
    private void showReasonDialog(String[] goodsReason) {
        new DialogBuilder(this)
                .showScrollDialog(getString(R.string.refund_reason_for_return),
                        getString(R.string.ok), getString(R.string.cancel),
                        goodsReason,
                        new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onClick(SimpleDialogFragment dialogFragment, int which) {
                                if (!isActive()) {
                                    return;
                                }
                                int clickIndex = ((FragmentDialogContentForScroll)dialogFragment).getSelectedIndex();
                                // -1 means no entry was selected, and the OK press then does
                                // nothing.
                                if (clickIndex == -1) {
                                    return;
                                }
                                // The presenter applies the pick to the row recorded in editIndex
                                // and returns that row's model; both the reason and the photo
                                // parts of that row are then refreshed.
                                ReturnGoodsEditInfoModel editInfoModel = getPre().getSub().selectReason(editIndex, clickIndex);
                                if (isViewMissing(editInfoModel)) {
                                    return;
                                }
                                AdapterRefundGoodsEdit.EditGoodsViewHolder viewHolder = editInfoModel.getViewHolder();
                                viewHolder.clearReason();
                                viewHolder.clearPhoto();
                            }
                        },
                        null, null
                );
    }

    //退货数量编辑框
    private void editQty(final int index) {
        // index is final so the anonymous listener can capture it.
        final FragmentDialogEditQty editDialog = FragmentDialogEditQty.newInstance(
                getString(R.string.shopbag_edit_num_dialog_title),
                getString(R.string.yes), getString(R.string.no));

        editDialog.setPositiveListener(new SimpleDialogFragment.OnButtonClickListener() {
            @Override
            public void onClick(SimpleDialogFragment dialogFragment, int which) {
                if (!isActive()) {
                    return;
                }

                // Empty input shows the dialog's tip instead of applying anything; non-empty text
                // goes to applyTypedQty.
                if (TextUtils.isEmpty(editDialog.getQty())) {
                    editDialog.showEmptyTip();
                    return ;
                }

                applyTypedQty(index, editDialog.getQty());
            }
        });
        editDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    private void applyTypedQty(int index, String qty) {
        ReturnGoodsEditInfoModel editInfoModel = getGoodsEditInfo(index);
        if (isViewMissing(editInfoModel)) {
            return;
        }
        // If parsing fails and the exception helper returns instead of throwing, qtyInt stays 0
        // and clampQty turns it into 1.
        int qtyInt = 0;
        try {
            qtyInt = Integer.valueOf(qty);
        } catch (NumberFormatException e) {
            ToolException.throwIllegalStateExceptionError(TAG, qty + "");
        }
        // Same clamp and condition update as changeQty; for example, a typed "10" with a maximum
        // of 4 stores 4.
        qtyInt = clampQty(qtyInt, getPre().getSub().getMaxReturnNum(index));
        editInfoModel.setQty(qtyInt);
        editInfoModel.setNumCondition(getPre().getSub().getNumCondition(qtyInt, index));
        editInfoModel.getViewHolder().clearQty();
    }
}
