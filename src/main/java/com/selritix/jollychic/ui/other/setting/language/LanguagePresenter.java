/*
 * Runs the language page's requests and turns their results into calls on the view. loadLanguages
 * fetches the list, which is kept for position lookups and passed to showLanguages. Saving calls
 * requestLanguages for server properties and requestLanguageSetting for the navigation menu of the
 * chosen id. Each success increments loadedCount, and when the count reaches two, checkAllLoaded
 * hides loading and tells the view to apply the language. A failed properties or menu response
 * resets the count and shows the server message.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.remote.task.ServerPropertiesTask;
import com.selritix.jollychic.remote.task.SettingLanguageListTask;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListModel;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <b>创建描述：</b>多语言设置 - P 层
 */
public class LanguagePresenter extends BasePresenter implements SettingLanguageContract.Presenter {

    /**
     * Null until the first successful list response; the fragment reads it to map tapped positions
     * to language ids.
     */
    private ArrayList<SettingLanguageModel> languages;

    /** 数据已加载数 */
    private int loadedCount = 0;

    public LanguagePresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SettingLanguageContract.Presenter asPresenter() {
        return this;
    }

    /**
     * 服务端请求成功处理
     * @param resultOkModel 服务端返回result
     * @return boolean 是否已处理
     */
    @Override
    public synchronized boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // As the casts show, tag 154 carries the language list, 104 the navigation menu and 155
        // the server properties; other tags return false, meaning not handled here.
        boolean handled = true;
        switch (resultOkModel.getUseCaseTag()){
            case 154:
                getView().hideLoading();
                handleLanguageList((SettingLanguageListModel) resultOkModel.getResult());
                break;

            case 104:
                handleNavMenuList((FirstNavMenuListModel) resultOkModel.getResult());
                break;

            case 155:
                handleServerProperties((ServerPropertiesModel) resultOkModel.getResult());
                break;

            default:
                handled = false;
        }

