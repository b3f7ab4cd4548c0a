/*
 * Lets the user pick up to five images, counting any photos they already have, from the device
 * gallery or from one folder, then uploads the chosen ones. setDisplayParams must run first,
 * because it creates the selection and result collections that every other method uses. Taps
 * arrive in updateChecked, which keeps selectedPaths in step with the adapter's checked states.
 * openCamera starts a chain of use cases for each chosen path. A loaded Bitmap is saved as a temp
 * JPEG, the saved File is uploaded, and each upload result is recorded. onUploadFinished counts
 * finished paths and passes the collected local and remote lists to the view once every path is
 * done.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.request.misc.UploadFileTask;
import com.selritix.jollychic.resource.install.BitmapLoadTask;
import com.selritix.jollychic.resource.install.BitmapSaver;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayParamsModel;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PhotoPickerPresenter extends BasePresenter implements ImageSelectContract.ImageSelectPresenter {

    private List<String> images;//当前文件夹下的所有图片路径

    private SparseArray<String> selectedPaths;//所有已选图片的路径
    /**
     * Starts at 5 and is lowered by setDisplayParams to the number of picks still allowed.
     */
    private int maxCount = 5;//可选图片的最大数量

    /**
     * Set by getCaptureFile and read by refreshImages.
     */
    private File cameraFile;//调用系统相机文件引用

    private int requestCode;
    private String albumFolderPath;

    /**
     * Counts paths that have finished the load, save and upload chain, whether they succeeded or
     * failed.
     */
    private int uploadedCount;
    /**
     * remoteUrls and localPaths are only appended together, so the same index refers to one upload
     * in both.
     */
    private ArrayList<String> remoteUrls;
    private ArrayList<String> localPaths;
    /**
     * Maps the random tag sent with each upload to the local file path, so a result can be matched
     * back to its file.
     */
    private HashMap<Long, String> pendingFiles;

    public PhotoPickerPresenter(BaseView view) {
        super(view);
    }

    @Override
    public PresenterMarker getSub() {
        return getPresenter();
    }

    public ImageSelectContract.ImageSelectPresenter getPresenter() {
        return this;
    }

    @Override
    public void setDisplayParams(ImageDisplayParamsModel displayParams) {
        // For example, 2 photos already present leave 5 - 2 = 3 picks, and 5 or more leave 0.
        int photoListSize = displayParams.getPhotoListSize();
        if(photoListSize < maxCount) {
            this.maxCount = maxCount - photoListSize;
        } else {
            this.maxCount = 0;
        }

        requestCode = displayParams.getRequestCode();
        albumFolderPath = displayParams.getAlbumFolderPath();

        remoteUrls = new ArrayList<String>();
        localPaths = new ArrayList<String>();
        pendingFiles = new HashMap<Long, String>();

        selectedPaths = new SparseArray<String>();
    }

    @Override
    public void resetSelection() {
        // Request code 6 lists the chosen album folder; any other code queries the whole gallery.
        switch (requestCode) {
            case 6:
                images = listFolderImages(albumFolderPath);
                break;
            default:
                images = queryGalleryImages();
                break;
        }
    }

    public List<String> queryGalleryImages() {
        List<String> result = new ArrayList<String>();
        if(getActivityCtx() == null) {
            return result;
        }

        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getActivityCtx().getContentResolver();
        // Builds three OR-ed MIME type conditions, one for each of the three selection arguments
        // passed to the query.
        String selection = new StringBuilder()
                .append(MediaStore.Images.ImageColumns.MIME_TYPE).append("=? or ")
                .append(MediaStore.Images.ImageColumns.MIME_TYPE).append("=? or ")
                .append(MediaStore.Images.ImageColumns.MIME_TYPE).append("=?").toString();
        Cursor mCursor = mContentResolver.query(imageUri, new String[]{MediaStore.Images.Media.DATA},
                selection, new String[]{"image/jpg", "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        String tempImagePath = ToolSdCardFile.getRootFileAbsolutePath("temp");
        //不显示临时文件夹中的图片
        if (mCursor != null) {
            // Rows are sorted by modification date in ascending order, so walking from the last
            // row backwards puts the newest images first.
            if (mCursor.moveToLast()) {
                do {
                    //获取图片的路径
                    String path = mCursor.getString(0);
                    // Images whose parent folder is the app's own temp folder are skipped, which
                    // keeps camera captures and saved uploads out of the list.
                    String tempParent = new File(path).getParentFile().getAbsolutePath();
                    if(!tempParent.equals(tempImagePath)) {
                        result.add(path);
                    }

                } while (mCursor.moveToPrevious());
            }

            mCursor.close();
        }

        return result;
    }

    private List<String> listFolderImages(String albumFolderPath) {
        List<String> result = new ArrayList<String>();
        if(TextUtils.isEmpty(albumFolderPath)) {
            return result;
        }

        String[] paths = new File(albumFolderPath).list();
        if (paths == null || paths.length == 0) {
            return result;
        }

        // Walks the listing from the end, so images come out in the reverse of the order File.list
        // returned them; entries that are not images are skipped.
        for (int i = paths.length - 1; i >= 0; i--) {
            if(ToolSdCardFile.isImage(paths[i])) {
                String path = albumFolderPath + File.separator + paths[i];
                result.add(path);
            }
        }

        return result;
    }

    /**
     * 选中、非选中：更新选中图片的集合数据、主UI中的可选数量
     * @param position 在Adapter中列表位置
     * @param selectedStates 选中状态集合
     */
    @Override
    public void updateChecked(int position, SparseBooleanArray selectedStates) {
        // Adapter positions run one ahead of indices into images, so adapter position 3 reads
        // images index 2.
        position = position - 1;

        //未选中的图片在已达最大可选数量时不能再选
        if ((TextUtils.isEmpty(selectedPaths.get(position)) && selectedPaths.size() >= maxCount)) {
            ((ImageSelectContract.ImageSelectView) getView().getSub()).notifyDataChanged();
            return;
        }

        if (selectedStates == null) {
            return;
        }

        //更改item选中的状态
        selectedStates.put(position, !selectedStates.get(position));

        //选中则添加图片的path，取消选中则移除
        if (selectedStates.get(position)) {
            //添加选择的图片的path
            selectedPaths.append(position, images.get(position));
        } else {
            selectedPaths.delete(position);
        }

        ((ImageSelectContract.ImageSelectView) getView().getSub()).hideLoadingView();

        //设置主Activity上数量显示
        ((ImageSelectContract.ImageSelectView) getView().getSub()).onPhotoPicked(selectedPaths.size());

        ((ImageSelectContract.ImageSelectView) getView().getSub()).showLoadingView();
    }

    //获取调用系统相机的路径
    @Override
    public File getCaptureFile() {
        // Names the file after the current time in milliseconds inside the temp folder, which
        // queryGalleryImages leaves out.
        cameraFile = ToolSdCardFile.createFile("temp", System.currentTimeMillis() + ".jpg");

        return cameraFile;
    }

    @Override
    public String getCurrentImagePath() {
        if(getActivityCtx() == null) {
            return "";
        }
        // With no album folder the screen shows the camera roll label; otherwise it shows the
        // folder's last path segment.
        return TextUtils.isEmpty(albumFolderPath) ? getActivityCtx().getResources().getString(R.string.photo_camera_roll) : getFileName(albumFolderPath);
    }

    //返回已选择的图片路径集合
    @Override
    public ArrayList<String> getImagePaths() {
        ArrayList<String> imagePaths = new ArrayList<String>();

        if (selectedPaths != null && selectedPaths.size() > 0) {
            // SparseArray keeps keys in ascending order, so paths come out in list order rather
            // than in the order they were picked.
            for (int i = 0; i < selectedPaths.size(); i++) {
                imagePaths.add(selectedPaths.valueAt(i));
            }
        }

        return imagePaths;
    }


    @Override
    public void refreshImages() {
        if (selectedPaths != null) {
            selectedPaths.clear();
            // Replaces the whole selection with the captured photo, under key 0, so the next
            // upload sends only that file.
            selectedPaths.put(0, cameraFile.getAbsolutePath());
        }
    }

    @Override
    public List<String> getSelectedPaths() {
        // Returns the listed images of the current source, not the selection.
        return images;
    }

    @Override
    public int getSelectedCount() {
        // Returns the number of picks still allowed, not how many are selected.
        return maxCount;
    }

    @Override
    public SparseArray<String> getSelectionStates() {
        return selectedPaths;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean handleResult = true;

        switch (resultOkModel.getUseCaseTag()) {
            case 142: {
                UploadFileResultModel result = (UploadFileResultModel) resultOkModel.getResult();
                // The result is recorded before the path is counted as finished, so the last
                // upload is already in the lists when showImages fires.
                recordUploadResult(result);

                onUploadFinished();
                break;
            }

            // A Bitmap result is saved to disk next; a null Bitmap ends that path's chain at once.
            case 143: {
                Bitmap result = (Bitmap) resultOkModel.getResult();
                if (result != null) {
                    uploadBitmap(result);
                } else {
                    onUploadFinished();
                }
                break;
            }

            // A saved File is uploaded next; a null File ends the chain.
            case 145: {
                File result = (File) resultOkModel.getResult();
                if (result != null) {
                    uploadFile(result);
                } else {
                    onUploadFinished();
                }
                break;
            }


            default:
                handleResult = false;
                break;
        }

        return handleResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean handleResult = true;

        switch (resultErrorModel.getUseCaseTag()) {
            case 143:
            case 145:
            case 142: {
                // A failed load, save or upload still counts as finished, so one error does not keep
                // showImages from being called; it is just left out of the lists.
                onUploadFinished();
                break;
            }

            default:
                handleResult = false;
                break;
        }

        return handleResult;
    }

    @Override
    public void openCamera() {
        // Each selected path starts its own chain. With no selection only the loading indicator is
        // hidden, and no upload runs.
        ArrayList<String> paths = getImagePaths();
        int count = ListUtils.size(paths);
        if(count == 0) {
            getView().hideLoading();
        } else {
            for(int i = 0; i<paths.size(); i++) {
                uploadFromPath(paths.get(i));
            }
        }
    }

    /**
     * 图片上传
     */
    private void uploadFile(File file) {
        startUpload(file);
    }

    private void uploadBitmap(Bitmap bmp) {
        uploadBitmapNamed(bmp, System.currentTimeMillis());
    }

    /**
     * 将图片以 tempTag.jpg 命名保存到临时文件夹
     */
    private void uploadBitmapNamed(Bitmap bitmap, long tempTag) {
        // Saves to the temp folder as tempTag.jpg, where tempTag is the current time in
        // milliseconds.
        executeUseCase(new BitmapSaver(createUseCaseBundle()),
                new BitmapSaver.BitmapSaveParams(bitmap, (tempTag + ".jpg"), "temp"));
    }

    private synchronized void uploadFromPath(String path) {
        File temp = new File(path);
        // A path whose file no longer exists is counted as finished at once, so the total can
        // still be reached.
        if (temp.exists()) {
            Uri uri = Uri.fromFile(temp);
            executeUseCase(new BitmapLoadTask(createUseCaseBundle()),
                    new BitmapLoadTask.BitmapLoadParams(getActivityCtx(), uri));
        } else {
            onUploadFinished();
        }
    }

    private synchronized void startUpload(File file) {
        UploadApi api = RepositoryProvider.getLanguageRepository();
        UploadFileTask useCase = new UploadFileTask(createUseCaseBundle(), api);

        // The random tag is stored before the upload starts, so the result can look up its file
        // path by the tag it brings back.
        long tempTag = nextFileTag();
        pendingFiles.put(tempTag, file.getPath());
        executeUseCase(useCase, new UploadFileTask.UploadParams(tempTag, file, 3));
    }

    private long nextFileTag() {
        // The tag is drawn from 0 up to Integer.MAX_VALUE minus one.
        Random random = new Random();
        return random.nextInt(Integer.MAX_VALUE);
    }

    private String getFileName(String path) {
        // "/sdcard/Album" gives "Album"; a path with no separator gives lastIndexOf -1 plus 1 = 0,
        // so the whole string is returned.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    private synchronized void onUploadFinished() {
        uploadedCount++;
        // The count is checked against the current selection size. With 3 selected, showImages
        // fires when the third path finishes.
        if(uploadedCount == getImagePaths().size()) {
            ((ImageSelectContract.ImageSelectView)getView().getSub()).showImages(localPaths, remoteUrls);
        }
    }

    private synchronized void recordUploadResult(UploadFileResultModel result) {
        // Uploads the server rejects are left out of both lists, so the view only gets uploads
        // that succeeded.
        if (result.isServerDataOk()) {
            remoteUrls.add(result.getBasePath());
            localPaths.add(pendingFiles.get(result.getFileTag()));
        }
    }
}
