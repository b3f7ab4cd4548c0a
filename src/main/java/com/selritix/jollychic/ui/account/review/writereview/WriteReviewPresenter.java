/*
 * Drives a product review editing screen. It reads order and goods ids from extras, keeps local
 * photo files alongside the server paths they were uploaded to, tracks toggled option ids, and
 * builds and submits the review. Background work runs through executeUseCase, and each result
 * comes back to onResultOk or onResultError, keyed by its use case tag. A photo passes through a
 * chain: uploadLocalFile loads a Bitmap, the Bitmap is saved as a jpg under "temp", and the saved
 * File is uploaded with a timestamp tag. When the upload result arrives, the file and its server
 * path are appended together. restoreState must run before any method that touches the photo
 * lists, since it creates them.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.review.DefaultReviewTask;
import com.selritix.jollychic.review.DefaultReviewTask.ReviewSubmitParams;
import com.selritix.jollychic.review.ReviewOptionsTask;
import com.selritix.jollychic.review.ReviewOptionsTask.ReviewOptionsParams;
import com.selritix.jollychic.request.misc.UploadFileTask;
import com.selritix.jollychic.request.misc.UploadFileTask.UploadParams;
import com.selritix.jollychic.resource.install.BitmapLoadTask;
import com.selritix.jollychic.resource.install.BitmapLoadTask.BitmapLoadParams;
import com.selritix.jollychic.resource.install.BitmapSaver;
import com.selritix.jollychic.resource.install.BitmapSaver.BitmapSaveParams;
import com.selritix.jollychic.resource.install.ClearFileTask;
import com.selritix.jollychic.resource.install.ClearFileTask.ClearFileParams;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeInfoModel;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评论编辑Presenter
 */
public class WriteReviewPresenter extends BasePresenter implements ReviewEditContract.Presenter{

    /**
     * Local photo files shown in the editor, index-aligned with serverPaths, so every add or
     * remove touches both lists at the same position; both lists are null until restoreState
     * creates them.
     */
    private ArrayList<File> photoFiles;
    /**
     * Server paths sent as the review's images by submitReview; a non-empty list also adds the "4"
     * part to the lbl parameter.
     */
    private ArrayList<String> serverPaths;
    /** 已选择的标签ID列表 */
    private ArrayList<Integer> selectedOptionIds = new ArrayList<>();
    /**
     * Files handed to uploadPhotoFile, by the tag their upload carries. When the upload result
     * arrives, its tag finds the file it was uploaded from.
     */
    private HashMap<Long, File> pendingFiles = new HashMap<>();
    /**
     * Ids read from extras in restoreState; each stays 0 when its extra is absent.
     */
    private int goodsId=0;
    private int orderGoodsId=0;
    private int orderId=0;
    /**
     * Last photo file set by handleIntentData or getCameraFile; loadOptions uploads whatever it
     * points to.
     */
    private File tempFile;

    public WriteReviewPresenter(BaseView baseView) {
        super(baseView);
    }

    public ReviewEditContract.Presenter getSubView() {
        return this;
    }

