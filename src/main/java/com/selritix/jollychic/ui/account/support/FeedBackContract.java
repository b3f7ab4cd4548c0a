/*
 * Declares the two sides of the feedback screen: the view hears of a saved image, a finished
 * submission and when to hide its loading indicator, while the presenter takes picked images,
 * holds their files and names, and submits the form.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Intent;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Description: FeedBackContract
 */
public interface FeedBackContract {


    interface FeedBackViewContract extends BaseView.ViewMarker {

        void onSubmitSuccess();

        void onImageSaved(File imgFile);

        void hideSubmitLoading();

    }

    interface FeedBackPresenterContract extends Presenter.PresenterMarker {

        void onImagePicked(Intent data);

        ArrayList<File> getImageFiles();

        ArrayList<String> getImageNames();

        void setFeedbackId(int feedbackId);

        void submitFeedback(int reason, String msg, String username, String phone);

    }

}
