/*
 * Inflates a layout holding one ImageView and loads the URL given to the two-argument constructor
 * into it, showing a placeholder while loading and an error drawable on failure.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;

/**
 * <pre>
 *     desc   : layout for refund image
 * </pre>
 */
public class LayoutRefundExampleImg extends LinearLayout {

    private String url;

    /**
     * Inflates nothing, so this instance has no image view.
     */
    public LayoutRefundExampleImg(Context context) {
        super(context);
    }

    public LayoutRefundExampleImg(Context context, String url) {
        super(context);
        // Must be assigned before initView, which reads it.
        this.url = url;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_refund_example_img, this);
        ImageView imageView = (ImageView) findViewById(R.id.iv_refund_example_img);

        ImageLoader
                .getInstance()
                .load(url)
                .with(getContext())
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(imageView);
    }
}