    @Override
    public PresenterMarker getSub() {
        return getSubView();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returns true for the tags handled here and false for any other, leaving those results to
        // other handlers; the upload and submit branches hide the process loading, the options
        // branch hides the plain loading.
        switch (resultOkModel.getUseCaseTag()) {
            case 142:
                getView().hideProcessLoading();
                UploadFileResultModel uploadFileResultModel = (UploadFileResultModel) resultOkModel.getResult();
                this.handleUploadResult(uploadFileResultModel);
                return true;
            case 266:
                getView().hideLoading();
                handleReviewOptions(resultOkModel);
                return true;
            case 265:
                getView().hideProcessLoading();
                handleSubmitResult(resultOkModel);
                return true;
            // The saved File from the bitmap step: upload it, or end the chain by hiding the
            // process loading if saving gave no file.
            case 145:
                File file = (File) resultOkModel.getResult();
                if (file != null) {
                    uploadPhotoFile(file);
                } else {
                    getView().hideProcessLoading();
                }
                return true;
            // The loaded Bitmap: save it to a file, or end the chain by hiding the process loading
            // if loading gave none.
            case 143:
                Bitmap bitmap = (Bitmap) resultOkModel.getResult();
                if (bitmap != null) {
                    uploadBitmap(bitmap);
                } else {
                    getView().hideProcessLoading();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Hides the process loading for every error, so a failed step of the photo chain or a failed
     * submit ends its spinner; only failures of tags 266 and 265 also close the page and count as
     * handled.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideProcessLoading();
        switch (resultErrorModel.getUseCaseTag()) {
            case 266:
            case 265:
                ((ReviewEditContract.View2) getView().getSub()).finishPage();
                return true;
            default:
                return false;
        }
    }

    /**
     * Must be called before handleIntentData, setRating or any upload result, which all use the
     * photo lists; it replaces both lists with new empty ones, dropping earlier entries.
     */
    @Override
    public void restoreState(Bundle extras) {
        photoFiles = new ArrayList<>();
        serverPaths = new ArrayList<>();
        orderGoodsId = extras.getInt("orderGoodsId", 0);
        goodsId = extras.getInt("key_goods_id", 0);
        orderId = extras.getInt("key_order_id", 0);
    }


    /**
     * Returns true when the adapter has no items, or when position is the adapter's last row and
     * fewer than 5 items are held; a null adapter gives false. For example, a tap on position
     * getCount() - 1 with 3 items gives true, and the same tap with 5 items gives false.
     */
    @Override
    public boolean handleAction(int position, BaseListAdapter adapter) {
        boolean shouldFinish = false;
        if (adapter != null) {
            List items = adapter.getItems();
            if (items.size() == 0 || (position == adapter.getCount() - 1 && items.size() < 5)) {
                shouldFinish = true;
            }
        }
        return shouldFinish;
    }

    @Override
    public ArrayList<File> getPhotoFiles() {
        return photoFiles;
    }

    /**
     * Reads matching lists of local and server photo paths from the intent and appends them;
     * nothing happens if either list is empty or their sizes differ.
     */
    @Override
    public void handleIntentData(Intent intent) {
        if (intent != null) {
            ArrayList<String> selectedPhotoPathList = intent.getStringArrayListExtra("selected_photo_path_list");
            ArrayList<String> selectedPhotoServerList = intent.getStringArrayListExtra("selected_photo_server_path_list");
            if (ListUtils.size(selectedPhotoPathList) == 0 || ListUtils.size(selectedPhotoServerList) == 0 || ListUtils.size(selectedPhotoPathList) != ListUtils.size(selectedPhotoServerList)) {
                return;
            }

            //先显示所有本地图片
            ArrayList<String> existingServerPaths = new ArrayList<>();
            if (ListUtils.size(selectedPhotoPathList) > 0) {
                for (int i = 0; i < selectedPhotoPathList.size(); i++) {
                    String localPath = selectedPhotoPathList.get(i);
                    if (localPath != null) {
                        // tempFile ends as the last non-null path, even one whose file is missing,
                        // and loadOptions later uploads it.
                        tempFile = new File(localPath);
                        // Paths whose file no longer exists are skipped, together with their
                        // server paths, so both lists stay index-aligned.
                        if (tempFile.exists()) {
                            photoFiles.add(tempFile);
                            existingServerPaths.add(selectedPhotoServerList.get(i));
                        }
                    }
                }
                ((ReviewEditContract.View2) getView().getSub()).showLoading5();
            }

            //记录服务器上图片
            if (ListUtils.size(selectedPhotoServerList) > 0) {
                serverPaths.addAll(existingServerPaths);
            }
        }
    }

    /**
     * Starts the photo chain for tempFile; it does nothing if no file has been set, and
     * uploadLocalFile also returns quietly if the file no longer exists.
     */
    @Override
    public void loadOptions() {
        if (tempFile != null) {
            this.uploadLocalFile(tempFile.getAbsolutePath());
        }
    }

    /**
     * Removes the photo at index rating from both lists, then calls showLoading5. It acts only
     * when the index is below the photo count and both lists have the same size: with 3 photos,
     * rating 2 removes the third and rating 3 does nothing.
     */
    @Override
    public void setRating(int rating) {
        if (ListUtils.size(photoFiles) > rating && ListUtils.size(serverPaths) >= 0 && ListUtils.size(photoFiles) == ListUtils.size(serverPaths)) {
            photoFiles.remove(rating);
            serverPaths.remove(rating);
            ((ReviewEditContract.View2) getView().getSub()).showLoading5();
        }
    }

    /**
     * Creates a jpg named after the current time in milliseconds in the "temp" directory, the one
     * refreshTags clears, and keeps it in tempFile so loadOptions can upload it.
     */
    @Override
    public File getCameraFile() {
        tempFile = ToolSdCardFile.createFile("temp", System.currentTimeMillis() + ".jpg");
        return tempFile;
    }

    /**
     * Requests the review options for goodsId; the result, cast to ReviewOptionsRemoteModel in the
     * 266 branch, is shown by handleReviewOptions.
     */
    @Override
    public void clearSelection() {
        ReviewApi repository = RepositoryProvider.getCartRepository();
        ReviewOptionsParams params = new ReviewOptionsParams(goodsId);
        executeUseCase(new ReviewOptionsTask(createUseCaseBundle(), repository), params);
    }

    /**
     * Ids are written as decimal strings, so an unset id is sent as "0".
     */
    @Override
    public HashMap<String, String> getOptionsMap() {
        HashMap<String ,String> optionMap = new HashMap<>();
        optionMap.put("oid", orderId+"");
        optionMap.put("gid", goodsId+"");
        return optionMap;
    }

    /**
     * Only the parts present are listed, not the rating or content themselves. Example: rating 4,
     * no selected options, content "ok" and two server paths give lbl "1,3,4"; rating 5 with
     * nothing else gives an empty lbl.
     */
    @Override
    public HashMap<String, String> buildUploadParams(int rating, String content) {
        /* 处理lbl参数, 组成规则:
        //1：星级文本
        //2：可选项
        //3：输入框评论
        //4：图片组 */
        HashMap<String, String> optionMap = getOptionsMap();
        StringBuilder orderSnStr = new StringBuilder();
        if (rating != 5) {
            orderSnStr.append("1,");
        }
        if (selectedOptionIds.size() > 0) {
            orderSnStr.append("2,");
        }
        if (!TextUtils.isEmpty(content)) {
            orderSnStr.append("3,");
        }
        if (ListUtils.size(serverPaths) > 0) {
            orderSnStr.append("4,");
        }
        if (orderSnStr.length() > 0) {
            // Drops the trailing comma; the length check keeps an empty builder from being
            // touched.
            orderSnStr.deleteCharAt(orderSnStr.length() - 1);
        }
        optionMap.put("lbl",orderSnStr.toString());
        return optionMap;
    }

    /**
     * Deletes the files in "temp", where camera files and saved bitmaps are written.
     */
    @Override
    public void refreshTags() {
        //清除所有缓存图片
        ClearFileTask useCase = new ClearFileTask();
        ClearFileParams params = new ClearFileParams("temp");
        executeUseCase(useCase, params);
    }

    /**
     * Toggles optId in selectedOptionIds and returns the new state: true when it was just added,
     * false when it was removed.
     */
    @Override
    public boolean isTagSelected(Integer optId) {
        boolean selected;
        if (isOptionSelected(optId)) {
            // optId is an Integer, so remove(Object) deletes that value; passing an int would
            // remove by index instead.
            selectedOptionIds.remove(optId);
            selected = false;
        } else {
            selectedOptionIds.add(optId);
            selected = true;
        }
        return selected;
    }

    /**
     * content must not be null, since validateContent reads its length. If it is under 1000
     * characters, the process loading is shown and a request is sent. The request holds the stored
     * ids, server paths and selected option ids plus the two maps, and its result or error hides
     * the loading.
     */
    @Override
    public void submitReview(int rating, String content, Map<Integer, Integer> selectOptionMap
            , Map<Integer, Double> selectSizeMap) {
        if (validateContent(content)) {
            ReviewSubmitParams params = new ReviewSubmitParams(orderId, goodsId, orderGoodsId, rating);
            getView().showProcessLoading();
            params.setComment(content);
            params.setImages(toImageUrlModels(serverPaths));
            params.setOrderSn(joinSelectedOptionIds());
            params.setOptions(toOptionInfoList(selectOptionMap));
            params.setSizes(toSizeInfoList(selectSizeMap));
            doSubmitReview(params);
        }
    }

    /**
     * Joins the selected option ids with commas, so [3, 7] gives "3,7"; returns null when none are
     * selected.
     */
    @Nullable
    private String joinSelectedOptionIds() {
        StringBuilder orderSnStr = new StringBuilder();
        if (ListUtils.isNotEmpty(selectedOptionIds)) {
            for (Integer id : selectedOptionIds) {
                orderSnStr.append(id).append(",");
            }
            if (orderSnStr.length() < 1) {
                return null;
            }
            return orderSnStr.substring(0, orderSnStr.length() - 1);
        }
        return null;
    }

    /**
     * Returns goodsId as read in restoreState.
     */
    @Override
    public int getRating() {
        return goodsId;
    }

    /**
     * 执行API提交
     */
    private void doSubmitReview(ReviewSubmitParams params) {
        ReviewApi reviewApi = RepositoryProvider.getCartRepository();
        DefaultReviewTask useCase = new DefaultReviewTask(createUseCaseBundle(), reviewApi);
        executeUseCase(useCase, params);
    }

    /**
     * A null map gives null rather than an empty list; entries follow the map's iteration order,
     * with each key becoming keyId and each value valueId.
     */
    @Nullable
    private List<ReviewOptionInfoModel> toOptionInfoList(Map<Integer, Integer> selectOptionInfoMap) {
        List<ReviewOptionInfoModel> lst = null;
        if (selectOptionInfoMap != null) {
            lst = new ArrayList<>();
            Iterator<Map.Entry<Integer, Integer>> iterator = selectOptionInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                ReviewOptionInfoModel model = new ReviewOptionInfoModel();
                Map.Entry<Integer, Integer> next = iterator.next();
                model.setKeyId(next.getKey());
                model.setValueId(next.getValue());
                lst.add(model);
            }
        }
        return lst;
    }

    /**
     * Same mapping for sizes: a null map gives null and an empty map gives an empty list.
     */
    private List<ReviewSizeInfoModel> toSizeInfoList(Map<Integer, Double> selectSizeInfoMap) {
        List<ReviewSizeInfoModel> lst = new ArrayList<>();
        if (selectSizeInfoMap != null) {
            Iterator<Map.Entry<Integer, Double>> iterator = selectSizeInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                ReviewSizeInfoModel model = new ReviewSizeInfoModel();
                Map.Entry<Integer, Double> next = iterator.next();
                model.setKeyId(next.getKey());
                model.setSize(next.getValue());
                lst.add(model);
            }
        } else {
            lst = null;
        }
        return lst;
    }

