/*
 * Declares the two sides of the review editing screen. The presenter restores state from a Bundle,
 * reads Intent data, loads options, keeps a rating and a tag selection, and submits with maps
 * keyed by integer ids. The view receives the options, tags, messages and toasts, and can close
 * the page.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ReviewEditContract {

    interface Presenter extends PresenterMarker {

        File getCameraFile();

        void restoreState(Bundle savedInstanceState);

        void loadOptions();

        int getRating();

        void setRating(int rating);

        void handleIntentData(Intent intent);

        /**
         * The tag adapter is passed in so the presenter can act on the list the user sees; the
         * boolean reports whether the action was taken.
         */
        boolean handleAction(int actionType, BaseListAdapter tagAdapter);

        boolean isTagSelected(Integer tagId);

        void submitReview(int orderId, String goodsSku, Map<Integer, Integer> optPosMap, Map<Integer, Double> metricIdValueMap);

        HashMap<String, String> getOptionsMap();

        ArrayList<File> getPhotoFiles();

        /**
         * Returns string key and value pairs built from a review id and the text the user typed.
         */
        HashMap<String, String> buildUploadParams(int reviewId, String reviewContent);

        void refreshTags();

        void clearSelection();

    }

    /**
     * Extends ViewMarker so a presenter can cast getView().getSub() to this type, the same cast
     * OrderGoodsPresenter uses for its own View2.
     */
    interface View2 extends BaseView.ViewMarker {

        void showLoading5();

        void showToast(@NonNull String toast);

        void showOptions(ReviewOptionsRemoteModel optionsModel);

        void showTags(List<ReviewTagModel> reviewTags);

        void finishPage();

        void showMessage(String message);

    }

}
