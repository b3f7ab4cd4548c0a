/*
 * Drives the feedback form. Picked images are decoded into small bitmaps, saved as files and
 * recorded in two parallel lists. A submit sends the text fields, and once the server answers with
 * a feedback id, those images are uploaded under that id. The view hears of success after the text
 * response when no images exist, or after the upload otherwise. feedbackId is shared state, set by
 * setFeedbackId or a good text response and sent by submitFeedback, and every result hides the
 * submit loading indicator first.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.CouponApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.feedback.FeedBackTask;
import com.selritix.jollychic.feedback.ImageUploadTask;
import com.selritix.jollychic.ui.account.support.model.FeedBackModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Description: FeedBackPresenter
 */
public class FeedBackPresenter extends BasePresenter
        implements FeedBackContract.FeedBackPresenterContract {


    //图片对应的id
    private int feedbackId;
    //图片文件名数组
    private ArrayList<String> imageNames = new ArrayList<>();
    //图片文件对象数组
    private ArrayList<File> imageFiles = new ArrayList<>();


    FeedBackPresenter(BaseView view) {
        super(view);
    }

    @Override
    public FeedBackContract.FeedBackPresenterContract getSub() {
        return this;
    }

    /**
     * Dispatches on the use-case tag: tag 262 carries a FeedBackModel and tag 263 a
     * DefaultRemoteModel; any other tag returns false as unhandled, while handled tags return
     * true.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        //"加载"进度条消失
        ((FeedBackContract.FeedBackViewContract) getView().getSub()).hideSubmitLoading();
        boolean isHandle = true;
        switch (result.getUseCaseTag()) {
            case 262://反馈的接口请求成功
                FeedBackModel feedBackModel = (FeedBackModel) result.getResult();
                // A server-side failure shows the model's message and stops here, so no images are
                // uploaded and feedbackId keeps its old value.
                if (feedBackModel.isServerDataOk()) {
                    feedbackId = feedBackModel.getFeedbackId();//对应的feedbackId
                    // With no picked images the text request alone completes the submission;
                    // otherwise success waits for the upload response.
                    if (imageNames.size() > 0) {
                        submitImages(imageNames, imageFiles, feedbackId);
                    } else {
                        ((FeedBackContract.FeedBackViewContract) getView().getSub()).onSubmitSuccess();
                    }
                } else {
                    getView().showErrorMsg(feedBackModel.getMessage());
                }
                break;
            case 263://反馈的图片上传请求成功
                DefaultRemoteModel imageModel = (DefaultRemoteModel) result.getResult();
                if (imageModel.isServerDataOk()) {
                    ((FeedBackContract.FeedBackViewContract) getView().getSub()).onSubmitSuccess();
                } else {
                    getView().showErrorMsg(imageModel.getMessage());
                }
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle;
    }

    //上传本地图片
    private void submitImages(ArrayList<String> imageNames, ArrayList<File> imageFiles, int feedbackId) {
        // Both lists go out together with the id, so their entries must stay paired index for
        // index, as onImagePicked adds them.
        UploadApi languageRepository = RepositoryProvider.getLanguageRepository();
        ImageUploadTask.ImageUploadParams params = new ImageUploadTask.ImageUploadParams(
                feedbackId, imageNames, imageFiles);
        executeUseCase(new ImageUploadTask(createUseCaseBundle(), languageRepository), params);
    }

    /**
     * Errors only hide the loading indicator and are reported as handled; no message is shown from
     * here.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel error) {
        ((FeedBackContract.FeedBackViewContract) getView().getSub()).hideSubmitLoading();
        return true;
    }

    /**
     * 提交反馈
     *
     * @param reason   原因
     * @param msg      描述
     * @param username 姓名
     * @param phone    邮箱或者手机号
     */
    @Override
    public void submitFeedback(int reason, String msg, String username, String phone) {
        // The feedbackId sent is whatever setFeedbackId or an earlier good response left, and 0 on
        // a fresh presenter; the reason code goes as its decimal string, so 3 becomes "3".
        CouponApi couponRepository = RepositoryProvider.getHomeRepository();
        FeedBackTask.FeedBackParams params = new FeedBackTask.FeedBackParams(
                String.valueOf(reason), msg, username, phone, feedbackId);
        executeUseCase(new FeedBackTask(createUseCaseBundle(), couponRepository), params);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes also change what a later upload
     * sends.
     */
    @Override
    public ArrayList<String> getImageNames() {
        return imageNames;
    }

    @Override
    public ArrayList<File> getImageFiles() {
        return imageFiles;
    }

    @Override
    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * 回调来保存图片
     *
     * @param data 包含图片Uri的Intent
     */
    @Override
    public void onImagePicked(Intent data) {
        // A cancelled pick or one without a Uri leaves both lists unchanged.
        if (data == null || data.getData() == null) {
            return;
        }
        // The bitmap is requested as a 90 dp square converted to pixels for the current screen.
        int imgWidth = DensityUtils.dpToPx(getActivityCtx(), 90.0F);
        ImageLoader
                .getInstance()
                .load(data.getData())
                .with(getActivityCtx())
                .asBitmap()
                .intoBitmapTarget(new SimpleTarget<Bitmap>(imgWidth, imgWidth) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        //保存图片
                        File file = ToolSdCardFile.saveBitmap(resource, "image",
                                System.currentTimeMillis() + ".jpg"
                        );
                        // Files are named from the current time in milliseconds plus .jpg; if
                        // saving returns null nothing is recorded and the view is not told, so
                        // names and files grow as a pair.
                        if (file != null) {
                            imageNames.add(file.getName());
                            imageFiles.add(file);
                            ((FeedBackContract.FeedBackViewContract) getView().getSub()).onImageSaved(file);
                        }
                    }

                });
    }

}
