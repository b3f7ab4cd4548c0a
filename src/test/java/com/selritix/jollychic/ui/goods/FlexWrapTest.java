/*
 * The test opens goods 203, which has eight colours, and scrolls the detail list to the SKU row.
 * It then checks the colour thumbnails' laid-out positions: every one fits inside the row's
 * padding, more than one but fewer than eight share the first line's top, the next one starts
 * under the first at the same left edge, and the container is tall enough for the last one.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.ui.goods.GoodsScreens.shown;
import static com.selritix.jollychic.ui.goods.GoodsScreens.showSection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SKU row's colour thumbnails (a FlexboxLayout): more colours than fit on one line wrap onto the next. */
@RunWith(RobolectricTestRunner.class)
public class FlexWrapTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void colourThumbnailsWrapOntoASecondLineWithinTheRow() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://goods/203"); // eight colours
        String shown = showSection(screen, "cv_sku_select");
        assertTrue(shown, shown.contains("\"8 Colors\""));
        ViewGroup colours = (ViewGroup) shown(screen, "fl_color_image");
        assertEquals(8, colours.getChildCount());
        View first = colours.getChildAt(0);
        // The positions string is the failure message, so any failed assert shows every
        // thumbnail's left and top with the row's width.
        StringBuilder positions = new StringBuilder("width " + colours.getWidth() + ":");
        int onFirstLine = 0;
        for (int i = 0; i < colours.getChildCount(); i++) {
            View child = colours.getChildAt(i);
            positions.append(" (").append(child.getLeft()).append(',').append(child.getTop()).append(')');
            assertTrue(positions.toString(), child.getWidth() > 0 && child.getRight() <= colours.getWidth() - colours.getPaddingRight());
            // A thumbnail counts as on the first line when its top equals the first thumbnail's
            // top.
            if (child.getTop() == first.getTop()) {
                onFirstLine++;
            }
        }
        System.out.println("colour thumbnails " + positions);
        // a full first line, then the next thumbnail starts a second line under it, at the start edge
        assertTrue(positions.toString(), onFirstLine > 1 && onFirstLine < 8);
        // Children are laid out in index order, so the child at index onFirstLine is the first one
        // on the second line.
        View wrapped = colours.getChildAt(onFirstLine);
        assertTrue(positions.toString(), wrapped.getTop() >= first.getBottom() && wrapped.getLeft() == first.getLeft());
        // The container's height has to cover the last thumbnail, or the wrapped line would be cut
        // off.
        assertTrue(positions.toString(), colours.getHeight() >= colours.getChildAt(7).getBottom());
    }
}
