/*
 * Hosts a horizontal RecyclerView that fills the view, with a 1-pixel grey line added after it.
 * Both views are exposed through getters, so the adapter and the line's visibility are handled by
 * callers. The list uses ExceptionLinearLayoutManager set to horizontal, plus a
 * SlideOutSideDataItemDecoration.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

/**
 * 承接快闪头部SlideShow的内嵌view
 */

public class SlideShowOutsideEdtionView extends BaseEdtionModuleView<SlideShowEdtionModule> {

    private RecyclerView mRecyclerView;
    private View vLine;

    /**
     * This constructor does not call initViews, so both getters return null.
     */
    public SlideShowOutsideEdtionView(@NonNull Context context) {
        super(context);
    }

    public SlideShowOutsideEdtionView(
            @NonNull Context context,
            @NonNull SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);

        initViews();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getLineView() {
        return vLine;
    }

    /**
     * The RecyclerView is added before the line, so the line is the later child.
     */
    private void initViews() {
        mRecyclerView = createRecyclerView();
        vLine = createLineView();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(layoutParams);
        addView(mRecyclerView);
        addView(vLine);
    }

    private RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // The string passed here is this class's name.
        ExceptionLinearLayoutManager manager = new ExceptionLinearLayoutManager(getContext(), "SlideShowOutsideEdtionView");
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SlideOutSideDataItemDecoration(getContext()));
        return recyclerView;
    }


    private View createLineView() {
        View view = new View(getContext());
        // The height is 1 raw pixel, not dp, on every screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        // This uses the deprecated Resources.getColor without a theme, unlike the other views,
        // which use ContextCompat.getColor.
        view.setBackgroundColor(getContext().getResources().getColor(R.color.grey_separator));
        return view;
    }
}
