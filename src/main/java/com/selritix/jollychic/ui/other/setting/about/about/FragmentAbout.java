/*
 * Shows the installed and latest app versions with an update button, plus a hidden host switcher
 * in debug builds. initVariable compares the installed version code with the one from remote
 * config and stores the result in hasNewVersion, which updateVersionViews reads from bindData to
 * pick texts and styles. Tapping the update text opens the store through StoreNavigator with an
 * empty fallback URL. In debug builds, a long press on the logo shows a host spinner; confirming a
 * host shows loading and calls changeAppHost on AboutPresenterImpl. Its answer arrives in
 * onRestartResult, which restarts the app or shows an error.
 */
package com.selritix.jollychic.ui.other.setting.about.about;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.setting.about.StoreNavigator;

/**
 * About Details
 */
public class FragmentAbout extends BaseFragment implements AboutContract.AboutView {

    private final static String logTag = "ShopApp:" + FragmentAbout.class.getSimpleName();

    /**
     * 检查更新
     */
    @BindView(R.id.tv_about_update)
    TextView tvAboutUpdate;

    /**
     * 检查结果信息显示
     */
    @BindView(R.id.tv_about_version_msg)
    TextView tvAboutVersionMsg;

    /**
     * 最新版本Name
     */
    private String latestVersion;

    /**
     * 是否需要升级
     */
    private boolean hasNewVersion;

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        //左侧默认监听器
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        //标题文字
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte)2, R.string.about, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        //当前版本号
        final int versionCodeCurrent = ToolApp.getCurrentVerCode(mainActivity);
        //最新版本号
        final int versionCodeLatest = AppConfigPrefs.getInstance().getAndroidVersion();
        //最新版本Name
        latestVersion = AppConfigPrefs.getInstance().getAndroidVersionName();

        // For example, installed code 120 and config code 121 give true; equal or lower config
        // codes give false.
        hasNewVersion = (versionCodeLatest > versionCodeCurrent);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The fragment itself is the click listener, so taps are handled in onViewClick.
        tvAboutUpdate.setOnClickListener(this);

        // The logo's long press is wired only when the environment reports a debug build, so
        // release builds never show the host spinner.
        if (ToolApp.getEnvHome().isDebug()) {
            ImageView ivLogo = mFragmentView.findViewById(R.id.iv_logo);
            ivLogo.setOnLongClickListener(v -> {
                showHostSelector();
                return true;
            });
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        updateVersionViews();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.tv_about_update:
                // The update text stays clickable even when no new version exists, and the empty
                // fallback URL means a failed store launch ends in the error toast.
                new StoreNavigator().openStore(getActivity(), "");
                break;
        }
    }

    public static FragmentAbout newInstance() {
        return new FragmentAbout();
    }

    @Override
    public String getTagGAScreenName() {
        return "About";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 9;
    }

    @Override
    public Presenter<AboutContract.AboutPresenter, AboutContract.AboutView> createPresenter() {
        // The presenter receives this fragment as its view, which lets it call onRestartResult
        // back.
        return new AboutPresenterImpl(this);
    }

    public AboutContract.AboutView asView() {
        return this;
    }

    @Override
    public void onRestartResult(boolean success) {
        // This hides the loading shown before changeAppHost, on success and on failure alike.
        hideLoading();

        if (success) {
            CustomToast.showToast("Restart Now!");
            // The toast is shown first and the restart into ActivityLoading waits 1500 ms, which
            // leaves time to read it.
            MainThreadHandler.getInstance().runDelayed(() -> {
                ApplicationBase.getInstance().restartApp(ActivityLoading.class, 900L);
            }, 1500L);
        } else {
            CustomToast.showToast("Unknown Error!");
        }
    }

    /**
     * 更新应用版本显示
     */
    private void updateVersionViews() {
        Resources resources = mainActivity.getResources();

        // Colours are set only in the no-update branch, so the update branch keeps the layout's
        // default text colours.
        if (hasNewVersion) {
            //有最新版本
            tvAboutUpdate.setBackground(ContextCompat.getDrawable(getActivityCtx(), R.drawable.bg_btn_white_default));
            tvAboutUpdate.setText(resources.getString(R.string.about_version_new, latestVersion));
            // The message line shows the installed version name, while the button shows the latest
            // one.
            tvAboutVersionMsg.setText(resources.getString(R.string.about_version, ToolApp.getCurrentVerName(mainActivity)+""));
        } else {
            //无最新版本
            tvAboutUpdate.setBackground(null);
            tvAboutUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_address_label_color));
            // With no update, the button text shows the version name from config, paired with the
            // thanks message below.
            tvAboutUpdate.setText(resources.getString(R.string.about_version, latestVersion));
            tvAboutVersionMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
            tvAboutVersionMsg.setText(resources.getString(R.string.about_version_new_thanks));
        }
    }

    private void showHostSelector() {
        // The host list comes from the dev_app2_hosts string array.
        final ArrayAdapter adapter  = ArrayAdapter.createFromResource(getActivity(),
                R.array.dev_app2_hosts, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner spinner = mFragmentView.findViewById(R.id.spinner_hosts);
        // Each long press shows the spinner again with a fresh adapter and a new listener.
        spinner.setVisibility(View.VISIBLE);
        spinner.setAdapter(adapter);

        // Spinner also reports its initial selection after an adapter is set, so the confirm
        // dialog can open for the first host right after the long press.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CharSequence item = (CharSequence) adapter.getItem(position);
                if (item != null) {
                    String host = item.toString();
                    if (!TextUtils.isEmpty(host) && host.startsWith("http")) {
                        //Host 有效
                        new DialogBuilder(FragmentAbout.this)
                                .showCustomHint(null, "是否重设app2地址?", R.string.yes, R.string.no, (dialog, which) -> {
                                    //重置host
                                    showLoading();
                                    ((AboutContract.AboutPresenter) getPre().getSub()).changeAppHost(host);
                                }, (dialog, which) -> {});
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
