/*
 * Downloads an image from a URL to a local file on a background use case, reusing a file that
 * already exists under the same name. The name is the URL's last path segment, placed in the root
 * cache folder. If that file is missing, the image is fetched, decoded to a Bitmap and saved
 * through GoodsDetailNavigator.saveBitmap, and the File it returns becomes the result.
 */
package com.selritix.jollychic.request.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片下载地址到本地 Request
 */
public class ImageDownloadRequest extends HeavyUseCase {

    public ImageDownloadRequest(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        return 158;
    }

    @Override
    protected Object process(Request2 request) {
        return download((ImageDownloadParams) request);
    }

    protected File download(ImageDownloadParams param) {
        String imageUrl = param.getUrl();
        // This takes the text after the last slash. A URL ending in /img/a.jpg gives a.jpg, and
        // with no slash lastIndexOf returns -1, so the whole string is used.
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        File file = new File(ToolSdCardFile.createRootFile("cache"), fileName);

        // When the file already exists, it is returned without any network access.
        if (!file.exists()) {
            Bitmap bitmap = null;
            try {
                InputStream input = new URL(imageUrl).openStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            if (bitmap != null) {
                file = GoodsDetailNavigator.saveBitmap(bitmap, fileName);
            } else {
                // An IOException or data that BitmapFactory cannot decode leaves bitmap null, so
                // the result is null instead of a file.
                file = null;
            }
        }

        return file;
    }

    public static class ImageDownloadParams implements Request2 {

        private String url;

        public ImageDownloadParams(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
