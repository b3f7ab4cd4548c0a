/*
 * Lays out a row of item views whose widths follow a ratio parsed from the module's divType by
 * GoodsHelper.parseRatio, with a 1-pixel grey vertical line between neighbouring items. Three
 * layers are added in order: a background image stretched with FIT_XY, the row inset by equal side
 * margins, and a 1-pixel full-width grey line. The item views are inflated from one shared layout
 * and kept in mItemContainerList in ratio order. setImgHeight resizes the goods image inside each
 * item, and showInSideLine toggles the inner lines. The constructor fills mDivArr and the lists
 * before initViews, because building the row reads the array and appends to both lists.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

public class ImgWithTxtDivisionEdtionView extends BaseEdtionModuleView<ImgWithTxtPersonalDivisionEdtionModule> {

    private List<View> mItemContainerList;
    private List<View> mInSideLineViewList;
    private View vLine;
    private ImageView ivBgView;
    private int[] mDivArr;


    public ImgWithTxtDivisionEdtionView(
            @NonNull Context context,
            @NonNull ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        super(context, edtionModule);

        // Example: if parseRatio returns {1, 2}, the row holds an item with weight 1, a line, and
        // an item with weight 2.
        String divType = edtionModule.getDivType();
        mDivArr = GoodsHelper.parseRatio(divType);
        // The initial capacity is the item count, one entry per ratio element.
        mItemContainerList = new ArrayList<>(mDivArr.length);
        mInSideLineViewList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        ivBgView = createBgView();
        addView(ivBgView);

        FrameLayout.LayoutParams llLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // getDimension returns pixels as a float; the cast truncates, and the left margin copies
        // the right so the row is centred.
        llLp.rightMargin = (int) getContext().getResources().getDimension(R.dimen.img_txt_division_outside_padding);
        llLp.leftMargin = llLp.rightMargin;
        addView(createContainerView(), llLp);


        vLine = createBorderView();
        addView(vLine);
    }

    private LinearLayout createContainerView() {
        LinearLayout llContainer = new LinearLayout(getContext());
        llContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mDivArr.length; i++) {
            // A divider goes before every item except the first, so n items get n - 1 lines; an
            // empty ratio array gives an empty row.
            if (i != 0) {
                View viewInSideLine = createInSideLineView();
                llContainer.addView(viewInSideLine);
                mInSideLineViewList.add(viewInSideLine);
            }
            int weight = mDivArr[i];
            // Width 0 with a weight lets LinearLayout split the width left after the fixed 1-pixel
            // lines. With {1, 2}, the items get one third and two thirds of that width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = weight;
            View itemVew = createItemView(llContainer);
            // Every item gets the same id, so items are told apart by their index in
            // mItemContainerList, not by id.
            itemVew.setId(R.id.native_edtion_ad);
            mItemContainerList.add(itemVew);
            llContainer.addView(itemVew, params);

        }
        return llContainer;
    }


    private View createItemView(LinearLayout llContainer) {
        // Passing the container without attaching makes the XML's layout params LinearLayout
        // params; the weighted params given to addView then replace them.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_img_division_with_txt, llContainer, false);
    }


    private @NonNull View createInSideLineView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams inSideLayoutParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        view.setLayoutParams(inSideLayoutParams);
        return view;

    }


    private ImageView createBgView() {
        ImageView ivBgView = new ImageView(getContext());
        ivBgView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        ivBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        return ivBgView;
    }


    private @NonNull View createBorderView() {
        View viewBorder = new View(getContext());
        viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        ViewGroup.LayoutParams lpBorder = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        viewBorder.setLayoutParams(lpBorder);
        return viewBorder;
    }


    public List<View> getItemContainerList() {
        return mItemContainerList;
    }

    /**
     * The cast requires the goods image's parent in the item layout to be a ConstraintLayout.
     * Setting the params again triggers a new layout pass with the new height.
     */
    public void setImgHeight(int imgHeight) {
        for (View view : mItemContainerList) {
            ImageView ivImg = view.findViewById(R.id.iv_img_division_with_txt_goods);
            ConstraintLayout.LayoutParams ivImgLp = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
            ivImgLp.height = imgHeight;
            ivImg.setLayoutParams(ivImgLp);
        }
    }

    /**
     * 控制内部分割线
     */
    public void showInSideLine(boolean show) {
        // GONE rather than INVISIBLE, so hidden lines free their 1 pixel for the weighted items.
        if (!ListUtils.isEmpty(mInSideLineViewList)) {
            for (View aMLineViewList : mInSideLineViewList) {
                ViewUtils.setVisibility(show ? View.VISIBLE : View.GONE, aMLineViewList);
            }
        }
    }

    public View getLineView() {
        return vLine;
    }

    public ImageView getBgView() {
        return ivBgView;
    }


}
