/*
 * Uploads files through the injected UploadApi and maps the server reply to a DefaultRemoteModel.
 * ImageUploadParams groups the files by name once, when it is constructed. process casts the
 * request to that type and passes it to uploadImages. parseDataBean reads the reply into a
 * DefaultRemoteBean, and parseDataModel converts that bean with a new DefaultServerMapper, so it
 * expects the bean parseDataBean returns.
 */
package com.selritix.jollychic.feedback;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadTask extends VolleyUseCase {

    private UploadApi uploadRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 263, different from the tags of the other tasks shown alongside
        // it.
        return 263;
    }

    public ImageUploadTask(UseCaseBundle bundle, UploadApi uploadRepository) {
        super(bundle);
        this.uploadRepository = uploadRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // A request of any type other than ImageUploadParams fails here with ClassCastException.
        return requestUpload((ImageUploadParams) requestValues);
    }

    protected Repo<a_2<String>> requestUpload(ImageUploadParams requestValues) {
        return uploadRepository.uploadImages(requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // The cast assumes bean came from parseResponse; serverEntity is passed on, but toModel
        // does not use it.
        return toModel(serverEntity, (DefaultRemoteBean) bean);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return (DefaultRemoteBean) parseRemoteBean(serverEntity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                            DefaultRemoteBean bean){
        return new DefaultServerMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class ImageUploadParams implements UseCase.Request2 {

        private int uploadType;

        /**
         * Built once in the constructor and never reassigned; the getter returns this same map, so
         * any change a caller makes to it is seen by the request.
         */
        private Map<String, List<File>> filesByName;

        /**
         * names and files are paired by index and only names.size() pairs are read, so extra files
         * are dropped, while fewer files than names throws IndexOutOfBoundsException.
         */
        public ImageUploadParams(int uploadType, List<String> names, List<File> files) {
            this.uploadType = uploadType;
            this.filesByName = buildFileMap(names, files);
        }

        public int getUploadType() {
            return uploadType;
        }

        public Map<String, List<File>> getFilesByName() {
            return filesByName;
        }

        // Each name maps to a list holding the files at the indexes where that name appears
        private Map<String, List<File>> buildFileMap(List<String> names, List<File> files){
            // A HashMap does not keep the order of the names and accepts a null name as a key,
            // grouping those files under null.
            Map<String, List<File>> fileMap = new HashMap<>();
            for(int i = 0; i < names.size(); i++){
                // For names ["a","b","a"] and files [f0,f1,f2] the loop ends with a → [f0,f2] and
                // b → [f1]; the files under each name stay in index order.
                List<File> newFiles = fileMap.get(names.get(i));
                if (newFiles == null) {
                    newFiles = new ArrayList<>();
                }
                newFiles.add(files.get(i));
                // A repeated name adds to the earlier entry, so for names ["a","a"] both files
                // are kept under "a".
                fileMap.put(names.get(i), newFiles);
            }

            return fileMap;
        }

    }

}
