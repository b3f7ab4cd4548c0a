/*
 * Shows the about settings menu as a list and opens the page chosen by a tap. initAdapter fills
 * the RecyclerView with AdapterSettingsMenu, using the about items from SupportSettingsFactory,
 * and attaches menuClickListener. The listener reads a numeric function id from the tapped row,
 * opens terms, privacy policy or the about details page, then sends a tracking event for that
 * item.
 */
package com.selritix.jollychic.ui.other.setting.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.support.SupportSettingsFactory;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4Display;
import com.selritix.jollychic.ui.other.func.webview.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.other.setting.about.about.FragmentAbout;
import com.selritix.jollychic.ui.other.setting.settinglist.AdapterSettingsMenu;

/**
 * About page
 */
public class FragmentAboutJollyChic extends BaseFragment<com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker>
        implements SubViewHolder.SubViewMarker {

    private final static String logTag = "ShopApp:" + FragmentAboutJollyChic.class.getSimpleName();

    /**
     * 菜单列表
     */
    @BindView(R.id.rv_help)
    RecyclerView rvList;

    /**
     * 菜单列表监听器
     */
    BaseRecyclerAdapter.OnItemClickListener menuClickListener = (view, position) -> {
        // 菜单项的 tag 为功能 ID
        switch((short) ((RelativeLayout) view).getChildAt(0).getTag()) {
            // The row must be a RelativeLayout whose first child's tag is a Short, or the casts
            // above throw; an id matching no case leaves the tap with no effect.
            case 20008:
                // Each branch opens its page through addBackFragmentForResult with this fragment
                // as the caller, then records a Countly click event named after the item.
                addBackFragmentForResult(this, FragmentWebView4Display
                        .getInstance(new WebView4DisplayVHelper().getTermConditionModel(getActivityCtx())));
                sendCountlyEvent("setting_aboutjollychic_termsandconditions_click");
                break;
            case 20009:
                addBackFragmentForResult(this, FragmentWebView4Display
                        .getInstance(new WebView4DisplayVHelper().getPrivacyPolicyModel(getActivityCtx())));
                sendCountlyEvent("setting_aboutjollychic_privacypolicy_click");
                break;
            case 20013:
                addBackFragmentForResult(this, FragmentAbout.newInstance());
                sendCountlyEvent("setting_aboutjollychic_about_click");
                break;
        }
    };


    public static FragmentAboutJollyChic newInstance() {
        return new FragmentAboutJollyChic();
    }

    /**
     * The back button reuses the activity's shared left-click listener, so going back behaves the
     * same as on other pages.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        //左侧默认监听器
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        //标题文字
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte)2, R.string.about_app, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "AboutJollyChic";
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // LinearLayoutManager defaults to a vertical list, and a RecyclerView shows no items until
        // a layout manager is set.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The listener is attached before the adapter goes into the list, so the first rows shown
        // already react to taps.
        final AdapterSettingsMenu adapter = new AdapterSettingsMenu(mainActivity,
                new SupportSettingsFactory().getAboutSettings(getContext()));
        adapter.setClickListener(menuClickListener);

        rvList.setAdapter(adapter);
    }

    @Override
    public int getContainerViewResId() {
        // The layout must contain rv_help, because the view binding looks that id up as a required
        // RecyclerView.
        return R.layout.fragment_support;
    }

    @Override
    public short getPageCode() {
        return 69;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }
}
