/*
 * Hosts the push-notification settings page. bindData shows the progress bar and asks the
 * presenter for settings. The SettingsPage methods are how the presenter reaches back into the
 * view: bindSettingList builds the adapter and shows the list, and saveSettings shows the failure
 * panel with a retry button. The fragment is the adapter's switch click listener, so switch clicks
 * reach onViewClick and are forwarded to the presenter. Every method that reads settingsAdapter
 * checks it for null, since it exists only after a non-empty list has been bound.
 */
package com.selritix.jollychic.ui.account.notification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4Display;
import com.selritix.jollychic.ui.other.func.webview.WebView4DisplayVHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentNotificationSettings extends BaseFragment implements
        PushSettingsContract.SettingsPage {
    /**
     * Returned by getTagClassName to identify this page.
     */
    public static final String TAG =
            "Jollychic:" + FragmentNotificationSettings.class.getSimpleName();
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.rv_message)
    RelativeLayout rvMessage;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.rv_failed)
    RelativeLayout rvFailed;

    @BindView(R.id.rv_about)
    RelativeLayout rvAbout;
    /**
     * Null until bindSettingList receives a non-empty list.
     */
    private AdapterSetNotification settingsAdapter;
    /**
     * Row clicks are ignored until a non-empty list is bound; otherwise the item at the position
     * goes to the presenter with the position and view.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) -> {
        if (settingsAdapter != null && !ListUtils.isEmpty(settingsAdapter.getItems())) {
            PushSettingsModel model = (PushSettingsModel) settingsAdapter.getItems().get(position);
            ((PushSettingsContract.Presenter) getPre().getSub())
                    .onSubSettingClick(model,
                            position, view);
        }
    };

    public static FragmentNotificationSettings newInstance() {
        return new FragmentNotificationSettings();
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getSelf();
    }

    public PushSettingsContract.SettingsPage getSelf() {
        return this;
    }

    @Override
    public Presenter<PushSettingsContract.Presenter, PushSettingsContract.SettingsPage> createPresenter() {
        return new PushSettingsPresenter(this);
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_notifition;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.initTitleBar(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.menu_notification, null);
    }


    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Both views use the fragment as their listener, so their clicks are handled in
        // onViewClick.
        btnRetry.setOnClickListener(this);
        rvAbout.setOnClickListener(this);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        //不再此加载数据
        rvNotification.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Loading is shown before the request; bindSettingList or saveSettings hides it.
        showLoading();
        ((PushSettingsContract.Presenter) getPre().getSub()).requestSettings();

    }

    @Override
    public String getTagGAScreenName() {
        return "PushNotifications";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // A switch click goes to the presenter. Retry hides the failure panel, shows loading and
        // requests again. The about row opens the rules web view.
        switch (view.getId()) {
            case R.id.sc_item_notification:
                ((PushSettingsContract.Presenter) getPre().getSub())
                        .onViewClick(view);
                break;
            case R.id.btn_retry:
                showLoading();
                rvFailed.setVisibility(View.GONE);
                ((PushSettingsContract.Presenter) getPre().getSub()).requestSettings();
                break;
            case R.id.rv_about:
                openRuleWebView();
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public short getPageCode() {
        return 29;
    }

    @Override
    public void updateSetting(PushSettingsModel model) {
        // A sub setting sends its parent to the presenter, while a top-level setting sends itself,
        // always as a one-item list.
        if (settingsAdapter != null) {
            ArrayList<PushSettingsModel> list = new ArrayList<>();
            if (model.getParent() != null) {
                list.add(model.getParent());
            }else {
                list.add(model);
            }
            ((PushSettingsContract.Presenter) getPre().getSub()).updateSettings(list);
        }
        // The list is redrawn, and the event records the title and new flag as text, e.g. flag 1
        // becomes "1".
        rvNotification.getAdapter().notifyDataSetChanged();
        sendCountlyEvent("pushnotifications_property_click", new String[]{"lbl","res"}, new String[]{model.getTitle(), model.getSwitchFlag()+""});
    }

    @Override
    public void loadSettings() {
        // Only shows the network-error toast; it changes no view state.
        CustomToast.showToast(R.string.notification_internet_err);
    }

    @Override
    public PushSettingsModel getSettingAt(int pos) {
        if (settingsAdapter != null) {
            // pos must be a valid index into the bound list; null is returned only before the
            // adapter exists.
            return (PushSettingsModel) settingsAdapter.getItems().get(pos);
        }
        return null;
    }

    @Override
    public void toggleSubSettings(int pos) {
        if (settingsAdapter != null) {
            PushSettingsModel pushSetting = (PushSettingsModel) settingsAdapter.getItems().get(pos);
            // Swap switch state
            if (pushSetting != null) {
                // A flag of 1 becomes 0, and any other value becomes 1; e.g. 0 gives 1, and 2 also
                // gives 1.
                pushSetting.setSwitchFlag(pushSetting.getSwitchFlag() == 1 ? 0 : 1);
                // Sub settings are reported as updated, and top-level settings as switched.
                if (pushSetting.getParent() != null) {
                    ((PushSettingsContract.Presenter) getPre().getSub()).onSettingUpdated(pushSetting);
                }else {
                    ((PushSettingsContract.Presenter) getPre().getSub()).onSettingSwitched(pushSetting);
                }
            }
            ((PushSettingsContract.Presenter) getPre().getSub()).updateSettings(getSettingList());
            // The full list has just been sent to the presenter; this redraws the rows with the
            // new flag.
            settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<PushSettingsModel> getSettingList() {
        if (settingsAdapter != null) {
            return settingsAdapter.getItems();
        }
        // Null before a non-empty list has been bound.
        return null;
    }

    @Override
    public void saveSettings() {
        // Failure state: loading off, toast shown, failure panel and retry enabled, list hidden.
        hideLoading();

        CustomToast.showToast(R.string.notification_fail);
        rvFailed.setVisibility(View.VISIBLE);
        btnRetry.setEnabled(true);
        rvNotification.setVisibility(View.GONE);
    }

    @Override
    public void bindSettingList(PushSettingsListModel model) {
        hideLoading();
        rvFailed.setVisibility(View.GONE);
        rvNotification.setVisibility(View.VISIBLE);
        // Retry is disabled while the list is shown; saveSettings enables it again.
        btnRetry.setEnabled(false);
        // A null or empty list keeps whatever adapter was set before, or none.
        if (model != null && !ListUtils.isEmpty(model.getSettingList())) {
            // The fragment is passed as the switch listener, and itemClickListener handles row
            // clicks.
            settingsAdapter = new AdapterSetNotification(getActivity(), model.getSettingList(), this);
            settingsAdapter.setClickListener(itemClickListener);
            rvNotification.setAdapter(settingsAdapter);
        }
    }

    private void openRuleWebView() {
        // Opens the notification rules in a display web view stacked above this fragment, then
        // logs the click event.
        addBackFragmentForResult(FragmentNotificationSettings.this,
                FragmentWebView4Display.getInstance(new WebView4DisplayVHelper()
                        .getAboutNotificationModel(getActivityCtx())));
        sendCountlyEvent("pushnotifications_rule_click");
    }
}
