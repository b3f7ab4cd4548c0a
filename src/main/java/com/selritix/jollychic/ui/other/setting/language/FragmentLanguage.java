/*
 * Shows the available languages in a list, lets the user pick one, and on save pushes the choice
 * through the presenter before restarting the app. The list comes from the presenter through
 * loadLanguages and returns through showLanguages, which builds or refreshes the LanguageAdapter.
 * A tap only changes selectedLanguageId and the adapter's checkmark. Saving a different id asks
 * the presenter for server properties, the navigation menu for that id and a hot-words cache
 * write; once both responses succeed the presenter calls applyLanguage. A failed list load shows
 * an error layout whose image retries the load.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.ArrayList;

/**
 * 语言设置页面
 * Fragment of Language setting page.
 */
public class FragmentLanguage extends BaseFragment implements SettingLanguageContract.LanguageView {

    /** 类名 / Class name */
    private static final String TAG = "Shopapp:" + FragmentLanguage.class.getSimpleName();

    /** 语言列表 */
    @BindView(R.id.lv_language)
    ListView listView;

    /** 正在加载的进度条 */
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /** 加载失败显示用 */
    private View emptyView;

    /** 选中的语言 Id */
    private int selectedLanguageId;

    /** Adapter */
    private LanguageAdapter adapter;

    /** SharedPreferences */
    private UserPreferences languageConfig;

    /**
     * The presenter casts getView().getSub() to LanguageView, so getSub must keep returning this
     * fragment through this method.
     */
    public SettingLanguageContract.LanguageView asView() {
        return this;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * 创建新实例
     * Create new instance.
     */
    public static FragmentLanguage newInstance(){
        return new FragmentLanguage();
    }

    /**
     * 创建 Presenter
     * Create presenter.
     */
    @Override
    public Presenter<SettingLanguageContract.Presenter, SettingLanguageContract.LanguageView> createPresenter() {
        // The presenter gets this fragment as its view, and its results come back through the
        // LanguageView methods below.
        return new LanguagePresenter(this);
    }

    /**
     * 设置页面标题
     * Set page title.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The left title area is handled in onViewClick as back, and the save menu item goes to
        // menuListener.
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.language, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_save, menuListener);
    }

    /**
     * 获取当前页面唯一识别码
     * Get page unique identification code.
     */
    @Override
    public short getPageCode() {
        return 48;
    }


    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The stored language is the starting selection, so the current language shows as checked
        // and saving without a tap sends nothing.
        languageConfig = UserPreferences.getInstance();
        selectedLanguageId = languageConfig.getLanguage();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The list is requested as soon as the page binds; the result arrives in showLanguages, or in
     * showLoadFailed on error.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((SettingLanguageContract.Presenter) getPre().getSub()).loadLanguages();
    }

    /**
     * 页面上控件点击事件监听
     * Widget click listener.
     */
    @Override
    public void onViewClick(View view) {
        // The retry image exists only in the error layout, which registers this fragment as its
        // listener in createErrorView.
        switch (view.getId()) {
            case R.id.iv_loading_failed:
                showLoadingState();
                ((SettingLanguageContract.Presenter) getPre().getSub()).loadLanguages();
                break;

            case R.id.rlTitleLeft:
                processBack();
                break;
        }

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_language;
    }

    @Override
    public String getTagGAScreenName() {
        return "Language";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 列表点击监听
     */
    AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> onLanguageSelected(position);

    /**
     * 选中指定语言
     *
     * @param position 位置
     */
    private void onLanguageSelected(int position) {
        // The presenter's list is null until the first successful load, and positions outside it
        // are ignored.
        ArrayList<SettingLanguageModel> languages = ((SettingLanguageContract.Presenter) getPre().getSub()).getLanguages();
        if (position < 0 || ListUtils.size(languages) <= position) {
            return;
        }

        // Only the local selection and checkmark change here; nothing is stored until save
        // succeeds.
        selectedLanguageId = languages.get(position).getLanguageId();
        adapter.setSelectedLanguageId(selectedLanguageId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void applyLanguage() {
        // The id is committed at once, but the language model is saved and the app restarted only
        // after a 1500 ms delay, while the restart tip toast shows.
        languageConfig.setLanguage(selectedLanguageId).commit();

        CustomToast.showToast(getResources().getString(R.string.language_restart_tip));
        MainThreadHandler.getInstance().runDelayed(() -> {
            BusinessLanguage.saveLanguageConfig(BusinessLanguage.createLanguageModelById(selectedLanguageId));
            ApplicationBase.getInstance().restartApp(
                    ActivityLoading.class,
                    900L);
        }, 1500L);
    }

    /**
     * 数据加载失败页面
     * Layout shown when load data failed.
     */
    @Override
    public void showLoadFailed() {
        // The error layout is inflated once and set as the list's empty view, so it shows while
        // the list has no items.
        createErrorView();
        emptyView.setVisibility(View.VISIBLE);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Also hides this page's own progress bar, which the retry path makes visible.
        if(null != pbLoading && View.VISIBLE == pbLoading.getVisibility()){
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 创建加载失败控件
     * Create load error widget.
     */
    private void createErrorView(){
        if(null == emptyView){
            // Inflated lazily on the first failure and reused after that, so its retry listener is
            // set only once.
            emptyView = LayoutInflater.from(getActivityCtx()).inflate(R.layout.net_loaded_error, null, false);
            emptyView.findViewById(R.id.iv_loading_failed).setOnClickListener(this);
        }
    }

    /**
     * 显示数据加载状态
     * Show display loading.
     */
    private void showLoadingState(){
        // Reached only from the retry image, so emptyView has already been created here.
        pbLoading.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 绑定数据
     *
     * @param configList 语言列表
     */
    @Override
    public void showLanguages(ArrayList<SettingLanguageModel> configList) {
        // 构建和加载 Adapter
        if(null ==  adapter){
            // The first result creates the adapter with the current selection; later results,
            // after a retry, replace its items instead.
            adapter = new LanguageAdapter(getActivity(), configList, selectedLanguageId);
            listView.setAdapter(adapter);
        }else{
            adapter.updateLanguages(configList);
        }
    }

    /**
     * 菜单点击
     */
    private Toolbar.OnMenuItemClickListener menuListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_save:
                    // Requests go out only when the chosen id differs from the stored one. The
                    // event below is sent either way, with the code from getLanguageCode, which is
                    // empty for ids the presenter doesn't map.
                    if (selectedLanguageId != languageConfig.getLanguage()) {
                        submitLanguage();
                    }

                    String code = ((SettingLanguageContract.Presenter) getPre().getSub()).getLanguageCode(selectedLanguageId);
                    sendCountlyEvent("setting_language_click",
                            new String[]{"res"},
                            new String[]{code});
                    break;
            }
            return false;
        }
    };

    /**
     * 保存选中的语言
     */
    private void submitLanguage() {
        // With no connection, only a toast shows and nothing is requested.
        if (!NetworkUtils.isConnected(getActivity())) {
            CustomToast.showToast(R.string.net_error_tip);
            return;
        }

        // requestLanguages must come first because it resets the presenter's success counter;
        // applyLanguage runs only after both the properties and the navigation menu responses
        // succeed.
        showLoading(false);
        ((SettingLanguageContract.Presenter) getPre().getSub()).requestLanguages(UserPreferences.getInstance().isHandled());
        ((SettingLanguageContract.Presenter) getPre().getSub()).requestLanguageSetting(selectedLanguageId);
        ((SettingLanguageContract.Presenter) getPre().getSub()).loadSearchHotWords();
    }

}
