/*
 * Prepares a share as a chain of use cases whose results all arrive in onResultOk, dispatched by
 * use-case tag. requestShareLink stores the channel and fetches the share model (tag 199). If the
 * server data is ok, the image is downloaded (158), its URI is stored and a watermark is added
 * (140). Once the watermark URI is stored, finishShareIfReady hides loading and shows the share.
 * shareModel, shareChannel and shareMode are shared across these steps, so setShareType must be
 * called before the chain ends. A missing file or an empty image URL stops the chain silently.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.request.misc.ImageDownloadRequest;
import com.selritix.jollychic.request.misc.WatermarkTask;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.io.File;

/**
 * Description：share mvp
 */
public class SharePresenter extends BasePresenter implements ShareContract.ShareView {

    /**
     * Set when the link result arrives. The image steps write their URIs into it, so they rely on
     * it having been set first.
     */
    private ShareModel shareModel;
    private int shareChannel;
    /**
     * Holds the byte from setShareType widened to int. It is read only in finishShareIfReady.
     */
    private int shareMode;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asShareView();
    }

    public SharePresenter(BaseView baseView) {
        super(baseView);
    }

    public ShareContract.ShareView asShareView() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returns true only for the three tags this presenter handles, and false for any other.
        boolean isRenderResult = true;
        int useCaseTag = resultOkModel.getUseCaseTag();
        switch (useCaseTag) {
            case 199: // 分享链接
                handleShareResult(resultOkModel);
                break;
            case 158: // 原图下载
                applyOrgImage((File) resultOkModel.getResult());
                break;
            case 140: // 水印
                applyWatermark((File) resultOkModel.getResult());
                break;
            default:
                isRenderResult = false;
        }
        return isRenderResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error is reported as not handled here.
        return false;
    }

    @Override
    public void requestShareLink(int shareChannel, String path) {
        // The channel is kept for the final show call and is also sent with the request as a
        // string.
        this.shareChannel = shareChannel;
        OrderApi orderApi = RepositoryProvider.getFavoriteRepository();
        ShareRequest.ShareParams shareParams = new ShareRequest.ShareParams(path, String.valueOf(shareChannel));
        ShareRequest shareRequest = new ShareRequest(createUseCaseBundle(), orderApi);
        executeUseCase(shareRequest, shareParams);
    }

    @Override
    public ShareModel getShareModel() {
        return shareModel;
    }

    @Override
    public void setShareType(byte type) {
        this.shareMode = type;
    }

    /**
     * 处理获取分享链接结果数据
     */
    private void handleShareResult(ResultOkModel resultOkModel) {
        shareModel = (ShareModel) resultOkModel.getResult();
        // If the server marks the data as not ok, its message is shown and the chain ends.
        if (shareModel.isServerDataOk()) {
            //下载分享图片
            downloadShareImage(shareModel.getShareImgUrl());
        } else {
            getView().showErrorMsg(shareModel.getMessage());
        }
    }

    /**
     * 获取到原图文件
     */
    private void applyOrgImage(File file) {
        // A null or missing file ends the chain at this step.
        if (file == null || !file.exists()) {
            return;
        }
        shareModel.setOrgImageUri(GoodsHelper.getFileUri(getActivityCtx(), file));
        //添加水印
        addWatermark(file);
    }

    /**
     * 添加水印
     */
    private void addWatermark(File file) {
        WatermarkTask watermarkTask = new WatermarkTask(createUseCaseBundle());
        Context appCtx = ToolApp.getAppContext();
        // The watermark bitmap is decoded from resources on each call and passed along with the
        // source file.
        Bitmap bmRes = BitmapFactory.decodeResource(appCtx.getResources(), R.drawable.ic_share_watermark);
        WatermarkTask.WatermarkParams watermarkParams = new WatermarkTask.WatermarkParams(file, bmRes);
        executeUseCase(watermarkTask, watermarkParams);
    }

    /**
     * 获取到水印文件
     */
    private void applyWatermark(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        shareModel.setWatermarkImageUri(GoodsHelper.getFileUri(getActivityCtx(), file));
        //完成分享
        finishShareIfReady();
    }

    /**
     * 完成分享
     */
    private void finishShareIfReady() {
        // The share is shown only if the view is still active and its progress dialog is still
        // showing. Otherwise the prepared model is kept but nothing is displayed.
        if (getView().isActive() && getView().getCustomProgressDialog().isShowing()) {
            getView().hideLoading();
            // Mode 11 also passes the text from getParamsModel2, while mode 12 passes only the
            // model and channel. Any other mode hides loading but shows nothing.
            switch (shareMode) {
                case 11:
                    ((ShareContract.ShareDialogView) getView().getSub()).showShareWithText(shareModel, shareChannel, ((ShareContract.ShareDialogView) getView().getSub()).getParamsModel2());
                    break;
                case 12:
                    ((ShareContract.ShareDialogView) getView().getSub()).showShare(shareModel, shareChannel);
                    break;
                default:
            }
        }
    }

    /**
     * 下载分享图片
     */
    private void downloadShareImage(String imgUrl) {
        // An empty URL ends the chain, so no share is shown for that request.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ImageDownloadRequest downloadRequest = new ImageDownloadRequest(createUseCaseBundle());
        ImageDownloadRequest.ImageDownloadParams downloadParams = new ImageDownloadRequest.ImageDownloadParams(imgUrl);
        executeUseCase(downloadRequest, downloadParams);
    }

}
