/*
 * Wraps an optional presenter and forwards each lifecycle call to it, so host code can call the
 * lifecycle methods without checking whether a presenter exists. Each forwarding method is a no-op
 * while no presenter is set.
 */
package com.selritix.jollychic.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 持有一个 Presenter, 并把生命周期回调转发给它
 */
public class PresenterHolder<TSubPresenter extends Presenter.PresenterMarker,TSubView extends BaseView.ViewMarker> {

    /**
     * Null until setPresenter is called; every forwarding method checks it first.
     */
    private Presenter<TSubPresenter,TSubView> presenter;

    public PresenterHolder() {
        super();
    }

    public void attach() {
        if (presenter != null) {
            presenter.attach();
        }
    }

    public void create() {
        if (presenter != null) {
            presenter.create();
        }
    }

    public void restart() {
        if (presenter != null) {
            presenter.restart();
        }
    }

    public void start() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void resume() {
        if (presenter != null) {
            presenter.resume();
        }
    }

    /**
     * Forwards to the presenter's onSaveInstanceSate, the interface's name for the save-state
     * hook.
     */
    public void saveInstanceState(Bundle outState) {
        if (presenter != null) {
            presenter.onSaveInstanceSate(outState);
        }
    }

    public void pause() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    public void stop() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    public void destroyView() {
        if (presenter != null) {
            presenter.destroyView();
        }
    }

    public void destroy() {
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public void detach() {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Passing null detaches the presenter, after which every lifecycle call is ignored.
     */
    public void setPresenter(@Nullable Presenter<TSubPresenter,TSubView> presenter) {
        this.presenter = presenter;
    }

    @Nullable
    public Presenter<TSubPresenter,TSubView> getPresenter() {
        return presenter;
    }


}
