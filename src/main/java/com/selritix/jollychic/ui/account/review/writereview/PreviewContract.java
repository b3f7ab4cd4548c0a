/*
 * Declares the photo preview screen's roles: the presenter keeps the list of image paths and
 * builds the page label for a given position.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import java.util.ArrayList;

public interface PreviewContract {

    interface PreviewView extends BaseView.ViewMarker {
    }

    interface PreviewPresenter extends Presenter.PresenterMarker {

        void setPaths(ArrayList<String> paths);

        String getPageText(int position);

        ArrayList<String> getPaths();
    }

}
