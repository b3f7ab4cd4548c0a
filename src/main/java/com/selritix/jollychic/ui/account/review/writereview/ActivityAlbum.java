/*
 * Shows the device's photo albums in a two-column grid and returns the album the user taps to the
 * activity that opened this one. bindData asks the presenter for the album models and wires them
 * into AdapterAlbum with itemClickListener. A tap packs the album's folder path into an
 * ImageDisplayParamsModel and finishes with RESULT_OK. The title bar's left button finishes with
 * RESULT_CANCELED and an empty intent.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayParamsModel;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.base.activity.BaseActivity;

import java.util.ArrayList;

public class ActivityAlbum extends BaseActivity implements AlbumContract.AlbumView {

    @BindView(R.id.rv_album) RecyclerView rvAlbum;

    private static final String logTag = "Storefront:" + ActivityAlbum.class.getSimpleName();
    /**
     * Created only in bindData, and only when external storage is writable; without it the grid
     * has no adapter and no item clicks arrive.
     */
    private AdapterAlbum albumAdapter;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's own item list, so it matches the album shown in the
            // tapped cell.
            PhotoAlbumModel photoAlbumModel = albumAdapter.getItems().get(position);

            Intent intent = new Intent();

            // Carries this screen's trace model and page code along with the folder path;
            // ActivityImageDisplay reads the model back in handleAlbumResult under
            // ActivityParamsHelper.getViewParamsModelKey.
            ImageDisplayParamsModel paramsModel = new ImageDisplayParamsModel(getViewTraceModel(), getPageCode());
            paramsModel.setAlbumFolderPath(photoAlbumModel.getAlbumPath());

            ActivityParamsHelper.putViewParamsModel(intent, paramsModel);

            goBackForResult(Activity.RESULT_OK, intent);
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    public AlbumContract.AlbumView getViewContract() {
        return this;
    }

    @Override
    public Presenter<AlbumContract.AlbumPresenter, AlbumContract.AlbumView> createPresenter() {
        return new AlbumPresenterImpl(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_album;
    }

    @Override
    protected void showTitleBarView(Bundle params) {
        // Routes the left title button to onViewClick.
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, Integer.valueOf(R.string.photos_title), null);
    }

    @Override
    public short getPageCode() {
        return 6;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "album";
    }

    @Override
    public void bindData(Bundle params) {
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            // The presenter reads the albums through the content resolver, once per bindData call.
            ArrayList<PhotoAlbumModel> data = ((AlbumContract.AlbumPresenter) getPre().getSub()).loadAlbums(getContentResolver());
            albumAdapter = new AdapterAlbum(this, data);
            albumAdapter.setClickListener(itemClickListener);

            rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
            rvAlbum.setAdapter(albumAdapter);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                // Any other clicked view is ignored.
                closeWithoutResult();
            break;
        }
    }

    private void closeWithoutResult() {
        goBackForResult(Activity.RESULT_CANCELED, new Intent());
    }
}
