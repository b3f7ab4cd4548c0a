/*
 * Drives the region picker: it loads the regions to show, groups them under header rows, and
 * answers the fragment's search, add, tap and back actions. setBundle is the entry point and must
 * run first, because it fills type, parentId, countryId and the preloaded list that the other
 * methods read. Regions come from the preloaded model or, when that gives nothing and parentId is
 * not 0, from a RegionListTask whose result arrives in onResultOk. Either way, handleRegionList
 * turns them into regionList and sends the side-bar keys to the view. Typed text filters
 * regionList into filteredList, and type chooses the result key and mode the fragment closes with.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.address.request.RegionListTask;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.contract.AddressDefaultContract.AddressDefaultPresenterContract;
import com.selritix.jollychic.ui.account.address.contract.AddressDefaultContract.AddressDefaultViewContract;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.address.support.RegionInitialGrouper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 显示地区列表
 */
class AddressRegionPresenter
            extends BasePresenter
            implements AddressDefaultPresenterContract {

    /**
     * Picker level read from the bundle. Values 1, 2 and 3 choose the title, result key and mode;
     * any other value, including 0 when the key is absent, falls to the default branches, which
     * give an empty key and mode 0.
     */
    private byte type;

    private int parentId;
    /**
     * Flattened display list that includes header rows. It stays null until a non-empty list has
     * been grouped.
     */
    private List<RegionModel> regionList;
    /**
     * Result of the latest keyword filter, reused between calls. buildBundle also searches it for
     * a typed name.
     */
    private List<RegionModel> filteredList;
    private AddressRegionListModel regionListModel;
    private int countryId;

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubContract();
    }

    AddressRegionPresenter(BaseView baseView){
        super(baseView);
    }

    public AddressDefaultPresenterContract getSubContract() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel obj) {

        // Only the region-list request is handled here. Other tags are ignored, and the method
        // still returns true.
        if (obj.getUseCaseTag() == 278) {

            getView().hideLoading();

            AddressRegionListModel entity = (AddressRegionListModel) obj.getResult();

            // When the server data is not OK, nothing is shown, although loading has already been
            // hidden above.
            if(entity.isServerDataOk()){
                // Regrouping comes first so that setRegions receives the rebuilt regionList. An
                // empty response leaves regionList at its earlier value.
                handleRegionList(entity.getRegionList());
                ((AddressDefaultViewContract) getView().getSub()).setRegions(regionList);
            }
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel obj) {

        return true;
    }

    @Override
    public void setBundle(@NonNull Bundle bundle) {

        // All four values are read before loadRegionData runs, because loading checks parentId and
        // the grouping uses countryId.
        parentId = bundle.getInt("key_address_region_parent_id", 0);
        regionListModel = bundle.getParcelable("key_address_region_entity");
        countryId = bundle.getInt("key_address_region_country_id");
        type = bundle.getByte("key_address_region_type");

        loadRegionData();

        // Titles are set after loading, and checkAreaTip runs last.
        showTitleForType();

        checkAreaTip();
    }

    @Override
    @NonNull
    public Bundle createBundle(@NonNull RegionModel item) {

        // Wraps the tapped region under the key for the current type, for example key_sel_district
        // for type 3.
        Bundle bu = new Bundle();
        bu.putParcelable(getBundleKey(), item);

        return bu;
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle;

        // Only the district level (type 3) produces a bundle, and it holds null under its key. The
        // fragment's goBack sends this bundle when no list was shown; the other types get null and
        // take a plain back.
        if(type == 3){

            bundle = new Bundle();
            bundle.putSerializable(getBundleKey(), null);

        } else {
            bundle = null;
        }

        return bundle;
    }

    @Override
    public short getMode() {

        // Each known type maps to its own result code, and unknown types keep 0. All the values
        // fit in a short, so the cast leaves them unchanged.
        int mode = 0;

        switch (type){

            case 1:
                mode = 2009;
                break;

            case 2:
                mode = 2010;
                break;

            case 3:
                mode = 2025;
                break;
        }

        return (short) mode;
    }

    @Override
    public void setTitle(CharSequence s) {

        // Called on every text change from the input box. Blank or space-only text is left to
        // setSubtitle, which restores the full list.
        if (TextUtils.isEmpty(s.toString().trim())){
            return;
        }

        // Filtering runs first so that appendRegions receives the fresh filteredList.
        // setLoading(true) enables the add button and shows the clear icon.
        filterRegionsByKeyword(s.toString());

        ((AddressDefaultViewContract) getView().getSub()).setLoading(true);
        ((AddressDefaultViewContract) getView().getSub()).appendRegions(filteredList);
    }

    @Override
    public void setSubtitle(CharSequence s) {

        // Called on every change but acts only when the text is blank: it disables the add button,
        // hides the clear icon and puts the full list back.
        if (!TextUtils.isEmpty(s.toString().trim())){
            return;
        }

        ((AddressDefaultViewContract) getView().getSub()).setLoading(false);
        if(!ListUtils.isEmpty(regionList)) {
            ((AddressDefaultViewContract) getView().getSub()).appendRegions(regionList);
            // The full list is handed to the view before filteredList is emptied, so the view
            // already points at regionList when the emptying happens.
            if(filteredList != null){
                filteredList.clear();
            }
        }
    }

    @Override
    public Bundle buildBundle(String key) {

        // Empty input returns null, and the fragment then stays open. Otherwise the result is the
        // region in the current filter whose name equals the text ignoring case, or a new model
        // that carries only the typed name.
        if (TextUtils.isEmpty(key)){
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(getBundleKey(), findRegionByName(key));

        return bundle;
    }

    /**
     * 加载id对应的地区数据，内置 or 网络获取
     */
    private void loadRegionData(){

        // 加载内置的数据 或 为null

        List<RegionModel> regions = null;

        if(regionListModel != null){
            regions = ToolListExt.copyList(regionListModel.getRegionList());
        }

        handleRegionList(regions);

        // 走网络请求数据前提条件：
        // case（1）：加载内置数据失败

        boolean isRequest = regionList == null && parentId != 0;

        // The network is used only when no usable preloaded list exists and parentId is non-zero.
        // For example, parentId 0 with no preloaded data skips the request and goes straight to
        // the empty state.
        if (isRequest) {

            requestRegionList();

        } else {

            // Loading is hidden on both paths. Passing a null list makes the view show its no-data
            // text.
            if(regionList != null){
                getView().hideLoading();
                ((AddressDefaultViewContract) getView().getSub()).setRegions(regionList);
            } else {
                getView().hideLoading();
                ((AddressDefaultViewContract) getView().getSub()).setRegions((List<RegionModel>) null);
            }
        }
    }

    /**
     * 获取Key
     */
    @NonNull
    private String getBundleKey(){

        String bundleKey;

        // Types 1 and 2 share the state/city key. Unknown types get an empty key.
        switch (type){

            case 1:
            case 2:
                bundleKey = "key_sel_state_city";
                break;

            case 3:
                bundleKey = "key_sel_district";
                break;

            default:
                bundleKey = "";
                break;
        }

        return bundleKey;
    }

    /**
     * 检测底部注意事项
     */
    private void checkAreaTip(){

        // The district level never checks the rule. Other levels read a country rule string from
        // app config.
        if(type == 3){
            return;
        }

        String jsonCfg = AppConfigPrefs.getInstance().getCountryInputRule();

        // dismiss is called only when a rule string exists and countryId's digits appear nowhere
        // in it; without a rule string it is not called. The check is a plain text search, so the
        // id may match inside a longer number.
        boolean isHide = !TextUtils.isEmpty(jsonCfg) && !jsonCfg.contains(String.valueOf(countryId));

        if(isHide){
            ((AddressDefaultViewContract) getView().getSub()).dismiss();
        }
    }

    private void showTitleForType(){

        // Types 1 and 2 set the state or city title and hint through the view's clearRegions and
        // showNoResult. Type 3 chooses its district title by country.
        switch (type){

            case 1:
                ((AddressDefaultViewContract) getView().getSub()).clearRegions();
                break;

            case 2:
                ((AddressDefaultViewContract) getView().getSub()).showNoResult();
                break;

            case 3:
                showDistrictTitle();
                break;
        }
    }

    /**
     * 根据国家显示区级标题
     */
    private void showDistrictTitle(){

       // Special countries get the block title and empty text through refreshView. Other countries
       // get the district title through hideNoResult.
       boolean isSpecialCountry = AddressHelper.isSpecialCode(countryId);

        if(isSpecialCountry){
            ((AddressDefaultViewContract) getView().getSub()).refreshView();
        } else {
            ((AddressDefaultViewContract) getView().getSub()).hideNoResult();
        }
    }

    /**
     * 请求省市或街道的网络数据
     */
    private void requestRegionList() {

        AccountApi accountApi = RepositoryProvider.getAccountRepository();
        RegionListTask.Params params = new RegionListTask.Params(parentId);
        // The response is handled in onResultOk under the region-list tag.
        executeUseCase(new RegionListTask(createUseCaseBundle(), accountApi), params);
    }

    /**
     * 根据关键字过滤结果集
     */
    private void filterRegionsByKeyword(String key){

        // When nothing is loaded, filteredList is left as it was.
        if(ListUtils.isEmpty(regionList)){
            return;
        }

        if (filteredList == null) {
            filteredList = new ArrayList<>();
        } else {
            filteredList.clear();
        }

        // Keeps the items whose lower-cased name starts with the lower-cased key; the name is cut
        // to the key's length and then compared. For example, key "Ri" keeps "Riyadh" (prefix
        // "ri") but drops "Ar Riyad" (prefix "ar"). A name shorter than the key becomes an empty
        // string and is dropped.
        for (RegionModel item : regionList) {
            StringBuilder temp = new StringBuilder(item.getRegionName().toLowerCase());

            String name = "";
            if (temp.length() >= key.length()) {
                name = temp.substring(0, key.length()) ;
            }

            if(name.contains(key.toLowerCase())){
                filteredList.add(item);
            }
        }
    }

    private RegionModel findRegionByName(String key){

        if(filteredList != null){
            for (RegionModel item : filteredList) {
                if(item.getRegionName().equalsIgnoreCase(key.toLowerCase())){
                    return item;
                }
            }
        }

        RegionModel region = new RegionModel();
        region.setRegionName(key);

        return region;
    }

    private void handleRegionList(List<RegionModel> list){

        // An empty or null list leaves regionList and the side bar untouched, so an earlier list,
        // or null, stays in place.
        if(ListUtils.isEmpty(list)){
            return;
        }

        // The list is replaced rather than appended to, so each call rebuilds the whole display
        // list.
        regionList = new ArrayList<>();

        // 按索引分组
        List<Map<String, List<RegionModel>>> indexGroupList =
                new RegionInitialGrouper().groupByInitial(getActivityCtx(), countryId, list);

        List<String> grouperList = new ArrayList<>();

        // For each group, in the order the maps yield them, a header model named after the key is
        // added, then that group's regions, and the key goes to the side bar. For example, groups
        // A:[Abha, Arar] and B:[Buraidah] give the rows A, Abha, Arar, B, Buraidah and the keys
        // [A, B].
        for (Map<String, List<RegionModel>> map : indexGroupList) {
            for (String key : map.keySet()) {
                RegionModel titleModel = new RegionModel();
                titleModel.setRegionName(key);

                regionList.add(titleModel);
                regionList.addAll(map.get(key));
                grouperList.add(key);
            }
        }

        ((AddressDefaultViewContract) getView().getSub()).setOptions(toStringArray(grouperList));
    }

    @NonNull
    private String[] toStringArray(List<String> list){

        String[] values;

        // An empty list gives a zero-length array, which setOptions ignores.
        if(ListUtils.isEmpty(list)){
            values = new String[0];
        } else {
            values = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                values[i] = list.get(i);
            }
        }

        return values;
    }

}
