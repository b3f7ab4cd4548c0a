/*
 * Shows the network error page, with a reload button and a back button in the title bar. Reload
 * checks connectivity: offline, it keeps the loading indicator up for about a second and then
 * hides it; online, it logs an event and leaves the page. Back, from either the title bar or the
 * back key, reads the fragment stack to choose between leaving, going home or popping back.
 */
package com.selritix.jollychic.ui.other;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;

import java.util.concurrent.TimeUnit;

public class NetworkErrorFragment extends BaseFragment {

    private static final String logTag = "ShopApp:" + NetworkErrorFragment.class.getSimpleName();

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.initTitleBar(mFragmentView, this);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        View viewReloading = mFragmentView.findViewById(R.id.tvReloading);
        setViewsOnClickListener(viewReloading);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_net_error;
    }

    @Override
    public String getTagGAScreenName() {
        return "NetworkError";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 46;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                handleBack();
                break;
            case R.id.tvReloading:
                showLoading();
                // Offline, nothing is retried; the task only keeps the loading indicator up for
                // one second before hiding it.
                if (!NetworkUtils.isConnected(mainActivity)) {
                    
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            try {
                                // The sleep runs on the AsyncTask worker thread, so the UI thread
                                // stays free; onPostExecute then runs back on the UI thread.
                                TimeUnit.MILLISECONDS.sleep(1000);
                            } catch (InterruptedException e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // The fragment may have been removed during the wait, so the indicator
                            // is hidden only while the fragment is still added.
                            if (NetworkErrorFragment.this.isAdded()) {
                                NetworkErrorFragment.this.hideLoading();
                            }
                        }
                    }.execute();
                } else {
                    sendCountlyEvent("networkerror_reload_click");

                    hideLoading();
                    processBack();
                }
                break;
            default:
                break;
        }
    }

    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }

    private void handleBack() {
        if (mainActivity == null) {
            return;
        }

        // A missing fragment stack is treated as an empty one, with count 0.
        int count = mainActivity.getFragmentStack() == null ? 0 : mainActivity.getFragmentStack().getCount();
        if (count < 2) {
            //上一页仅有一个且页面编码为23时直接返回，否则回到首页
            short[] prePageCodes = MainHomeHelper.getPageCodes(mainActivity.getFragmentStack(), 1);
            // Leaving directly needs exactly one previous page code equal to 23; a null result,
            // another length or another code goes to home.
            if (prePageCodes != null && prePageCodes.length == 1 && prePageCodes[0] == 23) {
                processBack();
            } else {
                changeFragmentToHome();
            }
        } else {
            // With two or more stack entries, pops back using the tag class names of one previous
            // page taken from the stack.
            popBackJumpForResult(MainHomeHelper.getTagClassNames(mainActivity.getFragmentStack(), 1));
        }
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the indicator when the fragment pauses so it is not left showing, for example
        // after a reload tapped just before leaving.
        hideLoading();
    }
}