        return handled;
    }

    /**
     * 服务端请求失败处理
     * @param resultErrorModel 服务端返回result
     * @return boolean 是否已处理
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error hides loading and is reported as handled; only an error on the list request
        // shows the failure layout.
        getView().hideLoading();
        switch (resultErrorModel.getUseCaseTag()){
            case 154:
                ((SettingLanguageContract.LanguageView) getView().getSub()).showLoadFailed();
                getView().hideProcessLoading();
                break;
        }

        return true;
    }

    /**
     * 获取多语言列表
     */
    @Override
    public void loadLanguages() {
        SettingLanguageListTask useCase = new SettingLanguageListTask(createUseCaseBundle(), RepositoryProvider.getLanguageRepository());
        executeUseCase(useCase);
    }

    @Override
    public void requestLanguageSetting(int langId) {
        //请求导航菜单列表
        FirstNavMenuListRequest useCase = new FirstNavMenuListRequest(createUseCaseBundle(), RepositoryProvider.getLanguageRepository());
        FirstNavMenuListRequest.FirstNavMenuListParams params = new FirstNavMenuListRequest.FirstNavMenuListParams(langId);
        executeUseCase(useCase, params);
    }

    @Override
    public void requestLanguages(boolean handled) {
        // The count is reset here, so this call must come before requestLanguageSetting in each
        // save.
        loadedCount = 0;
        ServerPropertiesTask useCase = new ServerPropertiesTask(createUseCaseBundle(), RepositoryProvider.getLanguageRepository());
        ServerPropertiesTask.ServerPropertiesParams params = new ServerPropertiesTask.ServerPropertiesParams(handled);
        executeUseCase(useCase, params);
    }

    @Override
    public ArrayList<SettingLanguageModel> getLanguages() {
        return languages;
    }

    @Override
    public String getLanguageCode(int id) {
        // Ids missing from the switch leave the code empty; for example, id 8 gives "zh-Hant" but
        // id 2 gives "".
        String code = "";
        switch (id) {
            case 0:
                code = "en";
                break;
            case 3:
                code = "fr";
                break;
            case 9:
                code = "tr";
                break;
            case 14:
                code = "ru";
                break;
            case 12:
                code = "id";
                break;
            case 15:
                code = "vi";
                break;
            case 5:
                code = "ja";
                break;
            case 8:
                code = "zh-Hant";
                break;
            case 1:
                code = "ar";
                break;
            case 11:
                code = "fa";
                break;
        }

        return code;
    }

    /**
     * 加载搜索热词
     * Load search hot words.
     */
    @Override
    public void loadSearchHotWords() {
        // Writes a null value under the search hot-words cache key.
        executeUseCase(RequestFactory.createCacheWriter("key_search_hot_words_json", (Object) null));
    }

    /**
     * 处理语言列表
     */
    private void handleLanguageList(SettingLanguageListModel languageListModel){
        if (languageListModel.isServerDataOk()){
            // When the server flag is not ok, the previous list stays and only the message is
            // shown.
            languages = languageListModel.getLanguageList();
            ((SettingLanguageContract.LanguageView) getView().getSub()).showLanguages(languages);
        }else{
            getView().showErrorMsg(languageListModel.getMessage());
        }
    }

    /**
     * 处理获取到的导航菜单列表
     *
     * @param firstNavMenuListModel 服务器返回的导航菜单列表
     */
    private void handleNavMenuList(FirstNavMenuListModel firstNavMenuListModel) {
        if (firstNavMenuListModel.isServerDataOk()) {
            loadedCount++;

            // Stores the new first-level menu model, then writes an empty string under the child
            // menu key.
            executeUseCase(RequestFactory.createCacheWriter("key_cache_home_category_first_nav_menu", firstNavMenuListModel));

            executeUseCase(RequestFactory.createCacheWriter("key_cache_home_category_child_nav_menu", ""));
            checkAllLoaded();
        } else {
            // Resetting on failure stops the other response from completing the save alone; for
            // example, properties succeed (count 1), then the menu fails (count 0), so
            // applyLanguage is not called for this save.
            loadedCount = 0;
            getView().showErrorMsg(firstNavMenuListModel.getMessage());
        }
    }

    /**
     * 处理服务端属性
     * Process server configuration properties.
     *
     * @param propertiesModel ServerPropertiesModel
     */
    private void handleServerProperties(ServerPropertiesModel propertiesModel) {
        if (propertiesModel.isServerDataOk()) {
            try {
                // The properties text is parsed as a JSON array, turned into a string map by
                // GoodsHelper, merged into AppConfigPrefs, and the dev emails are then refreshed
                // from the updated prefs.
                JSONArray propertiesArray = new JSONArray(propertiesModel.getProperties());
                HashMap<String, String> propertiesMap = GoodsHelper.parseKeyValueArray(propertiesArray);

                AppConfigPrefs configPrefs = AppConfigPrefs.getInstance();
                configPrefs.updateFromMap(propertiesMap);
                GoodsHelper.initDevEmails(configPrefs.getDevEmails());
                loadedCount++;
                checkAllLoaded();
            } catch (JSONException e) {
                // A parse error is only logged: the count is not increased, so this save does not
                // reach applyLanguage.
                ToolException.printStackTrace("", "processProperties() ", e);
            }
        } else {
            loadedCount = 0;
            getView().showErrorMsg(propertiesModel.getMessage());
        }
    }

    /**
     * 检查所有 event 回调都完毕
     * Check all event callback is finished.
     */
    private synchronized void checkAllLoaded() {
        // Exactly two successes are expected per save, one properties and one menu response, in
        // either order; the second one triggers the apply.
        if (2 == loadedCount) {
            getView().hideLoading();

            ((SettingLanguageContract.LanguageView) getView().getSub()).applyLanguage();
        }
    }
}
