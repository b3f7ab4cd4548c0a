/*
 * Obtains this device's Firebase Cloud Messaging token and registers it with the server, either by
 * adding a register request to a caller's list or by starting one on a background thread, and
 * unbinds it with a caller-supplied logout parameter. Every request built here is given this
 * reporter, the ResultListener, so results are expected in onResultOkFacade and
 * onResultErrorFacade, switched on the use-case tag. The fcmId field is the state shared between
 * the paths: a fetch sets it, and a successful register later writes it to UserPreferences as the
 * stored token.
 */
package com.selritix.jollychic.ui.account.notification;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.error.base.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.api.message.MessageDetailRequest;
import com.selritix.jollychic.api.message.RemoteMessageRequest;
import com.selritix.jollychic.api.UploadApi;
import com.ll.lib.log.Logger;

import java.io.IOException;
import java.util.List;

/**
 * 负责获取 / 上报 / 解绑 Firebase Cloud Messaging 注册 token 的辅助类。
 */
public class FcmTokenReporter implements ResultListener {

    private final String tag = FcmTokenReporter.class.getSimpleName();
    /**
     * 本设备注册token
     */
    private String fcmId;

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        // Only tags 232 and 228 are acted on; any other result is ignored.
        switch (resultOkModel.getUseCaseTag()){
            //注册 FCM token
            case 232:
                // The result is cast to DefaultRemoteModel without a check, so this branch relies
                // on the tag-232 request producing that model.
                DefaultRemoteModel remoteModel = (DefaultRemoteModel) resultOkModel.getResult();

                //判断是否注册成功
                if(remoteModel.isServerDataOk()){
                    Logger.info(tag, "saveRegIdFlag() -> 绑定成功！userID："
                            + UserSecurityManager.getInstance().getUserId()
                            + ", mFcmId:" + fcmId);

                    //保存到本地
                    UserPreferences.getInstance().setFcmToken(fcmId).commit();
                }else{
                    // A server-side refusal leaves the stored token unchanged, so the next fetch
                    // again compares against the old value.
                    Logger.error(tag, "【注册】Fcm token失败:" + remoteModel.getMessage());
                }
                break;
            //注销 FCM token
            case 228:
                DefaultRemoteModel unbindModel = (DefaultRemoteModel) resultOkModel.getResult();
                // Only a failed unbind is logged; a successful one changes no local state and the
                // stored token stays in UserPreferences.
                if(!unbindModel.isServerDataOk()){
                    Logger.error(tag, "【注销】Fcm token" + unbindModel.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()){
            case 228:
                // Only Volley errors are recorded, labelled with a request class name; other error
                // types for these tags are dropped without a log.
                if(resultErrorModel.getError() instanceof VolleyError){
                    String msg = "useCaseTag = " + RemoteMessageRequest.class.getSimpleName();
                    ToolException.saveVolleyErrorLog(tag, msg, (VolleyError) resultErrorModel.getError());
                }
                break;
            case 232:
                if(resultErrorModel.getError() instanceof VolleyError){
                    String msg = "useCaseTag = " + MessageDetailRequest.class.getSimpleName();
                    ToolException.saveVolleyErrorLog(tag, msg, (VolleyError) resultErrorModel.getError());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 同步模式收集 FCM token 注册请求
     */
    public void collectFcmTokenRequest(List<UseCase> cacheList){
        // This local shadows the field; the field is updated only once a non-empty token is
        // fetched.
        String fcmId = "";
        try{
            // getToken is a blocking call, so this method must run off the main thread; an
            // IOException is swallowed and leaves the token empty, in which case no request is
            // added.
            fcmId = FirebaseInstanceId.getInstance().getToken(ToolApp.getEnvHome().getFcmSenderId(), "FCM");
        }catch (IOException ignored){
        }

        if(!TextUtils.isEmpty(fcmId)){
            this.fcmId = fcmId;
            String localFcmToken = UserPreferences.getInstance().getFcmToken();

            // A register request is added on every branch; the branch only picks the second
            // argument, which is the stored token when one exists and otherwise
            // UserTokenUtil.getToken(). For example, fetched B with stored A gives (B, A), fetched
            // B with stored B gives (B, B), and nothing stored gives (B, user token).
            if(!fcmId.equals(localFcmToken) && !TextUtils.isEmpty(localFcmToken)){
                cacheList.add(buildRegisterUseCase(fcmId, localFcmToken));
            }else{
                if(TextUtils.isEmpty(localFcmToken)){
                    localFcmToken = UserTokenUtil.getToken();
                }

                cacheList.add(buildRegisterUseCase(fcmId, localFcmToken));
            }
        }
    }

    /**
     * 后台(异步)获取fcm，然后注册fcm token
     */
    public void registerFcmTokenAsync() {
        // Each call starts a new thread for the blocking fetch, and the register request is handed
        // to UseCaseExecutor from that thread.
        new Thread(() -> {
            String fcmId = "";
            try{
                fcmId = FirebaseInstanceId.getInstance().getToken(ToolApp.getEnvHome().getFcmSenderId(), "FCM");
            } catch (IOException ignored) {
            }

            //记保存临时本次fcm
            this.fcmId = fcmId;
            // Unlike collectFcmTokenRequest, the field was assigned before this check, so a failed
            // fetch sets it to an empty string.
            if(!TextUtils.isEmpty(fcmId)){
                //读取本地保存的 fcm token
                String localFcmToken = UserPreferences.getInstance().getFcmToken();

                // Same argument choice as in collectFcmTokenRequest: the stored token when
                // non-empty, else UserTokenUtil.getToken().
                if(!fcmId.equals(localFcmToken) && !TextUtils.isEmpty(localFcmToken)){
                    UseCaseExecutor.getInstance().execute(buildRegisterUseCase(fcmId, localFcmToken));
                }else{
                    if(TextUtils.isEmpty(localFcmToken)){
                        localFcmToken = UserTokenUtil.getToken();
                    }
                    UseCaseExecutor.getInstance().execute(buildRegisterUseCase(fcmId, localFcmToken));
                }
            }
        }).start();
    }

    /**
     * The constant 1 and the two tokens go into MessageDetailParams, and the bundle is built from
     * a cache key derived from this class together with this reporter as the listener.
     */
    private MessageDetailRequest buildRegisterUseCase(String fcmToken, String userToken) {
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        String cacheKey = RequestFactory.buildCacheKey(FcmTokenReporter.class);
        MessageDetailRequest.MessageDetailParams domainParam
                = new MessageDetailRequest.MessageDetailParams(1, fcmToken, userToken);
        UseCaseBundle bundle  = RequestFactory.createRequestKey(cacheKey, this);
        MessageDetailRequest request = new MessageDetailRequest(bundle, uploadApi);
        request.setRequest(domainParam);
        return request;
    }

    /**
     * 解绑 fcmToken
     */
    public void unbindFcmToken(LogoutRequest.LogoutParam param){
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        // Uses the same class-based cache key as the register request.
        UseCaseBundle bundle = RequestFactory.createRequestKey(
                RequestFactory.buildCacheKey(FcmTokenReporter.class), this);
        RemoteMessageRequest request = new RemoteMessageRequest(bundle, uploadApi);
        // The caller's logout parameter is passed unchanged to the executor with the request.
        UseCaseExecutor.getInstance().executeWithRequest(request, param);
    }
}
