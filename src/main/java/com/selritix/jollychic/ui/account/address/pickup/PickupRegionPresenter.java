/*
 * Loads the child regions of a selected region and shows them grouped by initial letter.
 * onItemSelected stores the region id and starts AddressRegionTask. On success, buildRegionList
 * uses RegionInitialGrouper to group the returned regions and flattens the groups into one list,
 * where each group starts with a header RegionModel holding only the initial as its name. It also
 * sends the view the array of initials. The id stored by onItemSelected is read when the result
 * arrives, so that call must come before the result.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.contract.RegionSelectContract;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.address.support.RegionInitialGrouper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PickupRegionPresenter extends BasePresenter
        implements RegionSelectContract.RegionSelectPresenterContract {

    /**
     * Replaced with a new list on every successful result. It holds each header followed by its
     * regions.
     */
    private List<RegionModel> regionItems;
    /**
     * The last selected region id, passed to the grouper.
     */
    private int regionId;

    PickupRegionPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSelf();
    }

    public RegionSelectContract.RegionSelectPresenterContract getSelf() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        // Only one tag is handled, and every tag returns true.
        switch (model.getUseCaseTag()) {
            // 区域列表
            case 272:
                getView().hideLoading();
                AddressRegionListModel result = (AddressRegionListModel) model.getResult();
                if (result.isServerDataOk()) {
                    // buildRegionList must run first because it replaces regionItems. It also
                    // calls showOptions before showRegions.
                    buildRegionList(result.getRegionList());
                    ((RegionSelectContract.RegionSelectViewContract)getView().getSub()).showRegions(regionItems);
                } else {
                    getView().showErrorMsg(result.getMessage());
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        // Hides the loading indicator on failure and returns false.
        getView().hideLoading();
        return false;
    }

    @Override
    public void onItemSelected(int regionId, int regionIndex) {
        // Stored before the request starts, so the grouping of this request's result uses this id.
        this.regionId = regionId;
        AccountApi param = RepositoryProvider.getAccountRepository();
        AddressRegionTask.Params regionParam = new AddressRegionTask.Params(regionId, regionIndex);
        executeUseCase(new AddressRegionTask(createUseCaseBundle(), param), regionParam);
    }

    /**
     * 构建区域列表
     * @param regionList
     */
    private void buildRegionList(List<RegionModel> regionList) {
        // An empty or null list leaves regionItems empty and returns before grouping.
        regionItems = new ArrayList<>();
        if (ListUtils.isEmpty(regionList)) {
            return;
        }
        // The grouper receives the activity context, the selected region id and the raw list.
        RegionInitialGrouper grouper = new RegionInitialGrouper();
        List<Map<String, List<RegionModel>>> groups = grouper.groupByInitial(
                getActivityCtx(), regionId, regionList
        );

        // Collects the initials in the same order as their headers in regionItems. With empty
        // input, showOptions is never called.
        List<String> options = new ArrayList<String>();
        // For example, groups [{A: [r1, r2]}, {B: [r3]}] give regionItems [A, r1, r2, B, r3] and
        // options ["A", "B"].
        for (Map<String, List<RegionModel>> map : groups) {
            for (String initial : map.keySet()) {
                RegionModel regionModel = new RegionModel();
                regionModel.setRegionName(initial);
                regionItems.add(regionModel);
                regionItems.addAll(map.get(initial));
                options.add(initial);
            }
        }
        ((RegionSelectContract.RegionSelectViewContract)getView().getSub()).showOptions(toStringArray(options));
    }

    @NonNull
    private String[] toStringArray(List<String> value) {
        String[] result;
        // A null or empty list gives a zero-length array. Otherwise elements are copied by index.
        if (ListUtils.isEmpty(value)) {
            result = new String[0];
        } else {
            result = new String[value.size()];
            for (int i = 0; i < value.size(); i++) {
                result[i] = value.get(i);
            }
        }
        return result;
    }
}
