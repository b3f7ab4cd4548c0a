/*
 * Declares the album screen's view and presenter roles; the presenter's one operation turns a
 * content resolver's image query into a list of per-folder album models.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.ContentResolver;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.util.ArrayList;

public interface AlbumContract {

    interface AlbumView extends BaseView.ViewMarker {
    }

    interface AlbumPresenter extends Presenter.PresenterMarker {

        ArrayList<PhotoAlbumModel> loadAlbums(ContentResolver contentResolver);
    }

}
