package com.selritix.jollychic.ui.account.notification;

import android.view.View;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>"推送设置"-->View-Presenter交互协议接口</p>
 */
public interface PushSettingsContract {

    /**
     * Presenter side: loads and saves the settings.
     */
    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        /**
         * 加载设置列表
         */
        void requestSettings();

        /**
         * 绑定主设置列表数据
         */
        void showSettingList(List<PushSettingsModel> settingList);

        /**
         * 上传设置列表
         */
        void updateSettings(List<PushSettingsModel> settingList);

        /**
         * 一级设置被切换开关
         */
        void onSettingSwitched(PushSettingsModel setting);

        /**
         * 子设置被点击
         */
        void onSubSettingClick(PushSettingsModel setting, int position, View root);

        /**
         * 设置数据更新成功后刷新UI
         */
        void onSettingUpdated(PushSettingsModel setting);

        /**
         * 点击事件
         */
        void onViewClick(View view);
    }

    /**
     * View side (the settings page): holds the flattened settings list that it indexes by position
     * through getSettingAt.
     */
    interface SettingsPage extends BaseView.ViewMarker {

        /**
         * 绑定设置列表数据
         */
        void bindSettingList(PushSettingsListModel settingListModel);

        /**
         * 获取设置列表数据
         */
        List<PushSettingsModel> getSettingList();

        /**
         * 获取指定的设置
         *
         * @param index 位置
         */
        PushSettingsModel getSettingAt(int index);

        /**
         * 子设置列表折叠/展开
         */
        void toggleSubSettings(int position);

        /**
         * 加载设置列表
         */
        void loadSettings();

        /**
         * 保存设置列表
         */
        void saveSettings();

        /**
         * 更新设置
         */
        void updateSetting(PushSettingsModel setting);

    }
}
