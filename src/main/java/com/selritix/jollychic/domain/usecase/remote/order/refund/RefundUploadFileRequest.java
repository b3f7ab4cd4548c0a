/*
 * Shrinks a picked image for a refund claim and stores the result locally, with no network call.
 * process decodes the source file at reduced size, saves it as a JPEG under "temp", and writes the
 * new file and its byte length onto the RefundUploadFileModel that came in the params. The
 * returned model is that same instance, so whoever holds it sees the update.
 */
package com.selritix.jollychic.domain.usecase.remote.order.refund;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.order.refund.model.RefundUploadFileModel;

import java.io.File;

public class RefundUploadFileRequest extends HeavyUseCase {

    public RefundUploadFileRequest(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected short getTag() {
        return 224;
    }

    @NonNull
    @Override
    protected Object process(Request2 request2) {
        // This is a HeavyUseCase rather than a Volley one, so the result is the model itself, not
        // a Repo.
        return compressAndSave((RefundUploadFileParams) request2);
    }

    @NonNull
    protected RefundUploadFileModel compressAndSave(RefundUploadFileParams params) {
        //compress file
        Bitmap bitmap = BitmapUtils.decodeSampled(params.file.getAbsolutePath(),
                Bitmap.Config.RGB_565, 1080, 1920, 100);

        //save compress file to sd card
        RefundUploadFileModel fileModel = params.model;
        // The file name comes from the model's birth time, so two models with the same birth time
        // map to the same name.
        File compressFile = ToolSdCardFile.saveBitmap(bitmap, "temp", fileModel.getFileBirthTime() + ".jpg");
        fileModel.setFile(compressFile);
        // When saving returns null, size falls back to 0 rather than throwing, and the model's
        // file is set to null.
        fileModel.setSize(compressFile != null ? compressFile.length() : 0L);
        return fileModel;
    }

    public static final class RefundUploadFileParams implements Request2 {

        private File file;
        private RefundUploadFileModel model;

        public RefundUploadFileParams(File file,  RefundUploadFileModel model) {
            this.file = file;
            this.model = model;
        }
    }
}
