/*
 * Saves a bitmap to external storage as a heavy use case: process casts the request to
 * BitmapSaveParams, and saveBitmap passes its bitmap, file name and directory to
 * ToolSdCardFile.saveBitmap, returning the resulting File or null.
 */
package com.selritix.jollychic.resource.install;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;

/**
 * Introduction:图片保存
 */
public class BitmapSaver extends HeavyUseCase {

    //==============================================================================================
    @Nullable
    @Override
    protected Object process(UseCase.Request2 request) {
        // The request must be a BitmapSaveParams; any other Request2 type fails here with a
        // ClassCastException.
        return saveBitmap((BitmapSaveParams) request);
    }

    public BitmapSaver(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    //==============================================================================================
    @Override
    protected short getTag() {
        return 145;
    }

    //==============================================================================================
    @Nullable
    protected File saveBitmap(BitmapSaveParams params) {
        // A null or empty file name falls back to "image", so params with fileName "" are saved
        // under that name; the directory is passed through unchecked.
        return ToolSdCardFile.saveBitmap(params.getBitmap(),
                TextUtils.isEmpty(params.getFileName()) ? "image" : params.getFileName(),
                params.getDirectory());
    }

    //==============================================================================================
    public static final class BitmapSaveParams implements UseCase.Request2 {
        private String directory;
        private Bitmap bitmap;
        private String fileName;

        public BitmapSaveParams(Bitmap bitmap, String directory, String fileName) {
            this.directory = directory;
            this.bitmap = bitmap;
            this.fileName = fileName;
        }

        String getDirectory() {
            return directory;
        }

        Bitmap getBitmap() {
            return bitmap;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
