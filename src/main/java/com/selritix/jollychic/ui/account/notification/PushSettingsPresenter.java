/*
 * Presenter for the push settings page: it loads the setting list for the user's token, lets the
 * user switch top-level settings and their sub settings, and sends the whole list back to the
 * server after every change. A click first updates the PushSettingsModel objects and keeps parent
 * and child flags consistent, then starts the update request and refreshes the changed row on the
 * page. selectedIndex remembers the last clicked row so that a failed update can pass it to the
 * page's toggleSubSettings. Results arrive in onResultOk and onResultError by use-case tag, and
 * returning true marks a tag as handled here.
 */
package com.selritix.jollychic.ui.account.notification;

import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.message.PushSettingsListRequest;
import com.selritix.jollychic.api.message.PushSettingsUpdateRequest;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.ArrayList;
import java.util.List;

public class PushSettingsPresenter
        extends BasePresenter implements PushSettingsContract.Presenter {

    /**
     * Stays at -1 until the first click. It is set from the clicked switch's tag or the
     * sub-setting position, and read only when an update result fails.
     */
    private int selectedIndex = -1;

    PushSettingsPresenter(BaseView view) {
        super(view);
    }

    /**
     * The presenter serves as its own sub presenter, which getSub returns.
     */
    public PushSettingsContract.Presenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            //获取推送设置列表
            case 231: {
                // On success the page binds the list and the second entry's flag is stored locally
                // through showSettingList; otherwise the server message is shown.
                PushSettingsListModel resultModel = (PushSettingsListModel) resultOkModel.getResult();
                if (resultModel.isServerDataOk()) {
                    ((PushSettingsContract.SettingsPage) getView().getSub()).bindSettingList(resultModel);
                    showSettingList(resultModel.getSettingList());
                } else {
                    getView().showErrorMsg(resultModel.getMessage());
                }
                return true;
            }
            //更新推送设置
            case 233: {
                DefaultRemoteModel resultModel = (DefaultRemoteModel) resultOkModel.getResult();
                // Only a server refusal needs action: the message is shown and selectedIndex is
                // passed to toggleSubSettings. On success nothing is done, because the model and
                // the row were already updated before the request.
                if (!resultModel.isServerDataOk()) {
                    getView().showErrorMsg(resultModel.getMessage());
                    ((PushSettingsContract.SettingsPage) getView().getSub()).toggleSubSettings(selectedIndex);
                }
                return true;
            }
            default:break;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            // A failed update request reloads the settings on the page and passes the selected row
            // to toggleSubSettings; errors for other tags return false and are not handled here.
            case 233: {
                ((PushSettingsContract.SettingsPage) getView().getSub()).loadSettings();
                ((PushSettingsContract.SettingsPage) getView().getSub()).toggleSubSettings(selectedIndex);
                return true;
            }
            default:break;
        }
        return false;
    }

    @Override
    public Presenter.PresenterMarker getSub(){
        return getSubPresenter();
    }

    @Override
    public void requestSettings() {
        String token = UserTokenUtil.getTokenWithFallback();
        // Without any token there is nothing to fetch, so the page's saveSettings is called
        // instead of sending a request.
        if (TextUtils.isEmpty(token)) {
            ((PushSettingsContract.SettingsPage) getView().getSub()).saveSettings();
        } else {
            fetchSettings(token);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Only a SwitchCompat whose tag is an Integer row index is handled; any other view is
        // ignored.
        if (!(v.getTag() instanceof Integer) || !(v instanceof SwitchCompat)) {
            return;
        }
        SwitchCompat switchCompat = (SwitchCompat) v;
        selectedIndex = (int) v.getTag();
        PushSettingsModel item = ((PushSettingsContract.SettingsPage) getView().getSub()).getSettingAt(selectedIndex);
        if (item != null) {
            // The switch has already changed state when the click arrives, so its checked state
            // becomes the flag: 1 for on, 0 for off.
            item.setSwitchFlag(switchCompat.isChecked() ? 1 : 0);
            // An item with a parent is a sub setting and recomputes its parent's flag; a top-level
            // item pushes its flag down to all of its children.
            if (item.getParent() != null) {
                onSettingUpdated(item);
            } else {
                onSettingSwitched(item);
            }
            // The whole setting list is sent, not just the clicked item. It is sent after the
            // models are updated, so the request carries the new flags.
            updateSettings(((PushSettingsContract.SettingsPage) getView().getSub()).getSettingList());
            ((PushSettingsContract.SettingsPage) getView().getSub()).updateSetting(item);
        }
    }

    @Override
    public void updateSettings(List<PushSettingsModel> subSettings) {
        PushApi panguRepository = RepositoryProvider.getOrderRepository();
        UseCaseBundle useCaseBundle = createUseCaseBundle();
        PushSettingsUpdateRequest request = new PushSettingsUpdateRequest(useCaseBundle, panguRepository);
        PushSettingsUpdateRequest.SettingsUpdateParams params = new PushSettingsUpdateRequest.SettingsUpdateParams(subSettings);
        executeUseCase(request, params);
    }

    @Override
    public void onSettingSwitched(PushSettingsModel item) {
        int switchFlag = item.getSwitchFlag();
        // A null or empty child list is skipped; otherwise every child takes the parent's flag, so
        // switching a parent off sets all its children to 0.
        if (ListUtils.isNotEmpty(item.getSubSettingList())) {
            for (PushSettingsModel subItem : item.getSubSettingList()) {
                subItem.setSwitchFlag(switchFlag);
            }
        }
    }

    @Override
    public void onSubSettingClick(PushSettingsModel item, int position, View v) {
        if (item != null) {
            selectedIndex = position;
            // Here the flag is flipped in the model first (1 becomes 0 and anything else becomes
            // 1), and the row's switch, if it is found, is set to match.
            item.setSwitchFlag((item.getSwitchFlag() == 1) ? 0 : 1);
            SwitchCompat itemNotification = v.findViewById(R.id.sc_item_notification);
            if (itemNotification != null) {
                itemNotification.setChecked(item.getSwitchFlag() == 1);
            }
            if (item.getParent() != null) {
                onSettingUpdated(item);
            } else {
                onSettingSwitched(item);
            }
            updateSettings(((PushSettingsContract.SettingsPage) getView().getSub()).getSettingList());
            ((PushSettingsContract.SettingsPage) getView().getSub()).updateSetting(item);
        }
    }

    @Override
    public void onSettingUpdated(PushSettingsModel item) {
        // Requires a non-null parent, which both callers check first. The parent becomes 1 if any
        // child is 1 and 0 otherwise; for children [0, 1, 0] the loop sets 0 at index 0, then 1 at
        // index 1, and stops. An empty child list leaves the parent flag unchanged.
        PushSettingsModel parent = item.getParent();
        ArrayList<PushSettingsModel> subSettingList = parent.getSubSettingList();
        for (int i = 0; i < subSettingList.size(); i++) {
            PushSettingsModel subItem = subSettingList.get(i);
            if (subItem.getSwitchFlag() == 1) {
                parent.setSwitchFlag(1);
                break;
            }
            parent.setSwitchFlag(0);
        }
    }

    @Override
    public void showSettingList(List<PushSettingsModel> settingsList) {
        if (!ListUtils.isEmpty(settingsList) && settingsList.size() > 1) {
            // Reads index 1, so a list with fewer than two entries is skipped. The second entry's flag is
            // stored as the news reminder setting.
            UserPreferences.getInstance().setNewsReminderSetting(settingsList.get(1).getSwitchFlag()).commit();
        }
    }

    /**
     * Called only from requestSettings, with a non-empty token that becomes the single parameter
     * of the list request.
     */
    private void fetchSettings(@NonNull String token) {
        PushApi panguRepository = RepositoryProvider.getOrderRepository();
        UseCaseBundle useCaseBundle = createUseCaseBundle();
        PushSettingsListRequest request = new PushSettingsListRequest(useCaseBundle, panguRepository);
        PushSettingsListRequest.SingleValueParams params = new PushSettingsListRequest.SingleValueParams(token);
        executeUseCase(request, params);
    }

}
