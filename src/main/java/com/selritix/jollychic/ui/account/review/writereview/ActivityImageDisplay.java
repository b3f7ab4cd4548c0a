/*
 * Lets the user pick review photos from a grid, switch albums, preview the selection or take a new
 * picture, then hands the chosen paths back to the caller. The presenter holds the display
 * parameters, the selection and the capture file. The activity turns clicks and activity results
 * into presenter calls, and redraws the counter, preview button and grid when the presenter calls
 * back. An album choice comes back from ActivityAlbum through handleAlbumResult, which reloads the
 * grid for the new folder. When the presenter calls showImages, the local and server path lists
 * are returned with result code 3004.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayParamsModel;
import com.selritix.jollychic.ui.account.review.model.CommentBigPicParamsModel;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityImageDisplay extends BaseActivity<BaseViewParamsModel, ImageSelectContract.ImageSelectPresenter, ImageSelectContract.ImageSelectView> implements ImageSelectContract.ImageSelectView {

    @BindView(R.id.rl_progress_bar) RelativeLayout rlProgressBar;
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.gv_photo) GridView gvPhoto;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_preview) TextView tvPreview;

    private static final String logTag = "Storefront:" + ActivityImageDisplay.class.getSimpleName();
    /**
     * Assigned only in bindData, and only when external storage is writable; hideLoadingView and
     * the item click listener both read it.
     */
    ReviewImageAdapter imageAdapter;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Cell 0 is the camera entry; every other cell toggles a photo's selection.
            if (position == 0) {
                GoodsHelper.openCameraFromActivity(getActivityCtx(), ActivityImageDisplay.this,
                        ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getCaptureFile());
            } else {
                // The adapter's checked states go to the presenter with the tapped position; a
                // null array skips the update.
                SparseBooleanArray sa = imageAdapter.getCheckedStates();

                if (sa != null) {
                    ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).updateChecked(position, sa);
                }
            }
        }
    };

    private Toolbar.OnMenuItemClickListener menuListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                // Only menu_cancel is handled; it finishes with RESULT_CANCELED and no data.
                case R.id.menu_cancel:
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                break;
            }
            return false;
        }
    };

    @Override
    public ImageSelectContract.ImageSelectView getSub() {
        return getViewContract();
    }

    public ImageSelectContract.ImageSelectView getViewContract() {
        return this;
    }

    @Override
    public Presenter<ImageSelectContract.ImageSelectPresenter, ImageSelectContract.ImageSelectView> createPresenter() {
        return new PhotoPickerPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_image_display;
    }

    @Override
    public void initView(Bundle params) {
        // Sets the counter text with zero photos picked.
        onPhotoPicked(0);
    }

    /**
     * The presenter keeps these display parameters until handleAlbumResult replaces them with the
     * model returned by ActivityAlbum.
     */
    @Override
    public void initVariable(Bundle params) {
        ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).setDisplayParams((ImageDisplayParamsModel) getViewParamsModel());
    }

    @Override
    protected void showTitleBarView(Bundle params) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        ToolbarHelper.inflateToolbarMenu(getWindow().getDecorView(), R.menu.menu_cancel, menuListener);
        // The title shows the presenter's current image path.
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2,
                ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getCurrentImagePath(), null);
    }

    @Override
    public void initListener(Bundle params) {
        // Clicks on done and preview both go to onViewClick.
        ViewUtils.setOnClickListener(this, new View[]{tvDone, tvPreview});

        gvPhoto.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void bindData(Bundle params) {
        // resetSelection runs before the adapter is built, so the grid starts from the presenter's
        // reset selected paths; without writable storage, the grid keeps its current adapter.
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).resetSelection();
            imageAdapter = new ReviewImageAdapter(this, ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getSelectedPaths());
            gvPhoto.setAdapter(imageAdapter);
        }
    }

    @Override
    public short getPageCode() {
        return 7;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "image_display";
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Request 8 with result 3003, the code ActivityCommentBigPic sets on save, shows the
            // progress bar and calls the presenter's openCamera.
            case 8:
                if (resultCode == 3003) {
                    showLoading();
                    ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).openCamera();
                }
            break;
            case 7:
                handleAlbumResult(resultCode, intent);
            break;
            // On request 3006, and only with RESULT_OK, the images are refreshed before openCamera
            // is called.
            case 3006:
                if (resultCode == Activity.RESULT_OK) {
                    showLoading();
                    ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).refreshImages();
                    ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).openCamera();
                }
            break;
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                // Without read-storage permission the album is not opened; the request uses code
                // 1, which onPermissionsGranted maps back to openAlbum.
                if (EasyPermissions.hasPermissions(getActivityCtx(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openAlbum();
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask_storage_permission),
                            R.string.ok, R.string.cancel, 1,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            break;
            case R.id.tv_done:
                // The progress bar stays visible until showImages calls hideLoading.
                showLoading();
                ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).openCamera();
            break;
            case R.id.tv_preview:
                openCommentBigPic();
            break;
        }
    }

    @Override
    public void onPhotoPicked(int num) {
        // Both numbers are turned into strings before they fill the photo_selected_num format: the
        // picked number first, then the presenter's selected count.
        tvNum.setText(String.format(getString(R.string.photo_selected_num),
                num + "", ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getSelectedCount() + ""));
    }

    @Override
    public void showLoadingView() {
        // Preview is enabled only while the presenter has at least one selection state; otherwise
        // its text is shown in the translucent white color.
        boolean enabled = ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getSelectionStates().size() > 0;
        tvPreview.setEnabled(enabled);
        tvPreview.setTextColor(ContextCompat.getColor(getActivityCtx(), enabled ? R.color.white : R.color.white_80ffffff));
    }

    @Override
    public void hideLoadingView() {
        // Redraws the grid after the presenter's data changes.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a one-button hint whose text includes the presenter's selected count.
     */
    @Override
    public void notifyDataChanged() {
        (new DialogBuilder(this)).showCustomHint(null,
                String.format(getString(R.string.review_photo_toast), ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getSelectedCount() + ""),
                Integer.valueOf(R.string.ok), null, null, null
        );
    }

    @Override
    public void showImages(ArrayList<String> selectedPaths, ArrayList<String> selectedServerPaths) {
        // Hides the progress bar shown on the done and camera paths before returning.
        hideLoading();

        Intent intent = new Intent();
        // These keys are how the caller reads the two path lists from the result intent.
        intent.putStringArrayListExtra("selected_photo_path_list", selectedPaths);
        intent.putStringArrayListExtra("selected_photo_server_path_list", selectedServerPaths);
        setResult(3004, intent);
        finish();
    }

    @Override
    public void hideLoading() {
        rlProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        rlProgressBar.setVisibility(View.VISIBLE);
    }

    private void openAlbum() {
        Intent intentAlbum = new Intent(this, ActivityAlbum.class);
        ActivityParamsHelper.putViewParams(intentAlbum, getViewTraceModel(), getPageCode());

        startActivity4Result(intentAlbum);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 0 opens the camera with the presenter's capture file; code 1 opens the album,
        // matching the permission request made in onViewClick.
        if (requestCode == 0) {
            GoodsHelper.openCameraFromActivity(getActivityCtx(), this, ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getCaptureFile());
        } else if (requestCode == 1) {
            openAlbum();
        }
    }

    private void openCommentBigPic() {
        Intent intent = new Intent(this, ActivityCommentBigPic.class);
        CommentBigPicParamsModel paramsModel = new CommentBigPicParamsModel(getViewTraceModel(), 8);
        // The pager screen receives the presenter's image paths as its selected path list.
        paramsModel.setSelectedPathList(((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getImagePaths());

        ActivityParamsHelper.putViewParamsModel(intent, paramsModel);

        startActivity4Result(intent);
    }

    private void handleAlbumResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reads the ImageDisplayParamsModel that ActivityAlbum put in its result; only a
            // RESULT_OK result reaches this line.
            ImageDisplayParamsModel paramsModel = data.getParcelableExtra(ActivityParamsHelper.getViewParamsModelKey());
            ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).setDisplayParams(paramsModel);
            // For the new album, the counter, the title and then the grid are reset;
            // bindData(null) works because bindData ignores its argument.
            onPhotoPicked(0);

            ToolbarHelper.setupCenterTitle(getWindow().getDecorView(),
                    (byte) 2, ((ImageSelectContract.ImageSelectPresenter) getPre().getSub()).getCurrentImagePath(), null);

            bindData(null);
        }
    }
}
