/*
 * Calls the repository's pauseUpload, parses the reply into a SettingLanguageListBean, and maps it
 * to a SettingLanguageListModel through SettingLanguageListMapper. The VolleyUseCase base calls
 * process, parseDataBean, and parseDataModel with the parsed bean. This task defines no typed
 * request class and no onDataParsed step.
 */
package com.selritix.jollychic.remote.task;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageListBean;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListMapper;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListModel;

public class SettingLanguageListTask extends VolleyUseCase {

    private UploadApi repository;

    public SettingLanguageListTask(UseCaseBundle useCaseBundle, UploadApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag reported to the VolleyUseCase base for this task.
        return 154;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // No cast is done, so any Request2 is accepted, including one that carries no data.
        return fetchRemoteData(request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchRemoteData(UseCase.Request2 request) {
        // The request's contents are not read; this call takes no arguments.
        return repository.pauseUpload();
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object remoteBean) {
        return transformLanguageList(response, (SettingLanguageListBean) remoteBean);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected SettingLanguageListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // parseRemoteBean from the base does the JSON-to-bean step, and its result is cast to
        // SettingLanguageListBean.
        return (SettingLanguageListBean) parseRemoteBean(response, SettingLanguageListBean.class);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected SettingLanguageListModel transformLanguageList(@NonNull ResponseVolleyOkEntity<String> response,
                                                             SettingLanguageListBean languageListBean) {
        // The response is not used; a new mapper is made on each call and builds the model from
        // the bean alone.
        SettingLanguageListMapper mapper = new SettingLanguageListMapper();
        return mapper.transform(languageListBean);
    }
}
