package com.selritix.jollychic.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

/**
 * @param <TSubPresenter> 处理当前 Presenter<TSubPresenter,TSubView> 接口的子 Presenter 类型
 * @param <TSubView>   与当前 Presenter<TSubPresenter,TSubView> 配套的子 View 类型
 */
public interface Presenter<TSubPresenter extends Presenter.PresenterMarker,TSubView extends BaseView.ViewMarker> {

    /**
     * Marker bounding TSubPresenter so only sub-presenter types can be used.
     */
    interface PresenterMarker {

    }

    /**
     * 返回 处理 该接口的对象(一般是 子Presenter)
     */
    TSubPresenter getSub();


    /**
     * Lifecycle hooks, forwarded from the host through PresenterHolder.
     */
    void attach();
    void create();
    void restart();
    void start();
    void resume();

    void pause();
    void stop();
    void destroyView();
    void destroy();
    void detach();

    /**
     * Name is kept as spelled; PresenterHolder calls it through this exact name.
     */
    void onSaveInstanceSate(Bundle outState);


    /**
     * 只需处理业务
     * @param resultOkModel : 结果对象
     * @return true: 该方法处理了 该resultOkModel, false: 没处理该resultOkModel
     */
    boolean onResultOk(@NonNull ResultOkModel resultOkModel);

    /**
     * 只需处理业务
     * @param resultErrorModel : 错误信息对象
     * @return true: 该方法处理了 该resultErrorModel, false: 没处理该resultErrorModel
     */
    boolean onResultError(@NonNull ResultErrorModel resultErrorModel);
}
