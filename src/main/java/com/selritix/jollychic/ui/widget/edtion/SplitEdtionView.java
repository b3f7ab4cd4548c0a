/*
 * Fills a separator module with one of two contents, chosen by the module's isCardSplit flag. A
 * card split is a RelativeLayout with a shadow drawable pinned to its top and another pinned to
 * its bottom. Otherwise the content is an empty View. In both cases the content is stretched to
 * match this view, so the gap's size comes from this view's own layout, not from the content.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

/**
 * 分割线
 */

public class SplitEdtionView extends BaseEdtionModuleView<SplitNativeEdtionModule> {

    /**
     * This constructor builds no content view.
     */
    public SplitEdtionView(@NonNull Context context) {
        super(context);
    }

    public SplitEdtionView(@NonNull Context context, @NonNull SplitNativeEdtionModule edtionModule) {
        super(context, edtionModule);

        initViews();
    }

    private void initViews() {
        View contentView;
        // The flag is read once, during construction; changing the module later does not rebuild
        // the content.
        if (getEdtionModule().isCardSplit()) {
            contentView = createCardSplitView();
        } else {
            contentView = createNormalSplitView();
        }
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentView);
    }

    private @NonNull View createCardSplitView() {
        RelativeLayout frameLayout = new RelativeLayout(getContext());
        View viewTopShadow = new View(getContext());
        viewTopShadow.setBackgroundResource(R.drawable.ic_split_shadow_top);
        // A WRAP_CONTENT height on a plain View comes from its background drawable's intrinsic
        // height, so each shadow is as tall as its drawable.
        RelativeLayout.LayoutParams rlLpTopShadow = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlLpTopShadow.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        viewTopShadow.setLayoutParams(rlLpTopShadow);

        View viewBottomShadow = new View(getContext());
        viewBottomShadow.setBackgroundResource(R.drawable.ic_split_shadow_bottom);
        RelativeLayout.LayoutParams rlLpBottomShadow = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlLpBottomShadow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewBottomShadow.setLayoutParams(rlLpBottomShadow);

        // With the top shadow aligned to the parent top and the bottom shadow aligned to the
        // bottom, the space between them stays empty.
        frameLayout.addView(viewTopShadow);
        frameLayout.addView(viewBottomShadow);
        return frameLayout;
    }

    private @NonNull View createNormalSplitView() {
        // An empty View draws nothing, so the normal separator shows only whatever is set behind
        // it.
        return new View(getContext());
    }
}
