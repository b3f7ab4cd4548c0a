/*
 * Stateless check on the bar's null, visibility and progress state: a visible bar at 60 of 100
 * needs the animation, while one at 100 of 100, a hidden one or a missing one does not.
 */
package com.selritix.jollychic.ui.activity.loading;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Decides whether the welcome page plays its loading bar animation.
 */
public class LoadingHelper {

    /**
     * The animation runs when the loading bar is on screen and not already full.
     */
    public boolean isAnimationNeeded(@Nullable ProgressBar progressBar) {
        return progressBar != null
                && progressBar.getVisibility() == View.VISIBLE
                && progressBar.getProgress() < progressBar.getMax();
    }
}
