/*
 * Fades a large title out and swaps in a centered title as an AppBarLayout collapses, and sets the
 * large title's background or text once when built. The constructor finds the three views in the
 * given root and registers one offset listener. That listener drives elevation, alpha and
 * visibility on every scroll offset. unbind() removes the listener and expand() re-opens the bar.
 */
package com.selritix.jollychic.ui.other.style;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;

/**
 * <b>功能描述：</b>标题栏帮助类<br />
 * <p>
 */

public class TitleBarHelper {

    private TextView centerTitleView;
    private TextView bigTitleView;
    private AppBarLayout appBarLayout;


    /**
     * The offset is 0 when the bar is fully open and grows more negative as it collapses. Three
     * bands follow: fully open, fully collapsed (|offset| at or past the total scroll range), and
     * in between.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                ToolViewExt.setViewElevation(appBarLayout, 0);
                bigTitleView.setAlpha(1);
                centerTitleView.setVisibility(View.INVISIBLE);
            } else if (appBarLayout.getTotalScrollRange() <= Math.abs(i)) {
                ToolViewExt.setViewElevation(appBarLayout, 4f);
                centerTitleView.setVisibility(View.VISIBLE);
                bigTitleView.setAlpha(0);
            } else {
                ToolViewExt.setViewElevation(appBarLayout, 0);
                centerTitleView.setVisibility(View.INVISIBLE);
                // The large title fades linearly with scroll. For example, a range of 200 and an
                // offset of -50 give f = 0.25 and an alpha of 0.75.
                float f = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
                bigTitleView.setAlpha(1 - f);
            }
        }
    };


    //类型：1设置大标题背景，2设置大标题文字
    public TitleBarHelper(View root, byte bgType, Object data) {
        // The root must contain all three ids. The cast expects abl_title_container to be an
        // AppBarLayout.
        appBarLayout = (AppBarLayout) root.findViewById(R.id.abl_title_container);
        centerTitleView = (TextView) root.findViewById(R.id.tvTitleCenter);
        bigTitleView = (TextView) root.findViewById(R.id.tvTitleBig);

        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // For type 1, data must be an Integer drawable id. A null or any other object fails at the
        // cast.
        if (bgType == 1) {
            bigTitleView.setTextSize(14);
            bigTitleView.setBackgroundResource((int) data);
        } else if (bgType == 2) {
            // For type 2, an Integer is used as a string resource id and a String as literal text.
            // Any other type leaves the text untouched.
            if (data instanceof Integer) {
                bigTitleView.setText((int) data);
            } else if (data instanceof String) {
                bigTitleView.setText((String) data);
            }
        }
    }

    /**
     * Call this when the screen goes away. The listener holds this helper and its views, and the
     * null check lets a repeated call do no harm.
     */
    public void unbind() {
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
    }

    public void expand() {
        appBarLayout.setExpanded(true);
    }

}