    /**
     * The int is boxed, so contains compares by value.
     */
    private boolean isOptionSelected(int optionId) {
        return ListUtils.isNotEmpty(selectedOptionIds) && selectedOptionIds.contains(optionId);
    }

    /**
     * On a server-ok result the tag list and the whole result go to the view; otherwise the server
     * message is shown as an error.
     */
    private void handleReviewOptions(ResultOkModel resultOkModel) {
        ReviewOptionsRemoteModel result = (ReviewOptionsRemoteModel) resultOkModel.getResult();
        if (result.isServerDataOk()) {
            ((ReviewEditContract.View2) getView().getSub()).showTags(result.getTagList());
            ((ReviewEditContract.View2) getView().getSub()).showOptions(result);
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    /**
     * A server-ok submit shows the server's message as a toast; otherwise the message is shown as
     * an error.
     */
    private void handleSubmitResult(ResultOkModel resultOkModel) {
        DefaultRemoteModel result = (DefaultRemoteModel)resultOkModel.getResult();
        if (result.isServerDataOk()) {
            ((ReviewEditContract.View2) getView().getSub()).showToast(result.getMessage());
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    /**
     * On success the file stored under the result's tag is taken out of pendingFiles and appended
     * together with the returned base path, which keeps photoFiles and serverPaths aligned.
     */
    private void handleUploadResult(UploadFileResultModel uploadFileResultModel) {
        if (uploadFileResultModel.isServerDataOk()) {
            photoFiles.add(pendingFiles.remove(uploadFileResultModel.getFileTag()));
            serverPaths.add(uploadFileResultModel.getBasePath());
            ((ReviewEditContract.View2) getView().getSub()).showLoading5();
        } else {
            getView().showErrorMsg(uploadFileResultModel.getMessage());
        }
    }

    /**
     * Content of 1000 characters or more is rejected; the tip is shown only when an activity
     * context exists, but the content is rejected either way.
     */
    private boolean validateContent(String content) {
        boolean isValid = true;
        if (content.length() >= 1000) {
            isValid = false;
            if (getActivityCtx() != null) {
                ((ReviewEditContract.View2) getView().getSub()).showMessage(getActivityCtx().getResources().getString(R.string.review_content_tip));
            }
        }
        return isValid;
    }

    /**
     * Never returns null: with no server paths the review gets an empty image list.
     */
    private List<ImageUrlModel> toImageUrlModels(ArrayList<String> serverPaths) {
        List<ImageUrlModel> result = new ArrayList<>();
        if (ListUtils.size(serverPaths) > 0) {
            for (String path : serverPaths) {
                ImageUrlModel model = new ImageUrlModel();
                model.setImgUrl(path);
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 读取本地图片, 用于后续上传
     */
    private synchronized void uploadLocalFile(String tempPath) {
        File file = new File(tempPath);
        if (!file.exists()) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        BitmapLoadTask useCase = new BitmapLoadTask(createUseCaseBundle());
        BitmapLoadParams params = new BitmapLoadParams(getActivityCtx(), uri);
        this.executeUseCase(useCase, params);
    }

    private synchronized void uploadBitmap(Bitmap bitmap) {
        uploadBitmapWithTime(bitmap, System.currentTimeMillis());
    }

    /**
     * Saves the bitmap as the given millis plus ".jpg" in "temp"; the resulting File comes back to
     * onResultOk to be uploaded.
     */
    private synchronized void uploadBitmapWithTime(Bitmap bitmap, long currentTimeMillis) {
        BitmapSaver useCase = new BitmapSaver(createUseCaseBundle());
        BitmapSaveParams params = new BitmapSaveParams(bitmap, currentTimeMillis + ".jpg", "temp");
        this.executeUseCase(useCase, params);
    }

    /**
     * 上传评论图片
     */
    private synchronized void uploadPhotoFile(File file) {
        long fileTag = System.currentTimeMillis();
        pendingFiles.put(fileTag, file);
        UploadApi repository = RepositoryProvider.getLanguageRepository();
        UploadFileTask useCase = new UploadFileTask(createUseCaseBundle(), repository);
        UploadParams params = new UploadParams(fileTag, file, 3);
        this.executeUseCase(useCase, params);
    }

}
