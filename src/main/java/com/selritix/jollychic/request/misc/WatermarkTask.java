/*
 * Produces a 750 by 750 pixel copy of an image file with a given watermark bitmap drawn in its
 * bottom right corner, saved under the cache root. process hands WatermarkParams to
 * createWatermarkFile, which decodes the file and fits it with resizeTo750 onto a white square. It
 * then scales the watermark to 262 by 66 pixels, draws it, and saves the result via
 * GoodsDetailNavigator.saveBitmapToFile. getWatermarkName derives the output name, and an existing
 * file with that name is returned as is, so results are reused per source file name.
 */
package com.selritix.jollychic.request.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;

import java.io.File;

public class WatermarkTask extends HeavyUseCase {

    public WatermarkTask(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        return 140;
    }

    public static class WatermarkParams implements UseCase.Request2 {

        private File file;
        private Bitmap bitmap;

        public WatermarkParams(File file, Bitmap bitmap) {
            this.file = file;
            this.bitmap = bitmap;
        }

        public File getFile() {
            return file;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return createWatermarkFile((WatermarkParams) request);
    }

    protected File createWatermarkFile(WatermarkParams watermarkParams) {
        final File originalFile = watermarkParams.getFile();
        // A missing file yields null, as does a file that BitmapFactory cannot decode, so callers
        // must handle a null result.
        if (originalFile == null || !originalFile.exists()) {
            return null;
        }
        final Bitmap originalBitmap = BitmapFactory.decodeFile(originalFile.getPath());
        if (originalBitmap == null || TextUtils.isEmpty(originalFile.getName())) {
            return null;
        }
        String watermarkName = getWatermarkName(originalFile.getName());
        File watermarkFile = new File(ToolSdCardFile.createRootFile("cache"), watermarkName);
        // Reuse is by name only: an already saved file with the same watermark name is returned
        // without redrawing, even if the watermark bitmap passed now differs.
        if (watermarkFile.exists()) {
            return watermarkFile;
        }
        Context context = ToolApp.getAppContext();
        Bitmap originalBitmapResize = resizeTo750(originalBitmap);
        int standardLengthPx = 750;
        Bitmap newWatermarkBitmap = watermarkParams.getBitmap();
        Bitmap originalBitmapBg = Bitmap.createBitmap(standardLengthPx, standardLengthPx, originalBitmapResize.getConfig());
        Canvas canvas = new Canvas(originalBitmapBg);
        canvas.drawColor(Color.WHITE);
        // The image is centred horizontally but pinned to the top. A 250 by 750 resized image is
        // drawn at x = (750 - 250) / 2 = 250, while a 750 by 500 one fills the width and leaves
        // white below it.
        canvas.drawBitmap(originalBitmapResize, (standardLengthPx - originalBitmapResize.getWidth()) / 2, 0, null);
        Matrix matrixWatermark = new Matrix();
        // The watermark is forced to exactly 262 by 66 pixels whatever its size or aspect ratio; a
        // 524 by 132 source gets factors 0.5 and 0.5.
        matrixWatermark.postScale(262f / newWatermarkBitmap.getWidth(), 66f / newWatermarkBitmap.getHeight());
        newWatermarkBitmap = Bitmap.createBitmap(newWatermarkBitmap, 0, 0, newWatermarkBitmap.getWidth(),
                newWatermarkBitmap.getHeight(), matrixWatermark, true);
        // watermark goes into the bottom right corner with a 16dp margin
        canvas.drawBitmap(newWatermarkBitmap, standardLengthPx - newWatermarkBitmap.getWidth() - DensityUtils.dp2px(context, 16f),
                standardLengthPx - newWatermarkBitmap.getHeight() - DensityUtils.dp2px(context, 16f), null);
        return GoodsDetailNavigator.saveBitmapToFile(originalBitmapBg, watermarkName);
    }

    /**
     * Keeps the text between the last slash and the last dot, then inserts _watermark before the
     * suffix. "a/b/photo.jpg" gives "photo_watermark.jpg", and a name with no dot such as "photo"
     * gives "photo_watermark".
     */
    private String getWatermarkName(@NonNull String fullUrl) {
        int dotIndex = fullUrl.lastIndexOf(".");
        if (dotIndex < 0) {
            dotIndex = fullUrl.length();
        }
        String fileName = fullUrl.substring(dotIndex);
        String quoName = fullUrl.substring(fullUrl.lastIndexOf("/") + 1, dotIndex);
        return quoName + "_watermark" + fileName;
    }

    // Scales the bitmap so that it fits into a 750x750 square.
    private Bitmap resizeTo750(Bitmap sourceBitmap) {
        float scale = 750f / sourceBitmap.getWidth();
        float scaleH = 750f / sourceBitmap.getHeight();
        // When Float.compare reports the width factor as larger, the height factor is taken, so
        // the smaller factor wins and both sides stay within 750. For 1500 by 1000 the factors are
        // 0.5 and 0.75, so 0.5 is used, producing 750 by 500. Images smaller than 750 are scaled
        // up; a 375 pixel square doubles.
        if (Float.compare(scale, scaleH) == 1) {
            scale = scaleH;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        return sourceBitmap;
    }

}
