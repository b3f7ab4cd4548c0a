/*
 * Holds one row of the left top-level menu list and restyles it as selected or not.
 * updateSelection compares the row's position with the selected one and sets the background,
 * typeface, text size and bottom cursor together; every property is set in both branches, so a
 * recycled row never keeps the look of an earlier selection.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.style.TypefaceProvider;

public class TopCateViewHolder extends ItemViewHolder {

    @BindView(R.id.tvCategoriesFirstList)
    TextView tvTopCateName;
    @BindView(R.id.ctl_home_category_left_item)
    ConstraintLayout ctlItem;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.view_home_category_select_cursor_bottom)
    View view;

    private Context context;
    private TypefaceProvider fontProvider;

    public TopCateViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Each holder has its own provider for the bold and regular typefaces used below.
        this.fontProvider = new TypefaceProvider();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Update check box
     * @param pos item position
     * @param selected position
     */
    public void updateSelection(int pos, int selected) {
        Resources resources = context.getResources();
        if (selected == pos) {
            ctlItem.setSelected(true);
            ctlItem.setBackground(ContextCompat.getDrawable(context, R.color.white));
            tvTopCateName.setTypeface(fontProvider.getBoldTypeface(context));
            // Sizes are read as pixels from dimension resources, so COMPLEX_UNIT_PX applies them
            // without scaling a second time.
            tvTopCateName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.h_c_top_category_text_selected));
            view.setVisibility(View.VISIBLE);
        } else {
            ctlItem.setSelected(false);
            ctlItem.setBackground(null);
            tvTopCateName.setTypeface(fontProvider.getRegularTypeface(context));
            tvTopCateName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dim_sp12));
            view.setVisibility(View.GONE);
        }
    }
}
