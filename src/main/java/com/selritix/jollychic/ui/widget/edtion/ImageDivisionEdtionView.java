/*
 * Builds a module view that shows images side by side in proportions parsed from the module's
 * division type. The images are separated by 1px grey vertical lines, and a 1px grey horizontal
 * border view is added after the content. createViews parses the ratios, creates weighted
 * ImageViews and records each image's expected pixel width from the screen width. Callers then
 * read the images, widths and border view through the getters and toggle the inner separators.
 * Only the two-argument constructor builds the children; the one-argument form leaves the lists
 * unset.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

public class ImageDivisionEdtionView extends BaseEdtionModuleView<ImageDivisionEdtionModule> {

    private List<ImageView> mImageViewList;
    private List<View> mInSideLineViewList;
    /**
     * Holds one width per image only when the ratio total is non-zero; otherwise it stays empty.
     */
    private List<Integer> mImageViewWidth;

    /**
     * The border view is added after the content, so it is the later child of this view.
     */
    private View vLine;


    public ImageDivisionEdtionView(@NonNull Context context) {
        super(context);
    }

    public ImageDivisionEdtionView(@NonNull Context context, @NonNull ImageDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
        initViews();
    }

    @NonNull
    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }

    @NonNull
    public List<Integer> getViewWidthList() {
        return mImageViewWidth;
    }

    public View getLineView() {
        return vLine;
    }

    /**
     * Toggles only the vertical separators between images, not the border view from
     * createBorderView.
     */
    public void showInSideLine(boolean isShow){
        if (!ListUtils.isEmpty(mInSideLineViewList)) {
            for(View temp : mInSideLineViewList){
                ViewUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, temp);
            }
        }
    }
    
    private void initViews(){
        View viewContent = createViews();
        viewContent.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(viewContent);

        vLine = createBorderView();
        addView(vLine);
    }


    @NonNull
    private View createBorderView() {
        View borderView = new View(getContext());
        borderView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        borderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return borderView;
    }

    @NonNull
    private View createViews() {
        LinearLayout vLayoutContent = new LinearLayout(getContext());
        vLayoutContent.setOrientation(LinearLayout.HORIZONTAL);

        // Each parsed entry becomes one image, with the entry used as its layout weight.
        int[] divisionRatios = GoodsHelper.parseRatio(getEdtionModule().getDivType());
        int divisionRatioTotal = getDivTotal(divisionRatios);
        mImageViewList = new ArrayList<>();
        mInSideLineViewList = new ArrayList<>();
        mImageViewWidth = new ArrayList<>();

        for(int i = 0; i < divisionRatios.length; i++){
            // A separator goes before every image but the first, so n images get n-1 lines.
            if (i != 0) {
                View vLine = createLineView();
                vLayoutContent.addView(vLine);
                mInSideLineViewList.add(vLine);
            }
            ImageView ivContent = createImageView(divisionRatios[i]);
            mImageViewList.add(ivContent);
            if (divisionRatioTotal != 0) {
                // Division happens before multiplication. For example, with a screen of 1080 and
                // ratios 1:1:5 the total is 7, each unit is 154, and the widths are 154, 154 and
                // 770. The 2px remainder and the separator widths are not counted.
                mImageViewWidth.add(ScreenManager.getInstance().getScreenWidth() / divisionRatioTotal * divisionRatios[i]);
            }
            vLayoutContent.addView(ivContent);
        }

        return vLayoutContent;
    }

    @NonNull
    private View createLineView() {
        View vLine = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1,LinearLayout.LayoutParams.MATCH_PARENT);
        vLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        vLine.setLayoutParams(layoutParams);
        return vLine;
    }

    @NonNull
    private ImageView createImageView(int ratio) {
        ImageView ivContent = new ImageView(getContext());
        // A width of 0 combined with the weight lets the LinearLayout share the row by ratio.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = ratio;

        ivContent.setLayoutParams(layoutParams);
        ivContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every image gets the same id, native_edtion_ad.
        ivContent.setId(R.id.native_edtion_ad);

        return ivContent;
    }

    /**
     * Sums the ratios; an empty array gives 0, which skips recording widths.
     */
    private int getDivTotal(@NonNull int[] divisions){
        int total = 0;

        for(int div: divisions){
            total += div;
        }
        return total;
    }

}
