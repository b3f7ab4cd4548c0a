/*
 * Fragment that prompts the user to update the app and opens the app store when the install button
 * is tapped. newInstance keeps a feature code in the arguments, and the BI hooks use it.
 * putBiEventNames ties the button id to the event ads_install_now_click, and
 * putBiEventNameFixParams attaches the feature code as a fixed parameter of that same event.
 */
package com.selritix.jollychic.ui.sale.other;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.setting.about.StoreNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告，更新借口
 *
 */
public class FragmentAdUpdaterReminder extends BaseFragment<Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private static final String TAG = "ShopApp:" + FragmentAdUpdaterReminder.class.getSimpleName();

    @BindView(R.id.btn_ad_update_install)
    Button btnInstall;

    /**
     * Create the fragment through this factory so that key_feature_code is present in the
     * arguments that putBiEventNameFixParams reads.
     */
    public static FragmentAdUpdaterReminder newInstance(String featureCode) {
        FragmentAdUpdaterReminder fragment = new FragmentAdUpdaterReminder();
        Bundle bundle = new Bundle();
        bundle.putString("key_feature_code", featureCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_ad_update_reminder;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "AdUpdateReminder";
    }

    @Override
    public short getPageCode() {
        return 83;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // The left toolbar action reuses the hosting activity's titleLeftClickListener.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.app_name_new, null);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the install button is registered, and onViewClick ignores every other id.
        setViewsOnClickListener(btnInstall);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ad_update_install:
                new StoreNavigator().openStore(getActivity(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> clickIdEventNames) {
        // This event name must match the key used in putBiEventNameFixParams, or the fixed
        // parameters will not attach to this click.
        clickIdEventNames.put(R.id.btn_ad_update_install, "ads_install_now_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> fixBiMap) {
        Map<String, String> params = new HashMap<>();
        params.put("", getBundle().getString("key_feature_code"));
        fixBiMap.put("ads_install_now_click", params);
    }
}
