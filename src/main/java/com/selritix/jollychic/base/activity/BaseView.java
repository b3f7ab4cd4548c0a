/*
 * Contract a page view fulfils for its presenter. Its unique id keys use case registration, and
 * isActive decides whether results are delivered. It also provides loading and message display,
 * tracking data and the exposure map.
 */
package com.selritix.jollychic.base.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selritix.jollychic.base.widget.CustomProgressDialog;

import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

public interface BaseView<TSubPresenter extends Presenter.PresenterMarker,TSubView extends BaseView.ViewMarker>  {

    interface ViewMarker {

    }

    @NonNull
    String getViewUniqueId();

    Context getActivityCtx();

    /**
     * Returning false makes BasePresenter drop incoming results.
     */
    boolean isActive();

    /**
     * 返回 处理 该接口的对象(一般是 子View)
     */
    TSubView getSub();

    /**
     *  @return 所在页面的页面码
     */
    short getPageCode();

    /**
     * @return 容器View的 resId
     */
    int getContainerViewResId();

    /**
     * 返回用于GA上报的页面名字
     */
    String getTagGAScreenName();

    /**
     * Tag类名
     */
    String getTagClassName();

    ViewTraceModel getViewTraceModel();

    /**
     * 点击事件
     */
    void onViewClick(View v);

    void showLoading();
    void showLoading(boolean isRefreshLoading);
    void hideLoading();
    void showProcessLoading();
    void hideProcessLoading();

    CustomProgressDialog getCustomProgressDialog();

    void showMsg(@Nullable String msg);
    void showErrorMsg(@Nullable String msg);


    @NonNull
    Map<String,String> createExposureMap();


}
