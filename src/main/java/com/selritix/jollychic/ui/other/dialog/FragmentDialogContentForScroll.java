/*
 * Shows a dialog of limited width with a title, a vertical list of single-choice rows built from a
 * string array, and positive and negative buttons. The settings travel in the arguments from
 * newInstance. initViews fills the title, button texts and rows, then wires the buttons. Tapping a
 * row switches its marker to the selected image, clears the previously chosen row and stores the
 * row index, which getSelectedIndex returns. The optional listeners receive this dialog plus a
 * code: the row index for a row, -1 for positive or -2 for negative.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;

/**
 * 类描述：可滚动内容对话框片段
 */
public class FragmentDialogContentForScroll extends SimpleDialogFragment {

    @BindView(R.id.tv_dialog_scroll_content_title)
    TextView tvContentTitle;
    @BindView(R.id.v_dialog_scroll_title_line)
    View vTitleLine;
    @BindView(R.id.tv_dialog_scroll_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_scroll_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.v_dialog_scroll_bottom_line)
    View vBottomLine;
    @BindView(R.id.ll_dialog_scroll_content)
    LinearLayout llContent;

    /**
     * Held only in fields, not in the arguments. Each may be null, in which case a click just
     * closes the dialog or updates the selection.
     */
    private OnButtonClickListener positiveListener, negativeListener;
    private OnButtonClickListener itemSelectListener;

    /**
     * -1 means no row has been chosen yet. Otherwise it is both the index into the string array
     * and the child index in llContent.
     */
    private int selectedIndex = -1;
    /**
     * Must be set before the rows are built, because createItemView reads it for every row.
     */
    private boolean checkBoxVisible;

    /**
     * The title, the button texts and the row array may each be null; a null array simply produces
     * no rows.
     */
    public static FragmentDialogContentForScroll newInstance(
            String title, String[] singleName, String positiveText, String negativeText, boolean checkBoxVisibility) {
        Bundle params = new Bundle();
        params.putString("key_dialog_title", title);
        params.putStringArray("key_dialog_single_name_arr", singleName);
        params.putString("key_dialog_positive_btn", positiveText);
        params.putString("key_dialog_negative_btn", negativeText);
        params.putBoolean("key_dialog_check_box_visibility", checkBoxVisibility);
        FragmentDialogContentForScroll fragmentDialog = new FragmentDialogContentForScroll();
        fragmentDialog.setArguments(params);
        return fragmentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 40dp, and height follows the content. For example,
        // 1080px - 120px at 3x density gives 960px.
        getDialog().getWindow().setLayout(ScreenManager.getInstance().getScreenWidth() - DensityUtils.dp2px(getContext(), 40.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_content_scroll;
    }

    @Override
    public void initViews() {
        // Data binding runs first, so the rows exist before the button listeners are wired.
        bindDialogData();
        bindButtonListeners();
    }

    public void setItemSelectListener(OnButtonClickListener listener) {
        itemSelectListener = listener;
    }

    public void setPositiveListener(OnButtonClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(OnButtonClickListener listener) {
        negativeListener = listener;
    }

    /**
     * Returns -1 until a row is tapped. Inside the item-select listener it still holds the
     * previous choice, because the field is updated after that callback.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void bindDialogData() {
        Bundle params = getArguments();
        tvContentTitle.setText(params.getString("key_dialog_title"));
        tvPositiveBtn.setText(params.getString("key_dialog_positive_btn"));
        tvNegativeBtn.setText(params.getString("key_dialog_negative_btn"));
        // Defaults to true when the key is absent, so the markers show unless they are turned off
        // explicitly.
        checkBoxVisible = params.getBoolean("key_dialog_check_box_visibility", true);

        String[] singleNameArr =  params.getStringArray("key_dialog_single_name_arr");
        // The null check in the loop condition turns a missing array into zero rows. Rows are
        // added in array order, which keeps each child index equal to its array index.
        for (int i = 0; singleNameArr != null && i < singleNameArr.length; i++) {
            llContent.addView(createItemView(i, singleNameArr[i]));
        }
    }

    private void bindButtonListeners() {
        // The listener runs before the dialog is dismissed, so it can still read getSelectedIndex.
        // Dismissal happens whether or not a listener is set.
        tvPositiveBtn.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(this, -1);
            }
            dismissSafely();
        });
        tvNegativeBtn.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(this, -2);
            }
            dismissSafely();
        });
    }

    private View createItemView(int which, String itemName) {
        // Inflated with a null parent, so the row gets llContent's default layout parameters when
        // it is added.
        View itemView = getDialogInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);
        TextView tvItemName = (TextView) itemView.findViewById(R.id.tv_dialog_scroll_item_name);
        tvItemName.setText(itemName);

        final View vChecked = itemView.findViewById(R.id.tv_dialog_scroll_item_choose);
        vChecked.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        // Example: after row 0, tapping row 2 resets row 0's marker, marks row 2, reports 2 to the
        // listener and then stores 2. Tapping the row that is already selected resets its marker
        // and sets it again, so it stays selected.
        itemView.setOnClickListener(v -> {
            clearPreviousSelection();
            vChecked.setBackgroundResource(R.drawable.ic_single_select);
            if (itemSelectListener != null) {
                itemSelectListener.onClick(FragmentDialogContentForScroll.this, which);
            }
            selectedIndex = which;
        });

        return itemView;
    }

    /**
     * Relies on llContent holding only the rows, in their original order. Does nothing when no row
     * is chosen.
     */
    private void clearPreviousSelection() {
        if (selectedIndex != -1) {
            llContent.getChildAt(selectedIndex).findViewById(R.id.tv_dialog_scroll_item_choose)
                    .setBackgroundResource(R.drawable.ic_single_un_select);
        }
    }


}
