/*
 * Wires the About and Rate Us rows: refresh applies the font-size tag and the shared click
 * listener to both rows. The listener passes clicks back to onViewClick, which opens the about
 * page or calls showAbout.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.setting.about.FragmentAboutJollyChic;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingActionListener;

public class SettingAboutItem {

    @BindView(R.id.tv_about) TextView tvAbout;
    @BindView(R.id.tv_rate_us) TextView tvRateUs;

    private SettingActionListener listener;

    public SettingAboutItem(View parent, SettingActionListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, parent);
    }

    public void refresh(int fontSize) {
        ToolViewExt.setViewsTag(fontSize, tvAbout, tvRateUs);
        ViewUtils.setOnClickListener(listener.getClickListener(), new View[]{tvAbout, tvRateUs});
    }

    /**
     * Ids other than the two rows fall through the switch and are ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                listener.showFragment(FragmentAboutJollyChic.newInstance());
                break;
            case R.id.tv_rate_us:
                listener.showAbout();
                break;
        }
    }
}
