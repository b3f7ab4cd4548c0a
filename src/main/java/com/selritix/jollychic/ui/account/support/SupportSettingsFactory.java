/*
 * Builds the setting rows for the support screens by pairing short ids with string resources index
 * by index and passing both arrays to GoodsHelper.buildSettingsModels.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Context;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.setting.settinglist.model.SettingsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置列表工厂类
 *
 */

public class SupportSettingsFactory {

    public ArrayList<SettingsModel> getFeedbackSettings(Context context){
        int[] settingNameNoService = {R.string.feedback, R.string.delivery};
        int[] settingNameWithService = {R.string.feedback, R.string.delivery};
        // The no-remote-service switch picks between name arrays, and below id arrays, that hold
        // the same values, so the result is the same either way: feedback with 20011 and delivery
        // with 20005.
        int[] settingName = ToolApp.getConfig().isNoRemoteService() ?
                settingNameNoService : settingNameWithService;

        short[] settingIdNoService = {20011, 20005};
        short[] settingIdWithService = {20011, 20005};

        short[] settingId = ToolApp.getConfig().isNoRemoteService() ?
                settingIdNoService : settingIdWithService;

        return GoodsHelper.buildSettingsModels(context, settingId, settingName);
    }

    public List<SettingsModel> getAboutSettings(Context context){
        // Ids and names line up by index: 20013 with about, 20008 with terms and conditions, 20009
        // with privacy policy.
        short[] settingId = {20013, 20008, 20009};
        int[] settingName = {R.string.about, R.string.term_and_conditions, R.string.privacy_policy};

        return GoodsHelper.buildSettingsModels(context, settingId, settingName);
    }

}
