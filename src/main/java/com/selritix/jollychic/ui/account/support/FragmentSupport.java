/*
 * Support menu: a vertical list of rows from SupportSettingsFactory's feedback settings, where
 * each tap is dispatched on a short tag stored on the row's first child. Tag 20011 opens the
 * feedback screen, 20005 opens the delivery page in a web view and 20025 opens the sell-on page.
 * The first two also send an analytics event, and other tags do nothing. Each destination is added
 * on top with addBackFragmentForResult, so going back returns to this list.
 */
package com.selritix.jollychic.ui.account.support;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.setting.settinglist.AdapterSettingsMenu;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.FragmentSettings;

/**
 * Support Fragment.
 */
public class FragmentSupport extends BaseFragment<PresenterMarker, ViewMarker>
        implements ViewMarker {

    private static final String TAG = "Jollychic:" + FragmentSettings.class.getSimpleName();

    @BindView(R.id.rv_help)
    RecyclerView rvList;

    /**
     * Created in initVariable and read in initAdapter, so the variable step must run before the
     * adapter step.
     */
    private SupportSettingsFactory settingsProvider;

    BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(View view, final int position) {
        // Each row must be a RelativeLayout whose first child has a Short tag; any other view or
        // tag type makes these casts throw.
        short tag = (short) ((RelativeLayout) view).getChildAt(0).getTag();
        switch (tag) {
            case 20011:
                addBackFragmentForResult(FragmentSupport.this, FragmentFeedBack.newInstance());
                sendCountlyEvent("help_feedback_click");
                break;
            case 20005:
                // Passes the delivery URL through BusinessWeb.setLoadURL4Delivery with the context
                // before loading, and takes the page title from string resources.
                addBackFragmentForResult(FragmentSupport.this,
                        FragmentWebViewNew.getInstance(new WebViewBundle
                        .Builder(BusinessWeb.setLoadURL4Delivery(getContext()
                        , UrlConstants.URL_DELIVERY))
                        .setWebViewTitle(getResources().getString(R.string.delivery)).build()));
                sendCountlyEvent("help_delivery_click");
                break;
            case 20025:
                // The sell-on page loads its constant URL directly and sends no event.
                addBackFragmentForResult(FragmentSupport.this,
                        FragmentWebViewNew
                                .getInstance(new WebViewBundle.Builder
                                        (UrlConstants.URL_SELL_ON)
                                        .setWebViewTitle(getResources().getString(R.string.sell_on))
                                        .build()));
                break;
            // Unknown tags fall through without any action.
            default:
        }
    }
    };

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.support,
                null);
    }

    @Override
    public short getPageCode() {
        return 57;
    }

    @Override
    public String getTagGAScreenName() {
        return "support";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        settingsProvider = new SupportSettingsFactory();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // A linear layout manager lays the rows out in a single vertical column.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The rows are built from the context each time the adapter is created.
        AdapterSettingsMenu listAdapter = new AdapterSettingsMenu(mainActivity, settingsProvider.getFeedbackSettings
                (getContext()));
        listAdapter.setClickListener(itemClickListener);
        rvList.setAdapter(listAdapter);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_support;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public static FragmentSupport newInstance() {
        return new FragmentSupport();
    }
}
