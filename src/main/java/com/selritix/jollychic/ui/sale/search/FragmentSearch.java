/*
 * Drives a search page, with a debounced, cached tip lookup as you type. Each text change goes to
 * showTipsFor, which shows tips cached in tipCache or has loadTips post message 1 after 200 ms.
 * That message makes the presenter request tips for the current word, and showSearchTips then
 * matches each reply back to its word through requestWords, keyed by messageType. Hot words,
 * history chips, tapped tips and the keyboard search action all end in doSearch, which records
 * history for the default search type and asks the navigator to open page 1. searchRecord carries
 * the shared state: the last value, the clear flag, and whether the user came back from a result
 * page.
 */
package com.selritix.jollychic.ui.sale.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.HotWordsConfigModel;
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchRecordModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class FragmentSearch extends BaseFragment implements SearchContract.SearchTipView{

    public static final String TAG = "Jollychic:" + FragmentSearch.class.getSimpleName();

    @BindView(R.id.layMenuSearch)
    RelativeLayout rlSearchContainer;

    @BindView(R.id.sv_search_new)
    ScrollView slContent;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.lvSearchTip)
    ListView lvSearchTip;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.laySearchHistory)
    LinearLayout laySearchHistory;

    @BindView(R.id.layHistory)
    LinearLayout layHistory;

    @BindView(R.id.laySearchHot)
    LinearLayout laySearchHot;

    @BindView(R.id.gvHistorySearch)
    LinearLayoutForAutoNewLine gvHistorySearch;

    @BindView(R.id.gvHotSearch)
    LinearLayoutForAutoNewLine gvHotSearch;

    @BindView(R.id.tv_search_clear_history)
    TextView tvClearHistory;

    /**
     * 标题container
     */
    @BindView(R.id.ll_search_title_container)
    View llTitleContainer;

    /**
     * Replaced on each refreshHistoryViews; historyClickListener reads the tapped chip's int tag
     * as an index into this list, and each chip is created with its loop position.
     */
    private ArrayList<String> historyWords;
    /**
     * Filled by showHotWordList with the text of each non-null hot word and read by index in
     * hotClickListener.
     */
    private ArrayList<String> hotWords;
    /**
     * Shared with tipAdapter as its backing list; updateTipAdapter refills it in place so
     * notifyDataSetChanged shows the new tips.
     */
    private List<String> tipWords;
    /**
     * key为messageType，value为messageType对应的key
     */
    private Map<Integer, String> requestWords;
    /**
     * key为tip，value为tip对应的搜索结果
     */
    private Map<String, String[]> tipCache;
    /**
     * Created on the first non-empty tip set; after that it is only notified of changes.
     */
    private SearchTipAdapter tipAdapter;

    /**
     * 保存搜索操作相关的信息
     */
    private SearchRecordModel searchRecord;
    /**
     * 保存与搜索相关的类型
     */
    private SearchTypeModel searchType;

    /**
     * Search type the config was last loaded for; onFragmentResult reloads the config only when
     * the navigator's type differs from it.
     */
    private int lastSearchType;

    /**
     * Set only through newInstance and not saved in the arguments; initVariable dereferences it,
     * so the fragment must be built with newInstance.
     */
    private SearchContainerFragment.ContainerCallback searchNavigator;

    public static FragmentSearch newInstance(SearchContainerFragment.ContainerCallback searchNavigator) {
        FragmentSearch fragment = new FragmentSearch();
        fragment.setSearchNavigator(searchNavigator);
        return fragment;
    }

    private void setSearchNavigator(SearchContainerFragment.ContainerCallback searchNavigator) {
        this.searchNavigator = searchNavigator;
    }

    @Override
    public Presenter<SearchContract.SearchView, SearchContract.SearchTipView> createPresenter() {
        // Passing this fragment makes it the presenter's SearchTipView, the side that receives hot
        // words and tips.
        return new SearchPresenter(this);
    }

    @Override
    public ViewMarker getSub() {
        return getTipView();
    }

    public SearchContract.SearchTipView getTipView() {
        return this;
    }

    @Override
    public short getPageCode() {
        return 54;
    }

    @Override
    public String getTagGAScreenName() {
        return "Search";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        searchRecord = new SearchRecordModel();
        searchType = searchNavigator.getSearchTypeModel();
        hotWords = new ArrayList<>();
        tipWords = new ArrayList<>();
        requestWords = new HashMap<>();
        tipCache = new HashMap<>();
        // Records the starting type so a later type change can be detected in onFragmentResult.
        lastSearchType = searchType.getSearchType();

        // Must come after searchType is set, because requestInitialData checks it to decide
        // whether to clear the search.
        requestInitialData();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Focus is taken before the keyboard is shown so that typing lands in the search box.
        etSearch.requestFocus();
        KeyboardUtils.showKeyboard(getActivityCtx(), etSearch);
        BusinessLanguage.changeGravity4RTL(etSearch);

        initSearchHint();

        // Does nothing for non-default search types, which show no history.
        refreshHistoryViews();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{btnCancel, ivClose, laySearchHistory, tvClearHistory});
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(textWatcher);

        lvSearchTip.setOnItemClickListener(tipClickListener);
        lvSearchTip.setOnScrollListener(tipScrollListener);

        slContent.setOnTouchListener(contentTouchListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Hands the current search type to the presenter's SearchView side.
        loadSearchConfig();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        new ToolbarThemer().applySearchTheme(llTitleContainer, rlSearchContainer, btnCancel, etSearch);
    }

    @Override
    public Bundle getBackBundle() {
        Bundle bundle = new Bundle();
        // isDoSearch is true only between the two setDoSearch calls in doSearch, so this is true
        // only if the bundle is built while openPage runs.
        bundle.putBoolean("key_do_search", searchRecord.isDoSearch());
        bundle.putString("key_search_value", searchRecord.getSearchValue());
        return bundle;
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        // Any other response code is ignored and leaves the page unchanged.
        if(64 != paramsModel.getResponseCode()){
            return;
        }
        // This flag makes exitSearch reopen the result page instead of leaving search.
        searchRecord.setFromSearchResult(true);

        Bundle resultParams =  paramsModel.getResult();
        if(null != resultParams){
            // Flag 2028 restores the searched text with the cursor at its end, flag 2027 clears
            // the box and hides the tip list, and any other flag changes neither.
            int searchFlag = resultParams.getInt("key_search_flag");
            if(2028 == searchFlag){
                String searchValue = resultParams.getString("key_search_value");
                boolean isDeepLinkBack = resultParams.getBoolean("key_search_is_deep_link_back");
                searchRecord.setSearchValue(searchValue);
                searchRecord.setDeepLinkBack(isDeepLinkBack);
                etSearch.setText(searchRecord.getSearchValue());
                etSearch.setSelection(StringUtils2.length(searchRecord.getSearchValue()));
            }else if(2027 == searchFlag){
                etSearch.setText("");
                showLoading9(false);
            }
            int searchType = searchNavigator.getSearchTypeModel().getSearchType();
            // Example: lastSearchType 0 and a current type of 1 reload the config and store 1,
            // while equal values skip the reload.
            if(lastSearchType != searchType){
                loadSearchConfig();
                lastSearchType = searchType;
            }
        }

        // Runs for every accepted response, even with no result bundle, so the keyboard and any
        // history added by doSearch come back on return.
        KeyboardUtils.showKeyboard(getActivityCtx(), etSearch);
        refreshHistoryViews();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btnCancel :
                exitSearch();
                break;

            case R.id.ivClose:
                // Clearing the text also fires afterTextChanged, which posts message 2 to hide the
                // close icon; the tip list is hidden here at once.
                etSearch.setText("");
                showLoading9(false);
                break;

            case R.id.laySearchHistory:
                KeyboardUtils.hideKeyboard(etSearch);
                break;

            case R.id.tv_search_clear_history:
                showClearHistoryDialog();
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNameCategory) {
        // Maps view ids to analytics event names; putBiEventNameInstantParams supplies the
        // parameters for the clear event.
        biEventNameCategory.put(R.id.tv_search_clear_history,"search_clearhistory_click");
        biEventNameCategory.put(R.id.ivClose,"search_clear_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map paramsMap) {
        Map<String, String> params = new HashMap<>();
        // The current box text is sent as the key parameter of the clear event.
        params.put("key",etSearch.getText().toString());
        paramsMap.put("search_clear_click",params);
    }

    @Override
    public void showHotSearch(HotSearchModel hotSearch) {
        // Replies that arrive after the page is inactive, or that carry no data, leave the views
        // untouched.
        if(!isActive() || null == hotSearch){
            return;
        }
        // setHintText ignores an empty label, so the earlier hint stays.
        setHintText(hotSearch.getDefaultLabel());

        HotWordsConfigModel hotWordsConfig = hotSearch.getHotWordsConfig();
        if(null != hotWordsConfig && ListUtils.isNotEmpty(hotWordsConfig.getHotWords())){
            showHotWordList(hotWordsConfig.getHotWords());
        }else{
            // A null list hides the hot section and removes the old chips.
            showHotWordList((ArrayList<HotWordsModel>)null);
        }
        // Sends the hot word list to the presenter only when it has entries.
        requestHotWords(hotWordsConfig);
    }

    @Override
    public void showSearchTips(SearchTipsModel tipsData,int messageType) {
        if(tipsData.isServerDataOk()){
            // Looks up the word this reply was requested for, using the messageType it came back
            // with.
            String requestWord = requestWords.get(messageType);

            String currentWord = etSearch.getText().toString().trim();
            //只显示搜索框显示的词条
            if (currentWord.equals(requestWord)) {
                updateTipAdapter(tipsData.getData());
            }
            //将所有词条以用户的输入词作为键增加到map中，便于保存自动匹配的词条
            tipCache.put(requestWord, tipsData.getData());
        }else{
            // On a server error the tip list is hidden and the server's message is shown as a
            // toast.
            showLoading9(false);
            CustomToast.showToast(tipsData.getMessage());
        }

    }

    @Override
    public void showHotWordList(@Nullable ArrayList<HotWordsModel> hotWordsList) {
        // Old words and chips are cleared first so repeated calls do not stack entries.
        ListUtils.clear(hotWords);
        laySearchHot.setVisibility(ListUtils.isNotEmpty(hotWordsList) ? View.VISIBLE : View.GONE);
        gvHotSearch.removeAllViews();
        for (int i = 0; i < ListUtils.size(hotWordsList); i++) {
            HotWordsModel word = hotWordsList.get(i);
            // Null entries are skipped, so they get neither a chip nor an entry in hotWords.
            if(null == word){
                continue;
            }
            // The chip is built with its loop index i, which hotClickListener later reads back
            // from the tag.
            TextView hotWordView = SearchUtils.createHotWordView(getActivity(), word, i);
            hotWordView.setOnClickListener(hotClickListener);
            hotWords.add(word.getText());
            gvHotSearch.addView(hotWordView);
        }
    }

    private void loadSearchConfig() {
        ((SearchContract.SearchView)getPre().getSub()).showSearchType(searchType);
    }

    /**
     * 执行请求自动匹配搜索结果检测
     */
    private void requestSearchTips(String text) {
        ((SearchContract.SearchView)getPre().getSub()).showSearchResult(text, UserPreferences.getInstance().getLanguageName(), requestWords, searchType);
    }

    /**
     * 设置EditText内提示语默认值
     */
    private void initSearchHint() {
        // Only the default type takes its hint from the stored hot search word.
        if(SearchUtils.isDefaultType(searchType)){
            setHintText(UserPreferences.getInstance().getDefaultHotSearchWord());
        }
    }

    private void requestInitialData(){
        // Only the default search type asks the presenter to clear the search on start.
        if(SearchUtils.isDefaultType(searchType)){
            ((SearchContract.SearchView) getPre().getSub()).clearSearch();
        }
    }

    private void refreshHistoryViews() {
        // History chips are rebuilt from storage on every call, but only for the default type; for
        // other types the views are left as they are.
        if(SearchUtils.isDefaultType(searchType)){
            gvHistorySearch.removeAllViews();
            historyWords = SearchUtils.getSearchHistoryList();
            layHistory.setVisibility(ListUtils.isNotEmpty(historyWords) ? View.VISIBLE : View.GONE);
            for (int i = 0; i < ListUtils.size(historyWords); i++) {
                TextView historyView = SearchUtils.createSearchTipView(getActivity(), historyWords.get(i), i);
                historyView.setOnClickListener(historyClickListener);
                gvHistorySearch.addView(historyView);
            }
        }
    }

    /**
     * A null or empty hint is ignored so the current hint stays.
     */
    private void setHintText(String hintStr){
        if(!TextUtils.isEmpty(hintStr)){
            etSearch.setHint(hintStr);
        }
    }

    private void requestHotWords(HotWordsConfigModel hotWordsConfig){
        // Only a non-empty hot word list is passed on to the presenter.
        if(null != hotWordsConfig && ListUtils.isNotEmpty(hotWordsConfig.getHotWords())){
            ((SearchContract.SearchView)getPre().getSub()).showHotWords(hotWordsConfig.getHotWords());
        }
    }

    private void showClearHistoryDialog(){
        // Confirmation dialog; clearSearchHistory runs from the button listener given here.
        new DialogBuilder(this).showCustomHint(null, R.string.search_clear_history, R.string.clear, R.string.cancel, new SimpleDialogFragment.OnButtonClickListener() {
            @Override
            public void onClick(SimpleDialogFragment fragment, int buttonIndex) {
                clearSearchHistory();
            }
        }, null);

    }

    private void clearSearchHistory() {
        // Clears the list in memory, hides the section and deletes the stored history under its
        // cache key; the old chips stay in gvHistorySearch, hidden, until the next refresh.
        ListUtils.clear(historyWords);
        layHistory.setVisibility(View.GONE);

        CacheDaoManager.getInstance().delete("key_search_history_json");
    }

    View.OnClickListener hotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the chip's index into hotWords.
            int index = (int) v.getTag();
            searchRecord.setSearchValue(StringUtils2.trimToNull(hotWords.get(index)));
            doSearch(searchRecord.getSearchValue());
            //bi统计
            sendSearchEvent("search_hotsearch_click",searchRecord.getSearchValue());
        }
    };

    View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the chip's index into historyWords.
            int index = (int) v.getTag();
            searchRecord.setSearchValue(StringUtils2.trimToNull(historyWords.get(index)));
            doSearch(searchRecord.getSearchValue());
            sendSearchEvent("search_searchhistory_click",searchRecord.getSearchValue());
        }
    };

    private void exitSearch() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Coming back from a result page, other than by deep link, reopens page 1 with the last
        // value once. The flag is then cleared, so the next exit resets the box and goes back.
        if(searchRecord.isFromSearchResult() && !searchRecord.isDeepLinkBack()){
            searchNavigator.openPage(1, searchRecord.getSearchValue());
            searchRecord.setFromSearchResult(false);
        }else{
            // The state is reset before goBack so a later visit starts with an empty box and fresh
            // caches.
            resetSearchState();
            searchNavigator.goBack();
        }
    }

    /**
     * 重置搜索状态
     */
    private void resetSearchState() {
        ViewUtils.setText(etSearch, "");
        // Dropping both maps means tips are fetched again rather than served from a past session.
        if(tipCache != null){
            tipCache.clear();
        }
        if(requestWords != null){
            requestWords.clear();
        }
    }

    private void doSearch(String searchValue) {
        // Stops before any history is written or any page is opened if the fragment is no longer
        // valid.
        if (FragmentUtils.isFragmentInvalid(this)) {
            return;
        }

        KeyboardUtils.hideKeyboard(etSearch);

        if(SearchUtils.isDefaultType(searchType)){
            // History is written only for the default search type, matching refreshHistoryViews.
            SearchUtils.recordSearchHistory(searchValue);
        }

        // The doSearch flag is true only while openPage runs; see getBackBundle.
        searchRecord.setDoSearch(true);
        searchNavigator.openPage(1, searchValue);
        searchRecord.setDoSearch(false);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!isActive()) {
                    return false;
                }
                // An empty box searches the hint text instead, such as a hint set from the hot
                // search data.
                String text = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    text = etSearch.getHint().toString().trim();
                }

                searchRecord.setSearchValue(text);
                // Empty text and the built-in default hint string are refused, and false leaves
                // the action unhandled.
                if(!TextUtils.isEmpty(searchRecord.getSearchValue()) && !searchRecord.getSearchValue().equals(getActivity().getResources().getString(R.string.search_default_hint))){
                    doSearch(searchRecord.getSearchValue());
                    sendSearchEvent("search_click",searchRecord.getSearchValue());
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
            return false;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (!FragmentUtils.isFragmentInvalid(FragmentSearch.this)) {

                searchRecord.setRequestWord(editable.toString().trim());

                // For empty text, the clear is flagged and message 2 is posted after 100 ms to
                // hide the close icon and tips; text typed before then cancels it through
                // cancelClearEdit.
                if (searchRecord.getRequestWord().length() == 0) {
                    searchRecord.setClearEdit(true);
                    messageHandler.sendEmptyMessageDelayed(2, 100);
                } else {
                    // Typing again drops a pending clear message so the close icon stays visible.
                    cancelClearEdit();
                    ivClose.setVisibility(View.VISIBLE);
                    showTipsFor(searchRecord.getRequestWord());
                }
            }
        }
    };

    AdapterView.OnItemClickListener tipClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            searchRecord.setSearchValue(StringUtils2.trimToNull(tipWords.get(position)));
            doSearch(searchRecord.getSearchValue());

            // The context holds the neighbouring tips. Example: picking position 2 of [a, b, c, d]
            // gives ctx "b|d", position 0 gives "b", and position 3 gives "c|"; pos is reported
            // 1-based.
            StringBuilder builder = new StringBuilder();
            if(position > 0){
                builder.append(StringUtils2.trimToNull(tipWords.get(position - 1))).append('|');
            }
            if(position + 1 < ListUtils.size(tipWords)){
                builder.append(StringUtils2.trimToNull(tipWords.get(position + 1)));
            }
            sendCountlyEvent("search_hint_click",
                    new String[]{"key","pos","ctx",""},
                    new String[]{searchRecord.getSearchValue(),String.valueOf(position + 1)
                    ,builder.toString(),etSearch.getText().toString()});
        }
    };

    AbsListView.OnScrollListener tipScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The user scrolls the list, and close the inputMethod
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                KeyboardUtils.hideKeyboard(etSearch);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    View.OnTouchListener contentTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true on ACTION_DOWN keeps that event from the ScrollView's own handling;
            // the gesture's later events fall through with false.
            boolean result = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(etSearch);
                result = true;
            }
            return result;
        }
    };

    @Override
    public void onKeyBack() {
        // The back key behaves the same as the cancel button.
        exitSearch();
    }

    @Override
    protected void onPauseActive() {
        // The keyboard is hidden before the pause is passed to the base class.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPauseActive();
    }

    /**
     * 处理键盘搜索词条和文本输入框内容变化
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is invalid are dropped.
            if (FragmentUtils.isFragmentInvalid(FragmentSearch.this)) {
                return;
            }
            //获取自动匹配的结果
            if (msg.what == 1) {
                // Message 1 reads requestWord when it is handled, not when it was posted, so the
                // word sent is the latest one typed.
                requestSearchTips(searchRecord.getRequestWord());
            }
            //输入文本框已清空
            else if (msg.what == 2) {
                ivClose.setVisibility(View.GONE);
                showLoading9(false);
            }
        }
    };

    @Override
    public void showLoading9(boolean show){
        // The tip list's visibility stands in for the loading state; true shows the list and false
        // hides it.
        int v = show ? View.VISIBLE : View.GONE;
        lvSearchTip.setVisibility(v);
    }


    private void updateTipAdapter(String[] tips) {
        // Null or empty results leave the tips already shown in place.
        if (tips == null || tips.length == 0) {
            return;
        }

        // The list is refilled in place because tipAdapter holds this same list.
        ListUtils.clear(tipWords);
        tipWords.addAll(Arrays.asList(tips));

        showLoading9(true);

        if (tipAdapter == null) {
            tipAdapter = new SearchTipAdapter(getContext(), tipWords);
            lvSearchTip.setAdapter(tipAdapter);
        } else {
            tipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void sendSearchEvent(String eventName,String keyValue){
        sendCountlyEvent(eventName,new String[]{"key"},new String[]{keyValue});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tip and clear messages are removed so neither runs after destroy.
        if(messageHandler.hasMessages(1)){
            messageHandler.removeMessages(1);
        }
        if(messageHandler.hasMessages(2)){
            messageHandler.removeMessages(2);
        }
    }

    private void cancelClearEdit() {
        // message 2 is removed only when a clear is pending, and the flag is reset with it.
        if (searchRecord.isClearEdit()) {
            messageHandler.removeMessages(2);
            searchRecord.setClearEdit(false);
        }
    }

    private void showTipsFor(String text) {
        // A cached entry, even an empty array, avoids a request; an empty array simply shows
        // nothing.
        String[] tips = tipCache.get(text);

        if (tips != null) {
            showTips(tips);
        } else {
            loadTips(text);
        }
    }

    private void showTips(String[] tips) {
        if (tips.length == 0) {
            return;
        }

        updateTipAdapter(tips);
    }
    private void loadTips(String text) {
        // Any pending request is dropped first, so of several quick keystrokes only the last word
        // within 200 ms is sent.
        if (messageHandler.hasMessages(1)) {
            messageHandler.removeMessages(1);
        }

        //用户输入的关键词长度至少为2个字符
        if (text.length() < 2) {
            return;
        }

        // A word that is already among the requested words is not sent again.
        if (isQueryCached(text)) {
            return;
        }

        if (shouldRequestTips(text)) {
            // The 200 ms delay is the debounce window before message 1 fires.
            messageHandler.sendEmptyMessageDelayed(1, 200);
        } else {
            // Caches an empty result for this word. Example: if "ab" had no tips, typing "abc"
            // stores [] without a request, and "abcd" then finds the empty "abc" and stores []
            // too.
            String[] tipsForShort = {};
            tipCache.put(text, tipsForShort);
        }
    }

    private boolean isQueryCached(String query) {
        // Scans the words already sent, which are held as requestWords values.
        for (String req : requestWords.values()) {
            if (query.equals(req)) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldRequestTips(String text) {
        if (TextUtils.isEmpty(text) || text.length() < 2) {
            // Short or empty text gets true here; loadTips has already filtered such text out.
            return true;
        }

        // A cached prefix one character shorter decides: request only if that prefix had tips
        for (String key : tipCache.keySet()) {
            // Only one key can match, namely text without its last character. Example: text "shoe"
            // with "sho" cached as [] returns false, and with tips it returns true.
            if ((StringUtils2.length(text) - StringUtils2.length(key) == 1) && (text.indexOf(key) == 0)) {
                String[] ss = tipCache.get(key);
                return ss != null && ss.length > 0;
            }
        }

        // With no cached prefix one character shorter, the tips are requested.
        return true;
    }

}
