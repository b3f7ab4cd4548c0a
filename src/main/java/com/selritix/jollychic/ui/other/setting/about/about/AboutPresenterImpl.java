/*
 * Switches the app's backend host for debug use. changeAppHost stores the host and, if it is an
 * http or https URL, runs a cache-clearing use case; otherwise the view receives a failure at
 * once. When use case 139 succeeds, the local database and both preference stores are wiped, the
 * host is saved, and the view receives the use case's Boolean result. An error from that use case
 * reports false.
 */
package com.selritix.jollychic.ui.other.setting.about.about;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.local.db.AppDataBase;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.request.misc.CacheClearRequest;
import com.selritix.jollychic.request.misc.ContextHolder;

public class AboutPresenterImpl extends BasePresenter implements AboutContract.AboutPresenter {

    private String host;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSub();
    }

    AboutPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void changeAppHost(@NonNull String host) {
        // The host is kept in a field because onResultOk runs later and needs it; a second call
        // before that result replaces the pending host.
        this.host = host;

        if (isValidUrl(this.host)) {
            //执行清理缓存
            executeUseCase(new CacheClearRequest(createUseCaseBundle()), new ContextHolder(getActivityCtx()));
        } else {
            //Host 非法
            ((AboutContract.AboutView) getView().getSub()).onRestartResult(false);
        }
    }

    public AboutContract.AboutPresenter asSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch(resultOkModel.getUseCaseTag()) {
            case 139:
                //清空所有数据配置
                AppDataBase.getInstance(ToolApp.getAppContext()).clearAllTables();
                // The preferences are cleared before setDevApp2Host, so the new host survives the
                // wipe; reversing the order would erase it.
                AppConfigPrefs.getInstance().clearAll(false);
                UserPreferences.getInstance().clearAll(false);
                //设置配置的host
                UserPreferences.getInstance().setDevApp2Host(host).commit();

                //重启 app
                ((AboutContract.AboutView) getView().getSub()).onRestartResult((Boolean) resultOkModel.getResult());
                return true;
        }

        // Results with any other tag are reported as not handled here.
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        if (139 == resultErrorModel.getUseCaseTag()) {
            ((AboutContract.AboutView) getView().getSub()).onRestartResult(false);
            return true;
        }

        return false;
    }

    private boolean isValidUrl(@Nullable String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
