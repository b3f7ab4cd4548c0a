/*
 * Drives the return-goods edit screen: it turns a return order container into one edit-info entry
 * per goods item, keeps the two lists aligned by index, and lets the screen change reasons, add or
 * remove proof images, validate and submit. The container comes from the arguments bundle or, in
 * add-proof-image mode, from a server load whose result arrives in onResultOk. Adding an image
 * stages a RefundUploadFileModel keyed by its creation time, runs a file request, then a photo
 * upload, and the upload result writes the server path back into the matching entry.
 * parseArguments must run before restoreState, and checkSubmitValid before submitReturn.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.domain.usecase.remote.order.refund.RefundUploadFileRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest;
import com.selritix.jollychic.request.misc.UploadFileTask;
import com.selritix.jollychic.ui.account.order.refund.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsSubmitModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnReasonModel;
import com.selritix.jollychic.ui.account.order.refund.model.SubmitReturnGoodsResultModel;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ReturnGoodsEditPresenter extends BasePresenter implements ReturnGoodsEditContract.Presenter{
    /**
     * Goods from the order container; index i here pairs with index i in editInfoList, and
     * initEditInfos replaces both together.
     */
    private List<ReturnOrderGoodsModel> goodsList;
    /**
     * Per-item edit state (quantity, reason, images, error flags) that the screen reads through
     * getEditInfoList; stays null until a non-empty goods list is shown.
     */
    private List<ReturnGoodsEditInfoModel> editInfoList;

    /**
     * Record id from the arguments; sent with the submission and used to open the result when the
     * server answers with message code 155 or 156.
     */
    private int returnRecId;
    /**
     * True only when the arguments carry key_add_proof_img equal to 1; decides where the order
     * comes from and is sent to the server as 1 or 0.
     */
    private boolean addProofImgMode;
    private ReturnOrderContainerModel orderContainer;

    @Override
    public PresenterMarker getSub() {
        return asSub();
    }

    ReturnGoodsEditPresenter(BaseView view) {
        super(view);
    }

    public ReturnGoodsEditContract.Presenter asSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // Routes finished use cases by tag and returns true only for the tags handled here, so the
        // caller can deal with any others.
        boolean isHandled = false;
        switch (resultModel.getUseCaseTag()) {
            case 222:
                isHandled = true;
                getView().hideProcessLoading();
                SubmitReturnGoodsResultModel model = (SubmitReturnGoodsResultModel) resultModel.getResult();
                // On success the result screen opens with the record id the server returned.
                if (model.isServerDataOk()){
                    ((ReturnGoodsEditContract.View2)getView().getSub()).showReturnResult(
                            orderContainer.getOrderId(),model.getReturnRecId());
                }else {
                    getView().showErrorMsg(model.getMessage());
                    // The error text is shown first; for the two codes below the result still
                    // opens, with the record id from the arguments instead of the server's.
                    int code = NumberUtils.toInt((Object) model.getMessageCode());
                    if (code == 155 || code == 156){//这两个错误码仍显示退货结果
                        ((ReturnGoodsEditContract.View2)getView().getSub()).showReturnResult(
                                orderContainer.getOrderId(),returnRecId);
                    }
                }
                break;
            case 223:
                isHandled = true;
                onOrderLoaded((ReturnOrderContainerModel) resultModel.getResult());
                break;
            case 142:
                isHandled = true;
                onUploadResult((UploadFileResultModel) resultModel.getResult());
                break;
            case 224:
                isHandled = true;
                RefundUploadFileModel fileModel = (RefundUploadFileModel) resultModel.getResult();
                // The creation time of the staged model becomes the upload tag, so onUploadResult
                // can later find this same entry.
                if (fileModel != null){
                    uploadPhoto(fileModel.getFileBirthTime(),fileModel.getFile());
                }
                break;
            default:
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        boolean isHandled = false;
        switch (resultModel.getUseCaseTag()) {
            case 222:
                isHandled = true;
                getView().hideProcessLoading();
                ((ReturnGoodsEditContract.View2)getView().getSub()).showSubmitError();
                break;
            // Failures of the order load and of both upload steps are claimed but show nothing
            // here; an image whose upload failed gets no base path from onUploadResult, so
            // checkImages reports it as incomplete.
            case 223:
            case 142:
            case 224:
                isHandled = true;
                break;
            default:
                break;
        }
        return isHandled;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Any value other than 1, including a missing key that defaults to 0, leaves the mode off.
        addProofImgMode = bundle.getInt(
                "key_add_proof_img",0) == 1;
        returnRecId = bundle.getInt("key_return_rec_id");

        // In add-proof-image mode the order is not read from the bundle; restoreState loads it
        // from the server instead.
        if (!addProofImgMode){
            ReturnOrderContainerModel returnOrderContainerModel = bundle.getParcelable("key_order_model");
            setOrderContainer(returnOrderContainerModel);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // In add-proof-image mode the order id comes from the given bundle and the screen is built
        // only when the load result arrives; otherwise the container from the arguments is shown
        // at once.
        if (addProofImgMode){
            loadReturnOrder(savedInstanceState.getInt("key_order_id"),returnRecId);
        }else {
            showOrderInfo();
        }
    }

    private void setOrderContainer(ReturnOrderContainerModel model){
        // A null model is reported through ToolException; if that call returns, an empty container
        // takes its place so later reads of orderContainer do not hit null.
        orderContainer = model;
        if (orderContainer == null){
            ToolException.throwIllegalStateExceptionError(ReturnGoodsEditPresenter.class.getSimpleName(),
                    "ReturnOrderContainerModel 为空!");
            orderContainer = new ReturnOrderContainerModel();
        }
    }

    /**
     * Null or empty input still replaces goodsList but leaves editInfoList as it was. Otherwise
     * each item gets a fresh entry with its quantity, description, preselected reason, existing
     * images, that reason's image requirement and the quantity condition.
     */
    private void initEditInfos(List<ReturnOrderGoodsModel> originModels){
        goodsList = originModels;
        if (!ListUtils.isNotEmpty(originModels)){
            return;
        }

        editInfoList = new ArrayList<>(originModels.size());
        for (int i = 0; i < originModels.size(); i++) {
            ReturnOrderGoodsModel orderGoodsModel = originModels.get(i);

            ReturnGoodsEditInfoModel editInfoModel = new ReturnGoodsEditInfoModel();
            // A returnable count below 1 is reported and then raised to 1, so resolveQty,
            // isQtyValid and getNumCondition all see a maximum of at least 1.
            if (!(orderGoodsModel.getCanBeReturnGoodsNum() >= 1)){
                ToolException.throwIllegalStateExceptionError(ReturnGoodsEditPresenter.class.getSimpleName(),
                        orderGoodsModel.getGoodsId() + " 最大可退货数量小于1,为：" + orderGoodsModel.getCanBeReturnGoodsNum());
                orderGoodsModel.setCanBeReturnGoodsNum(1);
            }
            editInfoModel.setQty(resolveQty(orderGoodsModel));
            editInfoModel.setDesc(orderGoodsModel.getRefundDesc());
            editInfoModel.setReturnReasonModel(findSelectedReason(orderGoodsModel));
            editInfoModel.setUploadFileModelList(buildUploadFiles(orderGoodsModel,i));
            editInfoModel.setNeedUploadImg(requiresUploadImg(editInfoModel));
            // getNumCondition reads goodsList, which was assigned at the top of this method, so
            // index i already resolves.
            editInfoModel.setNumCondition(getNumCondition(editInfoModel.getQty(),i));
            editInfoList.add(editInfoModel);
        }
    }

    /**
     * Needs orderContainer set; rebuilds both lists, then pushes the notice and the lists to the
     * screen with the mode as the update flag.
     */
    private void showOrderInfo(){
        //将orderContainer 转变为 ReturnGoodsEditInfoModel
        List<ReturnOrderGoodsModel> showList = orderContainer.getOrderGoodsList();
        initEditInfos(showList);
        ((ReturnGoodsEditContract.View2)getView().getSub()).showNotice(orderContainer.getNotice());
        ((ReturnGoodsEditContract.View2)getView().getSub()).showEditInfo(goodsList,editInfoList,
                orderContainer.getCurrency(),addProofImgMode);
    }

    @Override
    public List<ReturnGoodsEditInfoModel> getEditInfoList() {
        return editInfoList;
    }

    @Override
    public int getMaxReturnNum(int itemIndex) {
        // Reads goodsList directly, so a container must have been shown first.
        return goodsList.get(itemIndex).getCanBeReturnGoodsNum();
    }

    @Override
    public String[] getReasonNames(int itemIndex) {
        List<ReturnOrderGoodsModel> modelList = getGoodsList();
        ReturnOrderGoodsModel goodsModel = modelList.get(itemIndex);
        List<ReturnReasonModel> reasonModelList = goodsModel.getReturnReasonList();
        String[] reasonNameArray = new String[reasonModelList.size()];
        for (int j = 0; j < reasonModelList.size(); j++) {
            reasonNameArray[j] = reasonModelList.get(j).getReason();
        }
        return reasonNameArray;
    }
    
    @Override
    public ReturnGoodsEditInfoModel selectReason(int itemIndex, int reasonIndex) {
        ReturnGoodsEditInfoModel editInfo = getEditInfoList().get(itemIndex);
        List<ReturnReasonModel> reasonList = getGoodsList().get(itemIndex).getReturnReasonList();
        if (reasonIndex >= 0 && reasonIndex < reasonList.size()){
            editInfo.setErrorUploadImg(false);
            editInfo.setErrorChooseReason(false);

            editInfo.setReturnReasonModel(reasonList.get(reasonIndex));
            editInfo.setNeedUploadImg(requiresUploadImg(editInfo));
        }else {
            editInfo = null;
        }
        return editInfo;
    }

    @Override
    public void addImageFromUri(Context context, Uri uriPath, int itemIndex) {
        // A Uri that AccountCountHelper cannot resolve to a path is dropped without feedback.
        String path = AccountCountHelper.getPathFromUri(context,uriPath);
        if (path != null){
            addImage(context,new File(path),itemIndex);
        }
    }

    @Override
    public void addImage(Context context, File srcFile, int itemIndex) {
        // The item is read before the null checks, so itemIndex must be valid.
        ReturnGoodsEditInfoModel model = editInfoList.get(itemIndex);
        ArrayList<RefundUploadFileModel> modelList = model.getUploadFileModelList();

        // Each item holds at most six images; a null context or file, or a seventh image, shows a
        // generic failure message when an activity context exists.
        if (context == null || srcFile == null || modelList.size() >= 6){
            if (getActivityCtx() != null){
                getView().showErrorMsg(getActivityCtx().getString(R.string.refund_upload_photo_failed_error));
            }
            return;
        }
        //图片太大
        if (srcFile.length() > 10485760L){
            ((ReturnGoodsEditContract.View2)getView().getSub()).showImageTooLarge();
            return;
        }

        model.setErrorUploadImg(false);

        RefundUploadFileModel fileModel = new RefundUploadFileModel();
        // This millisecond timestamp is the key that removeImage, onUploadResult and the tag 224
        // handler match on.
        fileModel.setFileBirthTime(System.currentTimeMillis());
        fileModel.setItemIndex(itemIndex);
        // The newest image goes to the front; it gets no base path here, so it stays pending until
        // onUploadResult fills one in.
        modelList.add(0, fileModel);
        uploadFile(srcFile,fileModel);
        ((ReturnGoodsEditContract.View2)getView().getSub()).refreshImages(itemIndex);
    }

    private void onOrderLoaded(ReturnOrderContainerModel model) {
        // On success the goods are narrowed by ReturnGoodsFilter before being stored, the screen
        // is rebuilt, and the proof-image state is updated with true.
        if (model.isServerDataOk()){
            ReturnGoodsFilter filter = new ReturnGoodsFilter();
            ArrayList<ReturnOrderGoodsModel> modelList = filter.filterSelectedGoods(model.getOrderGoodsList());
            model.setOrderGoodsList(modelList);

            setOrderContainer(model);
            showOrderInfo();
            ((ReturnGoodsEditContract.View2)getView().getSub()).updateProofImgState(true);
        }else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    /*
    * 实际选择的数量，不可能超出可退货数量，有问题则将最大数量返还
    * */
    private int resolveQty(ReturnOrderGoodsModel orderGoodsModel){
        // A non-zero edit count above the returnable count is lowered and written back to the
        // goods model, and zero means the full returnable count; with 3 returnable, editNum 5
        // stores and returns 3, while editNum 0 returns 3.
        int qty;
        if (orderGoodsModel.getEditNum() != 0){
            if (orderGoodsModel.getEditNum() > orderGoodsModel.getCanBeReturnGoodsNum()){
                orderGoodsModel.setEditNum(orderGoodsModel.getCanBeReturnGoodsNum());
            }
            qty = orderGoodsModel.getEditNum();
        }else {
            qty = orderGoodsModel.getCanBeReturnGoodsNum();
        }
        return qty;
    }

    @Nullable
    private ReturnReasonModel findSelectedReason(ReturnOrderGoodsModel orderGoodsModel){
        // Scans every reason without stopping, so if several share the goods' reason id the last
        // one wins; null means none matched.
        ReturnReasonModel selectedReason = null;
        for (ReturnReasonModel returnReasonModel : orderGoodsModel.getReturnReasonList()) {
            //如果已经选择了退货原因
            if (orderGoodsModel.getRefundReasonId() == returnReasonModel.getReasonId()){
                selectedReason = returnReasonModel;
            }
        }

        return selectedReason;
    }

    /*
    * 根据已经上传图片的路径列表,构造RefundUploadFileModel列表
    * */
    @NonNull
    private ArrayList<RefundUploadFileModel> buildUploadFiles(ReturnOrderGoodsModel orderGoodsModel, int itemIndex){
        // Each server path becomes an entry whose base path is already filled, so
        // allImagesUploaded counts it as uploaded; no file or creation time is set here.
        List<String> imagePathList = orderGoodsModel.getImageArray();//路径为空怎么办???
        ArrayList<RefundUploadFileModel> resultModelList = new ArrayList<>(imagePathList.size());
        String tempPath;
        RefundUploadFileModel fileModel;
        for (int j = 0,imageCount = imagePathList.size(); j < imageCount; j++) {
            tempPath = imagePathList.get(j);
            fileModel = new RefundUploadFileModel();
            fileModel.setBasePath(tempPath);
            fileModel.setItemIndex(itemIndex);
            resultModelList.add(fileModel);
        }
        return resultModelList;
    }

    /*
    * 是否需要上传图片
    * */
    private boolean requiresUploadImg(ReturnGoodsEditInfoModel model){
        // Only a chosen reason whose addImage value equals 1 demands proof images; with no reason
        // nothing is required.
        return model.hasChooseReason() &&
                model.getReturnReasonModel().getAddImage() == 1;
    }

    private void uploadFile(File srcFile, RefundUploadFileModel model) {
        RefundUploadFileRequest.RefundUploadFileParams params = new RefundUploadFileRequest.RefundUploadFileParams(srcFile,model);
        RefundUploadFileRequest request = new RefundUploadFileRequest(createUseCaseBundle());
        executeUseCase(request,params);
    }

    private void uploadPhoto(long fileTag,File srcFile) {
        UploadApi api = RepositoryProvider.getLanguageRepository();
        // The entry's creation time is sent as the file tag, which onUploadResult compares with
        // the result's file tag.
        UploadFileTask.UploadParams params = new UploadFileTask.UploadParams(fileTag,srcFile, 4);
        UploadFileTask task = new UploadFileTask(createUseCaseBundle(),api);
        executeUseCase(task,params);
    }

    private void onUploadResult(UploadFileResultModel model) {
        // A failed server result only shows its message and leaves the entry pending.
        if (model.isServerDataOk()){
            RefundUploadFileModel fileModel;
            List<RefundUploadFileModel> saveModelList;
            List<ReturnGoodsEditInfoModel> editInfoModelList = editInfoList;

            // Searches every item, not only the staged model's item, and refreshes each item where
            // an entry's creation time equals the returned tag.
            for (int i = 0; i < editInfoModelList.size(); i++) {
                saveModelList = editInfoModelList.get(i).getUploadFileModelList();
                for (int k = 0; k < saveModelList.size(); k++) {
                    fileModel = saveModelList.get(k);
                    if (fileModel.getFileBirthTime() == model.getFileTag()){
                        fileModel.setBasePath(model.getBasePath());

                        ((ReturnGoodsEditContract.View2)getView().getSub()).refreshImages(i);
                    }
                }
            }
        }else {
            ((ReturnGoodsEditContract.View2)getView().getSub()).showMessage(model.getMessage());
        }
    }

    private List<ReturnOrderGoodsModel> getGoodsList(){
        // Creates an empty list on first use, so getReasonNames and selectReason never get null
        // before anything is shown.
        return goodsList == null?(goodsList = new ArrayList<>()):goodsList;
    }

    @Override
    public boolean removeImage(RefundUploadFileModel model) {
        List<ReturnGoodsEditInfoModel> list = editInfoList;
        // Rejects a null model, missing edit state or an item index outside the list; otherwise
        // removes only the first entry with the same creation time and returns whether one was
        // removed.
        if (model == null || ListUtils.isEmpty(list) ||
                (!(model.getItemIndex() >= 0) || !(model.getItemIndex() < list.size()))){
            return false;
        }

        List<RefundUploadFileModel> modelList = list.get(model.getItemIndex()).getUploadFileModelList();
        Iterator<RefundUploadFileModel> iterator = modelList.iterator();
        while (iterator.hasNext()){
            RefundUploadFileModel tempModel = iterator.next();
            if (tempModel.getFileBirthTime() == model.getFileBirthTime()){
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<String> getImagePaths(RefundUploadFileModel newFileModel) {
        List<ReturnGoodsEditInfoModel> list = editInfoList;
        ArrayList<String> stringList = new ArrayList<>();

        // Returns null for the same invalid inputs as removeImage; otherwise lists paths in
        // display order, using the server base path when present and the local file path for
        // entries still uploading.
        if (newFileModel == null || ListUtils.isEmpty(list) ||
                (!(newFileModel.getItemIndex() >= 0) || !(newFileModel.getItemIndex() < list.size()))){
            return null;
        }

        List<RefundUploadFileModel> modelList = list.get(newFileModel.getItemIndex()).getUploadFileModelList();
        RefundUploadFileModel fileModel;
        for (int i = 0; i < modelList.size(); i++) {
            fileModel = modelList.get(i);
            String imagePath = fileModel.getBasePath();
            if (!TextUtils.isEmpty(imagePath)){
                stringList.add(imagePath);
            }else {
                stringList.add(fileModel.getFile().getAbsolutePath());
            }
        }

        return stringList;
    }

    @Override
    public boolean checkSubmitValid(boolean alreadyCheckAccount,boolean bindAccount) {
        // Walks the items in order and stops at the first problem, checking quantity, then reason,
        // then images, so each call shows at most one item error.
        List<ReturnGoodsEditInfoModel> models = editInfoList;
        ReturnOrderGoodsModel orderGoodsModel;
        ReturnGoodsEditInfoModel editInfoModel;
        boolean result = true;

        for (int i = 0; i < models.size(); i++) {
            orderGoodsModel = goodsList.get(i);
            editInfoModel = models.get(i);
            // Quantity must lie in 1..returnable; with 3 returnable, 0 and 4 both fail.
            if (!isQtyValid(editInfoModel.getQty(),orderGoodsModel.getCanBeReturnGoodsNum())){
                result = false;
                ((ReturnGoodsEditContract.View2)getView().getSub()).showQtyError(i);
                break;
            }

            if (!editInfoModel.hasChooseReason()){
                // The flag lets the screen mark the item; selectReason clears it again.
                editInfoModel.setErrorChooseReason(true);
                result = false;
                ((ReturnGoodsEditContract.View2)getView().getSub()).showReasonError(i);
                break;
            }

            if (!checkImages(editInfoModel,i)){
                result = false;
                break;
            }
        }

        // The account check runs only when every item passed and the caller has not done it
        // already; it fails when needBindRefundAccount equals 1 and no account is bound.
        if (result && !alreadyCheckAccount){
            if (orderContainer.getNeedBindRefundAccount() == 1 && !bindAccount){
                result = false;
                ((ReturnGoodsEditContract.View2)getView().getSub()).showNeedBindAccount();
            }
        }

        return result;
    }

    private boolean isQtyValid(int qty,int maxNum){
        return qty >= 1 && qty <= maxNum;
    }

    /*
    * 检车有效性（如果需要上传）
    * */
    private boolean checkImages(ReturnGoodsEditInfoModel editInfoModel,int index){
        boolean result = true;
        // Items whose reason needs no images always pass; an empty list sets the item's image
        // error flag, while a list with any entry lacking a base path is reported as incomplete
        // without setting that flag.
        if (editInfoModel.needUploadImg()){
            ArrayList<RefundUploadFileModel> photoModelList = editInfoModel.getUploadFileModelList();
            if (ListUtils.isEmpty(photoModelList)){
                editInfoModel.setErrorUploadImg(true);
                result = false;
                ((ReturnGoodsEditContract.View2)getView().getSub()).showUploadEmpty(index);
            }else if (!allImagesUploaded(photoModelList)){
                result = false;
                ((ReturnGoodsEditContract.View2)getView().getSub()).showUploadIncomplete(index);
            }
        }
        return result;
    }

    /*
    * 检查所有的图片是否已经上传成功(入参不为空)
    * */
    private boolean allImagesUploaded(ArrayList<RefundUploadFileModel> models){
        // An empty list returns true, which is why checkImages tests for emptiness first.
        for (RefundUploadFileModel fileModel : models) {
            if (TextUtils.isEmpty(fileModel.getBasePath())){
                return false;
            }
        }
        return true;
    }

    @Override
    public void submitReturn() {
        ReturnOrderGoodsModel orderGoodsModel;
        ReturnGoodsEditInfoModel editInfoModel;

        ArrayList<ReturnGoodsSubmitModel> submitList = new ArrayList<>();
        // Builds one submit model per goods item in list order; it expects checkSubmitValid to
        // have passed, since each item's reason model is read without a null check.
        for (int i = 0; i < goodsList.size(); i++) {
            orderGoodsModel = goodsList.get(i);
            editInfoModel = editInfoList.get(i);

            ReturnGoodsSubmitModel submitModel = new ReturnGoodsSubmitModel();
            submitModel.setOrderGoodsId(orderGoodsModel.getId());
            submitModel.setReasonId(editInfoModel.getReturnReasonModel().getReasonId());
            submitModel.setDesc(editInfoModel.getDesc());
            submitModel.setReturnGoodsNum(editInfoModel.getQty());

            // Paths are attached only when the reason needs images and some exist; otherwise the
            // item is sent without an image list.
            if (editInfoModel.needUploadImg() &&
                    ListUtils.isNotEmpty(editInfoModel.getUploadFileModelList())){
                ArrayList<String> imageList = new ArrayList<>();
                for (RefundUploadFileModel fileModel : editInfoModel.getUploadFileModelList()) {
                    imageList.add(fileModel.getBasePath());
                }
                submitModel.setImageList(imageList);
            }
            //如果不需要上传图片,或者没有上传图片
            submitList.add(submitModel);
        }


        SubmitReturnGoodsRequest.SubmitReturnGoodsParams params = new SubmitReturnGoodsRequest.SubmitReturnGoodsParams(
                submitList,orderContainer.getOrderId(),returnRecId,addProofImgMode?1:0);
        SubmitReturnGoodsRequest request = new SubmitReturnGoodsRequest(
                createUseCaseBundle(), RepositoryProvider.getCountryRepository());
        executeUseCase(request,params);
    }

    @Override
    public int getNumCondition(int num, int itemIndex) {
        // Classifies a quantity against the item's maximum: with a maximum of 3, quantity 1 gives
        // -1, 2 gives 0 and 3 gives 1; with a maximum of 1, quantity 1 gives 2, and 0 gives -1.
        int condition;
        if (num <= 1){
            condition = num >= getMaxReturnNum(itemIndex)?2:-1;
        }else if (num < getMaxReturnNum(itemIndex)){
            condition = 0;
        }else {
            condition = 1;
        }

        return condition;
    }

    public void loadReturnOrder(int orderId,int returnRecId){
        // The container it fetches comes back through onResultOk, where onOrderLoaded applies it.
        ReturnOrderContainerRequest.ReturnOrderContainerParams params = new ReturnOrderContainerRequest.ReturnOrderContainerParams(orderId,returnRecId);
        ReturnOrderContainerRequest request = new ReturnOrderContainerRequest(
                createUseCaseBundle(), RepositoryProvider.getCountryRepository());
        executeUseCase(request,params);
    }

    @Override
    public boolean isAddProofImg() {
        return addProofImgMode;
    }
}
