/*
 * Decodes an image, referenced by a URI, into a Bitmap as a HeavyUseCase. process casts the
 * request to BitmapLoadParams. loadBitmap turns the URI into a file path with
 * AccountCountHelper.getPathFromUri and passes that path to BitmapUtils.decodeSampled, and the
 * result may be null.
 */
package com.selritix.jollychic.resource.install;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.HeavyUseCase;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;

public class BitmapLoadTask extends HeavyUseCase {

    public static final class BitmapLoadParams implements UseCase.Request2 {
        private Uri uri;
        private Context context;

        public BitmapLoadParams(Context context, Uri uri) {
            this.uri = uri;
            this.context = context;
        }

        /**
         * The accessors are package-private, so only code in this package, such as loadBitmap,
         * reads the params back.
         */
        Uri getUri() {
            return uri;
        }

        Context getContext() {
            return context;
        }
    }

    public BitmapLoadTask(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        return 143;
    }

    @Override
    @Nullable
    protected Object process(UseCase.Request2 request) {
        return loadBitmap((BitmapLoadParams) request);
    }

    @Nullable
    protected Bitmap loadBitmap(BitmapLoadParams bitmapLoadParams) {
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888; the 1080, 1920 and
        // 100 arguments go straight to decodeSampled.
        return BitmapUtils.decodeSampled(AccountCountHelper.getPathFromUri(bitmapLoadParams.getContext(), bitmapLoadParams.getUri()),
                Bitmap.Config.RGB_565, 1080, 1920, 100);
    }
}
