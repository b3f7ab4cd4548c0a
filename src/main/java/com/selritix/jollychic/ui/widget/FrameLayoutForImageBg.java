/*
 * Frame layout whose first child is an ImageView that fills the whole frame and is stretched with
 * FIT_XY. loadBgImg passes a URL through a WebP conversion helper and then loads the picture into
 * that view with the shared image loader.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.base.tool.ToolViewExt;

/**
 * Description :容器包含一个与本身一样大的背景图片
 */
public class FrameLayoutForImageBg extends FrameLayout {

    private ImageView ivBgView;

    public FrameLayoutForImageBg(@NonNull Context context) {
        // Both constructors add the image view first, so children added later from XML or from
        // code are drawn above it.
        super(context);
        initBgView();
    }

    public FrameLayoutForImageBg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBgView();
    }

    public void loadBgImg(String url) {
        // A null URL becomes an empty string, so the helper and the loader receive "" rather than
        // null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        ImageLoader.getInstance()
                .load(ToolViewExt.changeUrlToWebP(url))
                .with(getContext())
                .into(ivBgView);
    }

    private void initBgView() {
        ivBgView = new ImageView(getContext());

        // FIT_XY scales each axis on its own to fill the frame, ignoring the image's aspect ratio.
        ivBgView.setScaleType(ImageView.ScaleType.FIT_XY);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        this.addView(ivBgView, layoutParams);
    }
}
