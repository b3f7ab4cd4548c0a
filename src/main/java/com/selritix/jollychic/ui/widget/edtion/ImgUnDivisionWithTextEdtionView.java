/*
 * Builds one module view from an inflated layout with three image slots: one on the left and two
 * on the right. Each slot has its own image, title, subtitle, background image and container, and
 * the layout also holds a background image for the whole area and two inner divider lines. The
 * content height is set to 59% of the screen width, and a 1-pixel grey line is added after the
 * content. References are stored in parallel lists in the same slot order (left, right one, right
 * two), so index i means the same slot in every list. Callers bind data through the getters, and
 * showSplitLineView hides or shows the two inner lines.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局内嵌自定义view容器
 */

public class ImgUnDivisionWithTextEdtionView extends BaseEdtionModuleView<ImageWithTextUnDivisionEdtionModule> {
    /**
     * 中间的三幅图
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    /**
     * 三个图片容器bg
     */
    private List<ImageView> mBgItemViewList = new ArrayList<>();
    /**
     * 中间的三个标题
     */
    private List<TextView> mTitleViewList = new ArrayList<>();
    /**
     * 中间的三个子标题
     */
    private List<TextView> mSubTitleViewList = new ArrayList<>();
    /**
     * 中间的三个图片容器
     */
    private List<LinearLayout> mContainerViewList = new ArrayList<>();
    /**
     * 容器背景图
     */
    private ImageView ivContainerBg;
    /**
     * 上方横线
     */
    private View vTopLine;
    /**
     * 中间的分隔线 ：底部的分隔线/顶部分隔线
     */
    private List<View> mLineViewList;


    /**
     * This constructor builds no child views, so the slot lists stay empty, and mLineViewList,
     * ivContainerBg and vTopLine stay null.
     */
    public ImgUnDivisionWithTextEdtionView(@NonNull Context context) {
        super(context);
    }

    public ImgUnDivisionWithTextEdtionView(
            @NonNull Context context,
            @NonNull ImageWithTextUnDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
        // This list must exist before initViews runs, because createViews appends the two divider
        // lines to it.
        mLineViewList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        View contentView = createViews();

        // Example: on a 1080-pixel-wide screen, 1080 * 0.59 = 637.2, and the int cast truncates
        // this to 637 pixels.
        int itemViewHeight = (int) (ScreenManager.getInstance().getScreenWidth() * .59d);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemViewHeight);
        // These params replace any root params from the XML, which are dropped because the layout
        // was inflated with no parent.
        contentView.setLayoutParams(layoutParams);
        addView(contentView);

        // The line is added after the content, so it is the later child of this view.
        vTopLine = createBorderView();
        addView(vTopLine);
    }


    private View createViews() {
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached, so initViews must set its size and add it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_img_undivision_edtion_with_text, null, false);
        ivContainerBg = rootView.findViewById(R.id.iv_un_division_container_bg);

        // The title and subtitle lists are filled in slot order, so index 0 is the left slot and 1
        // and 2 are the right slots.
        initTextViewList(rootView);

        initBgViewList(rootView);


        ImageView ivEdtion1 = rootView.findViewById(R.id.iv_un_division_edtion1);
        LinearLayout llLeftContainer = rootView.findViewById(R.id.ll_un_division_left_container);
        LinearLayout llRightContainerOne = rootView.findViewById(R.id.ll_un_division_right_container_one);
        LinearLayout llRightContainerTwo = rootView.findViewById(R.id.ll_un_division_right_container_two);
        ImageView ivEdtion2 = rootView.findViewById(R.id.iv_un_division_edtion2);
        ImageView ivEdtion3 = rootView.findViewById(R.id.iv_un_division_edtion3);

        // Images go in as edtion1, edtion2, edtion3, matching the left, right one, right two order
        // of the container list below.
        mImageViewList.add(ivEdtion1);
        mImageViewList.add(ivEdtion2);
        mImageViewList.add(ivEdtion3);

        // All three containers get the same id, so the id marks a kind of view, not a single slot;
        // getContainerViewList and its index tell the slots apart.
        llLeftContainer.setId(R.id.native_edtion_ad);
        llRightContainerOne.setId(R.id.native_edtion_ad);
        llRightContainerTwo.setId(R.id.native_edtion_ad);

        mContainerViewList.add(llLeftContainer);
        mContainerViewList.add(llRightContainerOne);
        mContainerViewList.add(llRightContainerTwo);


        // Order is line_one then line_two; showSplitLineView treats both lines the same.
        mLineViewList.add(rootView.findViewById(R.id.v_un_division_line_one));
        mLineViewList.add(rootView.findViewById(R.id.v_un_division_line_two));
        return rootView;

    }


    /**
     * 初始化的左右子view
     */
    private void initBgViewList(View rootView) {
        ImageView ivLeftBg = rootView.findViewById(R.id.iv_un_division_left_bg);
        ImageView ivRightOneBg = rootView.findViewById(R.id.iv_un_division_right_container_bg_one);
        ImageView ivRightTwoBg = rootView.findViewById(R.id.iv_un_division_right_container_bg_two);

        mBgItemViewList.add(ivLeftBg);
        mBgItemViewList.add(ivRightOneBg);
        mBgItemViewList.add(ivRightTwoBg);

    }

    /**
     * 初始化的三个文本框
     */
    private void initTextViewList(View rootView) {
        TextView tvTitleOne = rootView.findViewById(R.id.tv_un_division_edtion_title1);
        TextView tvTitleTwo = rootView.findViewById(R.id.tv_un_division_edtion_title2);
        TextView tvTitleThree = rootView.findViewById(R.id.tv_un_division_edtion_title3);
        TextView tvSubTextOne = rootView.findViewById(R.id.tv_un_division_edtion_subtext1);
        TextView tvSubTextTwo = rootView.findViewById(R.id.tv_un_division_edtion_subtext2);
        TextView tvSubTextThree = rootView.findViewById(R.id.tv_un_division_edtion_subtext3);

        mTitleViewList.add(tvTitleOne);
        mTitleViewList.add(tvTitleTwo);
        mTitleViewList.add(tvTitleThree);

        mSubTitleViewList.add(tvSubTextOne);
        mSubTitleViewList.add(tvSubTextTwo);
        mSubTitleViewList.add(tvSubTextThree);

    }


    /**
     * Height 1 is raw pixels, not dp, so the line stays one device pixel thick on every density.
     */
    private View createBorderView() {
        View viewBorder = new View(getContext());
        viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        ViewGroup.LayoutParams lpBorder = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        viewBorder.setLayoutParams(lpBorder);
        return viewBorder;
    }


    /**
     * 控制中间分割线
     */

    public void showSplitLineView(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden line gives up its space in the layout.
        if (!ListUtils.isEmpty(mLineViewList)) {
            for (View aMLineViewList : mLineViewList) {
                ViewUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, aMLineViewList);
            }
        }
    }

    /**
     * The getters return the stored lists and views directly; callers read and change the same
     * objects this view holds.
     */
    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }

    public List<TextView> getTitleViewList() {
        return mTitleViewList;
    }

    public List<TextView> getSubTitleViewList() {
        return mSubTitleViewList;
    }

    public List<LinearLayout> getContainerViewList() {
        return mContainerViewList;
    }

    public ImageView getContainerBgView() {
        return ivContainerBg;
    }

    public List<ImageView> getBgItemViewList() {
        return mBgItemViewList;
    }

    public View getTopLineView() {
        return vTopLine;
    }
}
