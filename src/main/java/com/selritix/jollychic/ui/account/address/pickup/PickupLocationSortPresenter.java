/*
 * Works locally on a list it is given and never goes to the network, so both result callbacks just
 * return false. When loadPickupLocations has a reference point, it computes each location's
 * distance from that point and sorts the list from nearest to farthest. The view then receives the
 * list, the checked location id, and whether distances were used.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.contract.PickupLocationContract;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationListParamsModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;

import java.util.Collections;
import java.util.List;

/**
 * 计算自提点距离并按距离排序
 */
public class PickupLocationSortPresenter extends BasePresenter
        implements PickupLocationContract.PickupLocationPresenterContract {

    PickupLocationSortPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSelf();
    }

    public PickupLocationContract.PickupLocationPresenterContract getSelf() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        return false;
    }

    @Override
    public void loadPickupLocations(PickupLocationListParamsModel param) {
        List<PickupLocationModel> areas = param.getPickupLocationModels();
        // A null list ends the call without notifying the view.
        if (areas == null) {
            return;
        }

        // A point counts as present if either coordinate is nonzero. Exactly (0, 0) is treated as
        // no position, so the list keeps its given order and its distances are left unchanged.
        boolean hasLatLng = (param.getLongitude() != 0 || param.getLatitude() != 0);
        if (hasLatLng) {
            double lat1 = param.getLatitude();
            double lng1 = param.getLongitude();
            for (PickupLocationModel area : areas) {
                // Distances are written onto the caller's own location objects.
                area.setDistance(AddressHelper.distanceMeters(lat1, lng1, area.getLatitude(), area.getLongitude()));
            }

            // Sorts the caller's list in place, ascending. Distances 300, 120, 120 become 120,
            // 120, 300, and because ties return 0, Collections.sort keeps tied entries in their
            // original order.
            Collections.sort(areas, (t1, t2) -> {
                if (t1.getDistance() == t2.getDistance()) {
                    return 0;
                } else {
                    return (t1.getDistance() > t2.getDistance()) ? 1 : -1;
                }
            });
        }

        ((PickupLocationContract.PickupLocationViewContract)getView().getSub()).showPickupLocations(areas, param.getCheckedLocationId(), hasLatLng);
    }
}
