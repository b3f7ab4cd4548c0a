/*
 * An address form row that inflates an input box with a tip text below it and connects both to the
 * validation in LinearLayoutAddressBase. The constructor inflates the layout, then applies the XML
 * attributes, then attaches the focus listener. That order matters, because the last two steps use
 * the views created by the first. Losing focus validates the text without the empty check, and
 * gaining focus notifies the optional handler set through setRegisterCountlySend.
 */
package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.contract.ViewClickHandler;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LinearLayoutAddressItem extends LinearLayoutAddressBase {
    protected CustomEditInputBox eibEditContainer;
    protected TextView tvTip;
    private ViewClickHandler mICountlySend;

    public LinearLayoutAddressItem(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end up here, because the one-argument form passes a null attribute set.
     */
    public LinearLayoutAddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        processViews(context, attrs);
        initListener();
    }

    @Override
    public void showErrorView(Object error) {
        // The cast requires callers to pass a CharSequence or null; any other object throws
        // ClassCastException.
        eibEditContainer.setError((CharSequence) error);

    }

    @Override
    public String getValueText() {
        return eibEditContainer.getText();
    }

    public void setValueText(Object value) {
        eibEditContainer.setText(value);
    }

    public void setHintText(String hintText){
        eibEditContainer.setHintText(hintText);
    }

    public void clearValueText(){
        eibEditContainer.setText("");
    }

    public void setMaxLine(int maxLine) {
        eibEditContainer.setMaxLine(maxLine);
    }

    public void setTipValueText(String text) {
        // An empty or null text hides the tip, so clearing the tip also frees its space in the
        // row; TextUtils.isEmpty treats null as empty.
        ViewUtils.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE, tvTip);
        ViewUtils.setText(tvTip, text);
    }

    /**
     * Calls setIsOnlyJump on the box and sets a down-arrow drawable at the end and a grey rect
     * drawable at the bottom; processEditForEnabled does the same but leaves out the arrow.
     */
    public void processEditForJump() {
        eibEditContainer.setIsOnlyJump();
        eibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_address_add_edit_down_arrow, R.drawable.div_edit_rect_grey_default);
    }

    public void processEditForEnabled() {
        eibEditContainer.setIsOnlyJump();
        eibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.div_edit_rect_grey_default);
    }

    public void setEditType(int editType) {
        eibEditContainer.setEditType(editType);
    }

    public void setLimitEditView(int limit) {
        eibEditContainer.setLimitEditView(limit);
    }

    public void setRegisterCountlySend(ViewClickHandler viewClickHandler) {
        this.mICountlySend = viewClickHandler;
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated with a null parent, so addView below gives it this FrameLayout's
        // default layout params instead of any params on the layout root.
        LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.layout_address_add_edit_item, null);
        eibEditContainer = (CustomEditInputBox)linearLayout.findViewById(R.id.eib_address_add_edit_item);
        tvTip = (TextView)linearLayout.findViewById(R.id.tv_address_add_edit_item_tip);
        // Starts as a single line; setMaxLine can change this later.
        eibEditContainer.setMaxLine(1);

        addView(linearLayout);
    }

    private void processViews(Context context, AttributeSet attrs) {
        // The tip's visibility is set on every construction, hidden when the tip attribute is
        // absent. The TypedArray must not be read after the recycle call at the end.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutAddressItem);
        // styleable indexes: 3 hint text, 6 tip text, 0 edit type, 5 edit limit
        if(array.hasValue(3)){
            setHintText(array.getString(3));
        }

        if(array.hasValue(6)){
            ViewUtils.show(tvTip);
            tvTip.setText(array.getString(6));
        }else {
            ViewUtils.hide(tvTip);
        }

        if(array.hasValue(0)){
            eibEditContainer.setEditType(array.getInt(0, 0));
        }

        if(array.hasValue(5)){
            setLimitEditView(array.getInt(5, 50));
        }

        array.recycle();
    }

    private void initListener() {
        eibEditContainer.setFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * A field that loses focus is checked with checkEmpty false, so leaving a field empty shows no
     * empty-field error here; only a direct call to checkValueText(true) reports it.
     */
    private CustomEditInputBox.OnFocusChangeListenerForInputBox mOnFocusChangeListener = (v, hasFocus) -> {
        if ( ! hasFocus) {
            checkValueText(false);
        } else {
            if (mICountlySend != null) {
                mICountlySend.onClick(LinearLayoutAddressItem.this);
            }
        }
    };
}
