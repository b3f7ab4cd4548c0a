package com.selritix.jollychic.ui.other.setting.language;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.ArrayList;

/**
 * <b>创建描述：</b>设置 - 语言模块 MVP Contract
 */
public interface SettingLanguageContract {

    /**
     * View side of the language screen, driven by the presenter's request results.
     */
    interface LanguageView extends BaseView.ViewMarker{

        /**
         * 绑定数据
         *
         * @param configList    语言列表
         */
        void showLanguages(ArrayList<SettingLanguageModel> configList);

        /**
         * 保存语言
         */
        void applyLanguage();

        /**
         * 数据加载失败页面
         * Layout shown when load data failed.
         */
        void showLoadFailed();
    }

    /**
     * 逻辑层接口
     * Interface of logic layer
     */
    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        /**
         * 获取多语言列表
         */
        void loadLanguages();

        /**
         * 请求对应语言设置
         * Request language setting.
         *
         * @param langId    语言 Id
         */
        void requestLanguageSetting(int langId);

        /**
         * 请求服务端属性配置
         * Request server properties.
         *
         * @param status    是否已处理
         */
        void requestLanguages(boolean status);

        /**
         * 获取多语言列表
         */
        ArrayList<SettingLanguageModel> getLanguages();

        /**
         * 获取语言 id 对应的code
         *
         * @param languageId    语言 id
         */
        String getLanguageCode(int languageId);

        /**
         * 加载搜索热词
         * Load search hot words.
         */
        void loadSearchHotWords();
    }

}
