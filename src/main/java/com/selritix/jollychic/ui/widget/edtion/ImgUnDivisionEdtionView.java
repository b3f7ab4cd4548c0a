/*
 * Inflates a fixed layout holding three images and two split lines, and adds a 1px grey top border
 * when the module reports hasTopBorder. All three images are given the same native_edtion_ad id.
 * Callers reach them through getImageViewList and show or hide the split lines with
 * showSplitLineView. The module is kept in this class's own field, not passed to the base
 * constructor.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片不均分的编辑模块
 */
@SuppressWarnings("WeakerAccess")
public class ImgUnDivisionEdtionView extends BaseEdtionModuleView{


    /**
     * Created at declaration, so it is non-empty only after the two-argument constructor has run
     * createViews.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private List<View> mLineViewList;

    private ImageUnDivisionEdtionModule mEdtionModule;


    public ImgUnDivisionEdtionView(@NonNull Context context) {
        super(context);
    }

    public ImgUnDivisionEdtionView(@NonNull Context context, ImageUnDivisionEdtionModule edtionModule) {
        super(context);

        mEdtionModule = edtionModule;

        // Must exist before initViews, because createViews adds the split lines to it.
        mLineViewList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        addView(createViews());
        View borderView = createBorderView();
        if (borderView != null) {
            addView(borderView);
        }
    }

    private View createViews() {
        // The layout is inflated without a parent, so its root's layout_ attributes from XML are
        // not applied.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_img_undivision_edtion, null, false);
        ImageView imageView1 = (ImageView) contentView.findViewById(R.id.iv_un_division_edtion1);
        ImageView imageView2 = (ImageView) contentView.findViewById(R.id.iv_un_division_edtion2);
        ImageView imageView3 = (ImageView) contentView.findViewById(R.id.iv_un_division_edtion3);

        mImageViewList.add(imageView1);
        mImageViewList.add(imageView2);
        mImageViewList.add(imageView3);

        // After this reassignment the three images can no longer be found by their layout ids,
        // only by native_edtion_ad.
        imageView1.setId(R.id.native_edtion_ad);
        imageView2.setId(R.id.native_edtion_ad);
        imageView3.setId(R.id.native_edtion_ad);

        mLineViewList.add(contentView.findViewById(R.id.v_img_un_division_line_one));
        mLineViewList.add(contentView.findViewById(R.id.v_img_un_division_line_two));

        return contentView;
    }

    private View createBorderView() {
        View borderView = null;
        // Without a top border this returns null, and initViews then adds nothing.
        if (!mEdtionModule.hasTopBorder()) {
            return borderView;
        }
        borderView = new View(getContext());
        borderView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_separator));
        borderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return borderView;
    }

    /**
     * Shows or hides the two split lines taken from the inflated layout.
     */
    public void showSplitLineView(boolean isShow) {
        if (!ListUtils.isEmpty(mLineViewList)) {
            for (View view : mLineViewList) {
                ViewUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, view);
            }
        }
    }

    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }


}
