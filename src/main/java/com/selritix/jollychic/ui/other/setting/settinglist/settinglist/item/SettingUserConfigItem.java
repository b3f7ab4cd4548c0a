/*
 * Runs the language, currency and country rows and shows the country choice as a popup list.
 * Language and currency open their pages. The country row asks the listener to handle login, and
 * picking an entry in the list from showCountryPopup sends the region id back through
 * updateSetting. While the popup is open the activity window is dimmed to 0.3 alpha; the dismiss
 * listener restores full opacity.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomPopWindow;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.profile.myinfo.RegionListAdapter;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.currency.FragmentCurrency;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.setting.language.FragmentLanguage;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingActionListener;

import java.util.ArrayList;

public class SettingUserConfigItem {

    @BindView(R.id.tv_language) TextView tvLanguage;
    @BindView(R.id.tv_currency) TextView tvCurrency;
    @BindView(R.id.tv_country) TextView tvCountry;
    @BindView(R.id.rl_country) RelativeLayout rlCountry;

    /**
     * Inflated once together with the popup and reused on later shows.
     */
    private View popView;
    private CustomPopWindow popWindow;
    private SettingActionListener listener;
    private MainFragmentActivity activity;
    /**
     * List from the latest showCountryPopup call; item clicks look entries up in it by position.
     */
    private ArrayList<RegionModel> regionModels;

    public SettingUserConfigItem(MainFragmentActivity activity, View parent,
                                 SettingActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        ButterKnife.bind(this, parent);
    }

    public void refresh(int fontSize) {
        ToolViewExt.setViewsTag(fontSize, tvLanguage, tvCurrency, rlCountry);
        ViewUtils.setOnClickListener(listener.getClickListener(), new View[]{tvLanguage, tvCurrency, rlCountry});
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_language:
                listener.showFragment(FragmentLanguage.newInstance());
                break;
            case R.id.tv_currency:
                listener.showFragment(FragmentCurrency.newInstance());
                break;
            case R.id.rl_country:
                listener.handleLoginAction();
                break;
        }
    }

    /**
     * The field is replaced on every call, but the adapter is created only when no popup exists
     * yet. The adapter therefore keeps the list from the call that built it, while clicks read
     * positions from the newest list.
     */
    public void showCountryPopup(ArrayList<RegionModel> regionModels) {
        this.regionModels = regionModels;

        // Rebuilt when the wrapper or its inner PopupWindow is missing; otherwise the earlier
        // view, adapter and listeners are reused.
        if (popWindow == null || popWindow.getPopWindow() == null) {
            popWindow = new CustomPopWindow(activity);
            popView = LayoutInflater.from(activity).inflate(R.layout.pop_profile_country, null);
            popWindow.getPopWindow().setAnimationStyle(R.style.pop_categroies);
            popWindow.getPopWindow().setOnDismissListener(dismissListener);
            ListView lvCountry = (ListView) popView.findViewById(R.id.lvCountry);
            RegionListAdapter adapter = new RegionListAdapter(activity, regionModels);
            lvCountry.setAdapter(adapter);
            lvCountry.setOnItemClickListener(itemClickListener);
        }

        // Height is 80% of the screen height, truncated to int; for example, a 1920-pixel screen
        // gives 1536.
        int height = (int) (ScreenManager.getInstance().getScreenHeight() * 0.8);
        popWindow.init(height, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.show(popView, 1, null, 0, 0);

        // Dimmed after showing; the dismiss listener sets alpha back to 1.0.
        setWindowAlpha(0.3f);
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window through its layout attributes, which must
        // be set back on the window to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void dismissPopup() {
        // Does nothing when no popup was ever built.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    public void bindAccountInfo(UserAccountInfoModel model) {
        // A null model leaves the country text as it is.
        if (model != null) {
            tvCountry.setText(model.getCountry());
        }
    }

    /**
     * A field initializer, so it exists before showCountryPopup attaches it to a new popup.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RegionModel model = regionModels.get(position);

            // A null entry at the clicked position is skipped and the popup stays open.
            if (model != null) {
                // The id is sent as a string (region id 12 becomes "12"), and the label shows the
                // region name at once without waiting for the server.
                listener.updateSetting("countryId",
                        String.valueOf(model.getRegionId()));
                tvCountry.setText(model.getRegionName());
                popWindow.hide();
            }
        }
    };
}
