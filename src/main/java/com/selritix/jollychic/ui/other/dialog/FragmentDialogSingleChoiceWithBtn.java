/*
 * Shows a single-choice list like FragmentDialogSingleChoice, adding positive and negative
 * buttons. Title, options, preselected index, indicator flag and button labels are stored in the
 * arguments by newInstance. When initViews runs, setKeyListener applies the labels and builds the
 * rows, and setButtonListeners then attaches the button handlers. A row click reports the row
 * index to choiceListener, and a button click reports Dialog.BUTTON_POSITIVE or
 * Dialog.BUTTON_NEGATIVE to its own listener. Every click path dismisses the dialog afterwards, so
 * picking a row closes it without any button being pressed.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;

/**
 * <pre>
 *     desc   : 对话框，单选列表，带确定和取消按钮；
 *                      选中与未选中的item都有选择指示器；
 * </pre>
 */

public class FragmentDialogSingleChoiceWithBtn extends SimpleDialogFragment {
    
    @BindView(R.id.tv_dialog_single_choice_with_btn_title)
    TextView tvTitle;
    @BindView(R.id.ll_dialog_single_choice_with_btn_content)
    LinearLayout llContainer;
    @BindView(R.id.tv_dialog_single_choice_with_btn_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_single_choice_with_btn_negative)
    TextView tvNegativeBtn;
    /**
     * All three listeners are optional and are read at click time; a null one means the click only
     * dismisses.
     */
    private OnButtonClickListener choiceListener;
    private OnButtonClickListener positiveListener;
    private OnButtonClickListener negativeListener;
    private boolean showSelectTip;
    
    /**
     * Uses the same argument keys as FragmentDialogSingleChoice for title, options, index and
     * flag; an empty or null positiveText or negativeText makes that button invisible.
     */
    public static FragmentDialogSingleChoiceWithBtn newInstance(String title, String positiveText, String negativeText,
                                                                String[] strArr, int position, boolean showSelectTip2) {
        FragmentDialogSingleChoiceWithBtn fragment = new FragmentDialogSingleChoiceWithBtn();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putStringArray("key_dialog_single_name_arr", strArr);
        bundle.putInt("key_dialog_single_choose_index", position);
        bundle.putBoolean("key_dialog_single_select_tip", showSelectTip2);
        bundle.putString("key_dialog_positive_btn", positiveText);
        bundle.putString("key_dialog_negative_btn", negativeText);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_single_choice_with_btn;
    }
    
    @Override
    public void initViews() {
        // Labels and visibility are set first; the click handlers are attached afterwards to both
        // buttons, including ones made invisible.
        setKeyListener();
        setButtonListeners();
    }
    
    /**
     * 点击选项返回；
     */
    public void setChoiceListener(OnButtonClickListener choiceListener) {
        this.choiceListener = choiceListener;
    }
    
    /**
     * positive button.
     */
    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
    
    /**
     * negative button.
     */
    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
    
    private void setKeyListener() {
        Bundle bundle = getArguments();
        //标题
        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }
        //取消和确定按钮
        String buttonPositive = bundle.getString("key_dialog_positive_btn");
        String buttonNegative = bundle.getString("key_dialog_negative_btn");
        // INVISIBLE keeps the button's space in the layout, so the remaining button does not shift
        // position.
        if (TextUtils.isEmpty(buttonPositive)) {
            tvPositiveBtn.setVisibility(View.INVISIBLE);
        } else {
            tvPositiveBtn.setText(buttonPositive);
        }
        if (TextUtils.isEmpty(buttonNegative)) {
            tvNegativeBtn.setVisibility(View.INVISIBLE);
        } else {
            tvNegativeBtn.setText(buttonNegative);
        }
    
        // Read before addChoiceItems, which uses it for every row.
        showSelectTip = bundle.getBoolean("key_dialog_single_select_tip", false);
    
        addChoiceItems(bundle);
    }
    
    private void setButtonListeners() {
        //确定回调
        tvPositiveBtn.setOnClickListener((v) -> {
            if (positiveListener != null) {
                // Dialog.BUTTON_POSITIVE and BUTTON_NEGATIVE are negative constants, while row
                // indices start at 0, so the values passed to button and row listeners never
                // coincide.
                positiveListener.onClick(this, Dialog.BUTTON_POSITIVE);
            }
            dismissSafely();
        });
        //取消回调，关闭窗口
        tvNegativeBtn.setOnClickListener((v) -> {
            if (negativeListener != null) {
                negativeListener.onClick(this, Dialog.BUTTON_NEGATIVE);
            }
            dismissSafely();
        });
    }
    
    private void addChoiceItems(Bundle bundle) {
        String[] strings = bundle.getStringArray("key_dialog_single_name_arr");
        if (strings == null || strings.length == 0) {
            return;
        }
    
        // Example: options {"S","M","L"} with index 0 mark "S" selected; index 5 marks no row.
        int index = bundle.getInt("key_dialog_single_choose_index", 0);
        for (int i = 0; i < strings.length; i++) {
            View view = createItemView(i, strings[i], index);
            llContainer.addView(view);
        }
    }
    
    /**
     * Works like the row builder in FragmentDialogSingleChoice but with a different item layout,
     * and the indicator is handled as a plain View.
     */
    private View createItemView(final int which, String text, int selectedIndex) {
        //创建view
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);
        //显示文本
        TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_scroll_item_name);
        tvName.setText(text);
        //选中指示器
        View tvChoose = view.findViewById(R.id.tv_dialog_scroll_item_choose);
        // When showSelectTip is false the indicator is GONE, so the background chosen below is not
        // visible.
        tvChoose.setVisibility(showSelectTip ? View.VISIBLE : View.GONE);
        tvChoose.setBackgroundResource(selectedIndex == which ? R.drawable.ic_single_select : R.drawable.ic_single_un_select);
        //返回点击项并关闭页面
        view.setOnClickListener((v) -> {
            if (choiceListener != null) {
                choiceListener.onClick(FragmentDialogSingleChoiceWithBtn.this, which);
            }
            // Dismisses even when no choice listener is set.
            dismissSafely();
        });
        return view;
    }
    
}
