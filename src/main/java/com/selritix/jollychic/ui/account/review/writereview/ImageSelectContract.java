/*
 * Declares the image picker screen's view and presenter roles. The presenter owns the image list,
 * the camera capture file and the current selection, which it updates from a position and a
 * checked-state array. The view is told to show local and remote images, refresh, show or hide a
 * loading indicator, and react to a picked photo.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayParamsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public interface ImageSelectContract {

    interface ImageSelectView extends BaseView.ViewMarker {

        void showImages(ArrayList<String> localPaths, ArrayList<String> remotePaths);

        void notifyDataChanged();

        void showLoadingView();

        void hideLoadingView();

        void onPhotoPicked(int position);
    }

    interface ImageSelectPresenter extends Presenter.PresenterMarker {

        void setDisplayParams(ImageDisplayParamsModel paramsModel);

        ArrayList<String> getImagePaths();

        File getCaptureFile();

        void refreshImages();

        void openCamera();

        String getCurrentImagePath();

        List<String> getSelectedPaths();

        void updateChecked(int position, SparseBooleanArray checkedStates);

        int getSelectedCount();

        void resetSelection();

        SparseArray<String> getSelectionStates();
    }

}
