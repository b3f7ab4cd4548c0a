/*
 * Calls the repository's setUploadEnabled with a flag, parses the reply into a
 * ServerPropertiesBean, and maps it to a ServerPropertiesModel. The task then applies the model's
 * key/value properties to the app settings. The VolleyUseCase base calls process, parseDataBean,
 * parseDataModel and onDataParsed; the typed onDataParsed turns the model's properties text into a
 * map, writes that map into AppConfigPrefs, and then refreshes the currency and the dev email list
 * from those prefs. A failure while applying is logged and stops the remaining steps, but steps
 * that already ran stay in effect.
 */
package com.selritix.jollychic.remote.task;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesMapper;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.ll.lib.log.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerPropertiesTask extends VolleyUseCase {

    private UploadApi repository;

    public ServerPropertiesTask(UseCaseBundle useCaseBundle, UploadApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag reported to the VolleyUseCase base for this task.
        return 155;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return fetchRemoteData((ServerPropertiesParams) request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchRemoteData(ServerPropertiesParams request) {
        return repository.setUploadEnabled(request.getEnabled());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object remoteBean) {
        return transformServerProperties(response, (ServerPropertiesBean) remoteBean);
    }

    @Override
    protected void onDataParsed(@Nullable Object bean, @Nullable Object model) {
        // The casts select the typed overload below; without them, this call would resolve to this
        // same method and recurse.
        onDataParsed((ServerPropertiesBean) bean, (ServerPropertiesModel) model);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected ServerPropertiesBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (ServerPropertiesBean) parseRemoteBean(response, ServerPropertiesBean.class);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected ServerPropertiesModel transformServerProperties(@NonNull ResponseVolleyOkEntity<String> response,
                                                              ServerPropertiesBean propertiesBean) {
        ServerPropertiesMapper mapper = new ServerPropertiesMapper();
        // The response argument is not used; a new mapper is made on each call.
        return mapper.transform(propertiesBean);
    }

    protected void onDataParsed(@Nullable ServerPropertiesBean propertiesBean, @Nullable ServerPropertiesModel propertiesModel) {
        // A null model means there is nothing to apply. A model whose server status is not ok only
        // has its message logged, and the settings stay as they were.
        if (propertiesModel == null) {
            return;
        }
        if (!propertiesModel.isServerDataOk()) {
            Logger.log(getUseCaseId() + "", "doDataThings() ic_error:" + propertiesModel.getMessage());
            return;
        }
        try {
            // getProperties must hold JSON array text. A parse error, or an element that is not an
            // object, throws JSONException into the catch below before any setting changes.
            HashMap<String, String> properties = parseProperties(new JSONArray(propertiesModel.getProperties()));
            AppConfigPrefs appConfigPrefs = AppConfigPrefs.getInstance();
            appConfigPrefs.updateFromMap(properties);
            // The currency and dev emails are read back from the prefs only after updateFromMap
            // has run, so this order must be kept.
            ExchangeRateManager.getInstance().changeAndSaveCurrency(appConfigPrefs.getCurrency());
            GoodsHelper.initDevEmails(appConfigPrefs.getDevEmails());
        } catch (Exception e) {
            // Failures from the whole block, including the prefs and manager calls, end up here
            // and are logged instead of thrown.
            ToolException.printStackTrace(getUseCaseId() + "", "doDataThings() errCause:", e.getCause());
        }
    }

    @Nullable
    private HashMap<String, String> parseProperties(JSONArray jArray) throws JSONException {
        HashMap<String, String> properties = null;
        // A null or empty array gives null, not an empty map, and updateFromMap then receives that
        // null.
        if ((jArray != null) && (jArray.length() > 0)) {
            int itemNum = jArray.length();
            properties = new HashMap<>();
            JSONObject jObject;
            String keyTemp;
            String valueTemp;
            for (int i = 0; i < itemNum; i++) {
                jObject = jArray.getJSONObject(i);
                // optString yields an empty string for a missing field, and put lets a later
                // duplicate key replace an earlier one:
                // [{"key":"a","value":"1"},{"key":"a","value":"2"}] gives {a=2}.
                keyTemp = jObject.optString("key");
                valueTemp = jObject.optString("value");
                properties.put(keyTemp, valueTemp);
            }
        }
        return properties;
    }

    //=========================================================================================
    //========================================request params
    //=========================================================================================
    public static final class ServerPropertiesParams implements UseCase.Request2 {

        /**
         * Passed unchanged to setUploadEnabled.
         */
        private boolean enabled;

        public ServerPropertiesParams(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }
}
