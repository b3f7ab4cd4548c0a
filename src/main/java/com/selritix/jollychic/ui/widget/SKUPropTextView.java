/*
 * Renders one property value as a styled chip inside a FlowPropLinearLayout, showing either the
 * value's name or one of its country size labels. Callers set the selected, unselected and local
 * flags, then call changeStyle, which maps those flags onto one of three looks (checked,
 * unchecked, disabled) through text colour, background and enabled state.
 * initParentChildViewEnableStyle clears the selection on every sibling chip in the same parent and
 * restyles each one.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.ViewParent;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.sku.model.CountrySizeTypeModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;

/**
 * 类描述：规格属性值控件（含国家尺码值）
 */
public class SKUPropTextView extends AppCompatTextView {
    public static final String SPLIT_STR = ":";

    /**
     * Kept apart from the View's own selected state; isSelected is overridden to return this flag,
     * so View.setSelected does not change what isSelected reports.
     */
    private boolean mIsSelected;

    /**
     * When true and the chip is not selected, changeStyle gives the disabled look.
     */
    private boolean mUnSelected;

    /**
     * Defaults to true; only the pair enableLocal false with startLocal true forces the disabled
     * look, ahead of the selected flag.
     */
    private boolean mEnableLocal = true;

    private boolean mStartLocal;

    private PropertyValueModel mValueModel;

    /**
     * Builds a bare view with no value model and no chip styling.
     */
    public SKUPropTextView(Context context) {
        super(context);
    }

    /**
     * The model must be non-null, since initView reads it at once to pick the text; each chip
     * built this way gets the same id.
     */
    public SKUPropTextView(Context context, PropertyValueModel valueModel) {
        super(context);
        mValueModel = valueModel;

        setId(R.id.skuptvValue);
        initView();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isUnSelected() {
        return mUnSelected;
    }

    public void setUnSelected(boolean unSelected) {
        mUnSelected = unSelected;
    }

    public void setEnableLocal(boolean enableLocal) {
        mEnableLocal = enableLocal;
    }

    public boolean isEnableLocal() {
        return mEnableLocal;
    }

    public void setStartLocal(boolean startLocal) {
        mStartLocal = startLocal;
    }

    public PropertyValueModel getValueModel() {
        return mValueModel;
    }

    private void initView() {
        // Dimensions are truncated to whole pixels; one dimension sets top and bottom padding, the
        // other left and right.
        int padding = (int) getResources().getDimension(R.dimen.dim_sizecolor_btn_padding_top);
        int paddingLeft = (int) getResources().getDimension(R.dimen.dim_sizecolor_btn_padding_left);
        setPadding(paddingLeft, padding, paddingLeft, padding);
        // Starts in the same colour and background as changeUnCheckedStyle.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(getContext(), R.color.tv_sku_prop_un_sel));
        setBackgroundResource(R.drawable.border_btn_sizecolor_un_select);

        initTextValue();
    }

    private void initTextValue() {
        // With no country size types the plain property name shows; otherwise the first entry's
        // value, e.g. a list [(EU, 38), (US, 7)] shows 38 until changeTextValueByKey picks another
        // key.
        if (ListUtils.isEmpty(mValueModel.getCountrySizeTypeList())) {
            setText(mValueModel.getPropValueName());
        } else {
            setText(mValueModel.getCountrySizeTypeList().get(0).getValue());
        }
    }

    /**
     * Picks the first size whose key matches case-insensitively, e.g. key "us" matches "US"; with
     * no list or no match the text stays unchanged.
     */
    public void changeTextValueByKey(String key) {
        if (ListUtils.isEmpty(mValueModel.getCountrySizeTypeList())) {
            return;
        }

        for (CountrySizeTypeModel sizeModel : mValueModel.getCountrySizeTypeList()) {
            if (sizeModel.getKey().equalsIgnoreCase(key)) {
                setText(sizeModel.getValue());

                break;
            }
        }
    }

    public void changeStyle() {
        // The local restriction wins even over selection; otherwise selected beats unselected, and
        // a chip with neither flag gets the enabled unchecked look.
        if (!mEnableLocal && mStartLocal) {
            changeUnEnableStyle();
        } else {
            if (mIsSelected) {
                changeCheckedStyle();
            } else if (mUnSelected) {
                changeUnEnableStyle();
            } else {
                changeUnCheckedStyle();
            }
        }
    }

    /**
     * 选中
     */
    public void changeCheckedStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.tv_sku_prop_sel));
        setBackgroundResource(R.drawable.border_btn_sizecolor_select);
        // Re-enables a chip that changeUnEnableStyle may have disabled.
        setEnabled(true);
    }

    /**
     * 反选启用状态
     */
    public void changeUnCheckedStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.tv_sku_prop_un_sel));
        setBackgroundResource(R.drawable.border_btn_sizecolor_un_select);
        setEnabled(true);
    }

    /**
     * 不启用
     */
    public void changeUnEnableStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.tv_sku_prop_un_used));
        setBackgroundResource(R.drawable.border_btn_sizecolor_un_use);
        // A disabled view does not fire its click listener, so this chip cannot be picked.
        setEnabled(false);
    }

    /**
     * 初始化样式
     */
    public void initParentChildViewEnableStyle(boolean clearUnSelected) {
        ViewParent parent = getParent();
        // Does nothing unless the direct parent is a FlowPropLinearLayout; the cast in the loop
        // requires every child there to be a SKUPropTextView.
        if (!(parent instanceof FlowPropLinearLayout)) {
            return;
        }

        FlowPropLinearLayout flowPropLinearLayout = (FlowPropLinearLayout) parent;
        int childCount = flowPropLinearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            SKUPropTextView propTextView = (SKUPropTextView) flowPropLinearLayout.getChildAt(i);
            // Clears selection on every sibling including this one; the unselected flag is cleared
            // only when asked, so chips marked unavailable can stay disabled.
            propTextView.setIsSelected(false);
            if (clearUnSelected) {
                propTextView.setUnSelected(false);
            }
            propTextView.changeStyle();
        }
    }
}
