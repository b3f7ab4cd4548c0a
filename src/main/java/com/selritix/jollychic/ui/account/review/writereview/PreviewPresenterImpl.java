/*
 * Holds the image paths shown in the photo preview and formats the page counter text. It makes no
 * requests, so both result callbacks return false.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

import java.util.ArrayList;


public class PreviewPresenterImpl extends BasePresenter
        implements PreviewContract.PreviewPresenter {

    /**
     * Stays null until setPaths is called, and getPageText needs it set.
     */
    private ArrayList<String> paths;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public PreviewPresenterImpl(BaseView view) {
        super(view);
    }

    public PreviewContract.PreviewPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        return false;
    }

    @Override
    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public String getPageText(int position) {
        // Positions are zero-based, so position 2 of 5 paths gives "3/5".
        return String.valueOf(position + 1) + "/" + String.valueOf(this.paths.size());
    }

    @Override
    public ArrayList<String> getPaths() {
        return paths;
    }
}
