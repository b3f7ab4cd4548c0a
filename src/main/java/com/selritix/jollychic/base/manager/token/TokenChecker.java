/*
 * Checks server responses for the token-error message code. When the code appears, it broadcasts a
 * logout action, blanks the credentials held by the passed UserSecurityInfo, then broadcasts a
 * login action. Errors within 8000 ms of the last handled one are ignored, so a burst of failing
 * requests causes one logout. A BaseRemoteBean response is only reported: as an error in debug
 * builds, as an analytics event otherwise.
 */
package com.selritix.jollychic.base.manager.token;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.service.ModuleServiceConst;
import com.selritix.jollychic.base.manager.service.ModuleServiceManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;

class TokenChecker {

    /**
     * Zero until the first handled error, so that first error always passes the 8000 ms check.
     */
    private long mTokenErrorLatestTime; //直近のトークン異常検出時間

    /**
     * サーバーアクセス結果にトークン異常の有無を検出
     */
    <TDataModel> void checkServerTokenResult(@Nullable TDataModel model,
            @NonNull UserSecurityInfo userSecurityInfo) {
        if (model instanceof BaseRemoteModel) {
            if (isTokenError((BaseRemoteModel) model)) {
                doTokenError(userSecurityInfo);
            }
        } else if (model instanceof BaseRemoteBean) {
            if (ToolApp.getEnvHome().isDebug()) {
                throwExceptionOnUiThread("出现BaseRemoteBean情况，clsName:" + model.getClass().getSimpleName());
            } else {
                ToolsGA.sendEvent("Test", "TokenNewCheck", model.getClass().getSimpleName());
            }
        }
    }

    /**
     * サーバーアクセス結果にトークン異常の有無を検出
     */
    boolean isTokenError(@Nullable BaseRemoteModel responseModel) {
        return responseModel != null && MESSAGE_CODE_TOKEN_ERROR.equals(responseModel.getMessageCode());
    }

    private void doTokenError(@NonNull UserSecurityInfo userSecurityInfo) {
        if (isTokenErrorFrequent()) {
            // The logout notice goes out while the old credentials are still present, and the
            // login notice only after clearAll has blanked them.
            mTokenErrorLatestTime = System.currentTimeMillis();

            //ログアウト
            ModuleServiceManager.getInstance().notice(ModuleServiceConst.ACTION_LOGOUT);
            //ログイン情報を削除
            userSecurityInfo.clearAll();

            //ログインを促す
            ModuleServiceManager.getInstance().notice(ModuleServiceConst.ACTION_LOGIN);
        }
    }

    /**
     * 8秒以内にサーバアクセスでトークンエラーあったかをチェック
     *
     * @return true：8秒以内が発生なし、false：8秒以内が発生あり
     */
    private boolean isTokenErrorFrequent() {
        // Example: an error handled at t=10000 and another at t=15000 gives 5000, which is not
        // over 8000, so the second is skipped; one at t=18001 is handled.
        return System.currentTimeMillis() - mTokenErrorLatestTime > 8000;
    }

    /**
     * errorを発行
     */
    private void throwExceptionOnUiThread(@NonNull String errorMsg) {
        if (ToolApp.isUIThread()) {
            ToolException.throwIllegalAccessError("TokenChecker", errorMsg);
        } else {
            // Off the UI thread, the throw is handed to UseCaseExecutor's post instead of being
            // raised in the calling thread.
            UseCaseExecutor.getInstance().post(() ->
                    ToolException.throwIllegalAccessError("TokenChecker", errorMsg));
        }
    }

    private static final String MESSAGE_CODE_TOKEN_ERROR = "0114"; //サーバトークン異常通知コード
}
