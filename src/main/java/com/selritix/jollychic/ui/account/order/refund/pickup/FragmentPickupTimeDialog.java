/*
 * Dialog that lets the user pick a pickup date and a time period on two linked wheels, then hands
 * the choice back to the caller. Its arguments hold a PickupTimeModel whose ordered map goes from
 * each date string to that date's period strings; initWheels copies the map's keys into dates and
 * fills the date wheel from them. Turning the date wheel swaps the period wheel's adapter for that
 * date's list. On confirm, the current positions of both wheels index into dates and the matching
 * period list, and the pair is wrapped with the model's callback in a PickupBundleModel.
 */
package com.selritix.jollychic.ui.account.order.refund.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.ui.account.order.refund.model.PickupBundleModel;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;
import com.selritix.jollychic.ui.account.order.refund.pickup.model.PickupTimeParamsModel;
import com.selritix.jollychic.ui.base.fragment.BaseMvpDialogFragment;
import com.selritix.jollychic.ui.widget.brith.OnWheelChangedListener;
import com.selritix.jollychic.ui.widget.brith.WheelAdapter;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FragmentPickupTimeDialog extends BaseMvpDialogFragment<PickupTimeParamsModel, Object, ViewMarker> implements ViewMarker {

    /**
     * Returned by getTagClassName; built from the prefix and the class's simple name.
     */
    public static final String TAG = "Jollychic:" + FragmentPickupTimeDialog.class.getSimpleName();

    @BindView(R.id.tv_dialog_positive)
    TextView tvPositive;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegative;
    @BindView(R.id.wheelview_date)
    WheelView wvDate;
    @BindView(R.id.wheelview_period)
    WheelView wvPeriod;

    /**
     * Date keys in the map's insertion order, so a date wheel index maps straight to a map key;
     * null until initData runs initWheels.
     */
    private List<String> dates;

    /**
     * The parameters go into the argument Bundle under the base class's params key so
     * getParamsModel can read them back, including after the fragment is recreated from its
     * arguments.
     */
    public static FragmentPickupTimeDialog newInstance(PickupTimeParamsModel paramsModel) {
        FragmentPickupTimeDialog mFragment = new FragmentPickupTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(mFragment.getParamsKey(), paramsModel);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_pick_up_time;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        initWheels(getParamsModel().getPickupTimeModel());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{tvPositive, tvNegative});
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_positive:
                PickupTimeModel pickupTimeModel = getParamsModel().getPickupTimeModel();
                // With an empty date list the confirm click sends no result, since there is no
                // item to read.
                if(ListUtils.isNotEmpty(dates)) {
                    // Wheel positions are indices into dates and into the chosen date's period
                    // list; for example date item 1 and period item 2 pick the second key and that
                    // key's third period.
                    String date = dates.get(wvDate.getCurrentItem());
                    List<String> periods = (List<String>) pickupTimeModel.getPickupTime().get(date);

                    PickupBundleModel bundleModel = new PickupBundleModel(pickupTimeModel.getCallback(),
                            date, periods.get(wvPeriod.getCurrentItem()));
                    Intent intent = new Intent();
                    intent.putExtra("key_pick_up_time", bundleModel);

                    // the same code is sent for both buttons; only the intent tells them apart
                    sendResult(17, intent);
                }
                break;
            // Cancel sends no intent, so the receiver gets a null data Intent for this code.
            case R.id.tv_dialog_negative:
                sendResult(17, null);
                break;
            default:
                break;
        }
    }

    private void initWheels(PickupTimeModel pickupTimeModel) {
        final LinkedHashMap<String, List<String>> periodMap = pickupTimeModel.getPickupTime();
        // dates must be filled before the date adapter is set, because the adapter reads this
        // field on every call.
        dates = new ArrayList<>(periodMap.keySet());

        setupWheel(wvDate);
        setupWheel(wvPeriod);

        wvDate.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return dates.size();
            }

            @Override
            public String getItem(int index) {
                return dates.get(index);
            }

            @Override
            public int getMaximumLength() {
                return 0;
            }
        });
        // Keeps the period wheel in step with the date wheel: each change replaces its adapter
        // with the list stored under the newly selected date.
        wvDate.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setPeriods(periodMap.get(dates.get(newValue)));
            }
        });

        wvDate.setCurrentItem(0);

        // The first date's periods are set here directly rather than left to the listener, and
        // only when at least one date exists, since dates.get(0) would throw on an empty list.
        if(ListUtils.isNotEmpty(dates)) {
            String key = dates.get(0);
            setPeriods(periodMap.get(key));
        }
    }

    /**
     * Shared look for both wheels: 24dp of extra row height and 16sp text, each converted to
     * pixels for the current screen, a center drawable, no background and wrap-around scrolling.
     */
    private void setupWheel(WheelView wheelView) {
        wheelView.setAdditionalItemHeight(DensityUtils.dp2px(getContext(), 24.0F));
        wheelView.setCenterDrawable(R.drawable.wheel_center);
        wheelView.enableBackground(false);
        wheelView.setCyclic(true);
        wheelView.TEXT_SIZE = DensityUtils.sp2px(getContext(), 16.0F);
    }

    /**
     * Replaces the period wheel's adapter instead of its data; the new adapter reads from the
     * passed list itself.
     */
    private void setPeriods(final List<String> periods) {
        wvPeriod.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return periods.size();
            }

            @Override
            public String getItem(int index) {
                return periods.get(index);
            }

            @Override
            public int getMaximumLength() {
                return 0;
            }
        });
    }

}
