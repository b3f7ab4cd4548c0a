/*
 * Shows a bottom dialog that lists delivery date ranges from the params model's provider area and
 * reports the user's pick back through dismissWithResult with code 19. onLoadData passes the
 * params model to bindProviderArea, which builds the adapter once from the CddInfoModel's date
 * ranges and selected position. Item clicks go to onDateRangeSelected, which writes the new
 * selected position onto that CddInfoModel before dismissing. A non-null Intent is passed when a
 * selection was set or cleared. Null is passed when the dialog closes without a change. applySkin
 * sizes and places the window on every onStart.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckOutCdd;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

public class FragmentDialogCdd extends BaseDialogFragment<DeliveryParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, ViewMarker> implements
        ViewMarker {

    public static final String TAG = "Jollychic:" + FragmentDialogCdd.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_cdd_dialog)
    RecyclerView recyclerView;

    @BindView(R.id.tv_cdd_dialog_desc)
    TextView tvDesc;

    /**
     * Created on the first setupDateRange call and kept after that, so later calls do not rebind
     * new data.
     */
    private AdapterCheckOutCdd adapter;

    /**
     * Kept so click handling can reach the CddInfoModel. It stays null until onLoadData runs, and
     * clicks that come before then are ignored.
     */
    private ProviderAreaModel providerAreaModel;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_cdd;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the frameless style to take
        // effect. Size and position are set later in applySkin.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so window attributes can be changed here. They
        // are set again on each start.
        applySkin();
    }

    @Override
    public void onInitView(@NonNull Bundle mBundle) {
        setCancelable(true);
    }

    @Override
    public void onBindData(@NonNull Bundle mBundle) {
        ViewUtils.setOnClickListener(this, ivBack);
    }

    @Override
    public void onLoadData(@NonNull Bundle mBundle) {
        bindProviderArea(getParamsModel());
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back button closes with the same code as a click on the current selection,
                // and no Intent, which means nothing changed.
                dismissWithResult(19, null);
                break;
            default:
                break;
        }
    }

    private void bindProviderArea(DeliveryParamsModel model) {
        // If the provider area or its CDD info is missing, the list and the description text stay
        // empty.
        providerAreaModel = model.getProviderAreaModel();
        if (providerAreaModel != null && providerAreaModel.getCddInfo() != null) {
            setupDateRange(providerAreaModel.getCddInfo().getDateRange(), providerAreaModel.getCddInfo()
                    .getSelectedPosition());
            tvDesc.setText(providerAreaModel.getCddInfo().getDateRangeDesc());
        }
    }

    /**
     * Only the first call does anything. It fixes the list and the initial selected position in
     * the adapter, and attaches the layout manager and click listener once.
     */
    private void setupDateRange(List<DateRangeModel> dateRangeModelList, int selectedPosition) {
        if (adapter == null) {
            adapter = new AdapterCheckOutCdd(getContext(), dateRangeModelList, selectedPosition);
            recyclerView.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(itemClickListener);
        }
    }

    /**
     * Built when the fragment is constructed and attached in setupDateRange. It only forwards the
     * clicked adapter position.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener =
            (view, position) -> onDateRangeSelected(position);

    /**
     * Places the dialog at the bottom, full width and 480dp tall, with the content behind dimmed
     * to 0.8 and a transparent window background so only the layout draws. Nothing is applied if
     * the window is null.
     */
    private void applySkin() {
        Window window = getDialog().getWindow();
        if (null != window) {
            // This changes the live attributes object, so the setAttributes call below applies the
            // animation together with the dim and gravity.
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.8f;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 480f));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    /**
     * Sends countlyKey as an analytics event whose single value is key.
     */
    private void trackClick(String countlyKey, String key) {
        sendCountlyEvent(countlyKey, new String[]{""}, new String[]{key});
    }

    /**
     * Positions 0 to size-1 are date ranges, and position size is the extra row after them. For
     * example, with three ranges, positions 0 to 2 select a range and position 3 clears the
     * selection to -1.
     */
    private void onDateRangeSelected(int position) {
        if (providerAreaModel == null) {
            return;
        }

        CddInfoModel cddInfoModel = providerAreaModel.getCddInfo();
        if (cddInfoModel == null) {
            dismissWithResult(19, null);
            return;
        }

        if (ListUtils.size(cddInfoModel.getDateRange()) == position) {
            // the extra item after the date range clears the selection
            cddInfoModel.setSelectedPosition(-1);
            trackClick("checkout_cdd_scheduledelivery_click", "1");

            // The Intent carries no extras. The new selection is read from the CddInfoModel that
            // was just set to -1.
            Intent intent = new Intent();
            dismissWithResult(19, intent);
            return;
        }

        // Tapping the range that is already selected closes without an Intent, so the caller sees
        // no change.
        if (cddInfoModel.getSelectedPosition() == position) {
            dismissWithResult(19, null);
            return;
        }

        // The selection is stored before dismissing, so it is in place when the result is
        // delivered.
        cddInfoModel.setSelectedPosition(position);
        dismissWithResult(19, new Intent());

        // This bounds check guards get() when a position is past the extra row. The analytics
        // value is the chosen range's date, and it is sent after dismissal.
        if (ListUtils.size(cddInfoModel.getDateRange()) > position) {
            DateRangeModel rangeModel = cddInfoModel.getDateRange().get(position);
            trackClick("checkout_cdd_scheduledelivery_click", rangeModel.getDate());
        }
    }

}
