/*
 * Builds a single-choice list dialog whose title, options, preselected index and indicator flag
 * travel in the fragment arguments written by newInstance. When initViews runs, setKeyListener
 * reads those arguments, sets or hides the title and stores showSelectTip. Then addChoiceItems
 * inflates one row per option into llContainer. A click on a row reports that row's position to
 * choiceListener, if one is set, and then dismisses the dialog, so the listener sees the choice
 * before the dialog closes.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;

/**
 * <pre>
 *     desc   : 对话框，单选列表；
 *                       选中与未选中的item都有选择指示器；
 * </pre>
 */

public class FragmentDialogSingleChoice extends SimpleDialogFragment {
    
    /**
     * Filled by FragmentDialogSingleChoice_ViewBinding; both views must be bound before initViews
     * reads them.
     */
    @BindView(R.id.tv_dialog_single_choice_title)
    TextView tvTitle;
    @BindView(R.id.ll_dialog_single_choice_container)
    LinearLayout llContainer;
    /**
     * Optional; when null, clicking a row only dismisses the dialog.
     */
    private OnButtonClickListener choiceListener;
    /**
     * Set in setKeyListener before any row is built, because createItemView reads it for every
     * row.
     */
    private boolean showSelectTip;
    
    /**
     * position is the row drawn with the selected icon; a value outside 0..strArr.length-1, such
     * as -1, leaves every row unselected, and a null or empty strArr gives a dialog with no rows.
     */
    public static FragmentDialogSingleChoice newInstance(String title, String[] strArr, int position, boolean showSelectTip) {
        FragmentDialogSingleChoice fragment = new FragmentDialogSingleChoice();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putStringArray("key_dialog_single_name_arr", strArr);
        bundle.putInt("key_dialog_single_choose_index", position);
        bundle.putBoolean("key_dialog_single_select_tip", showSelectTip);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_single_choice;
    }
    
    @Override
    public void initViews() {
        setKeyListener();
    }
    
    /**
     * 设置点击选项的回调，在{@link OnButtonClickListener#onClick}中返回点击项的{@code which}；
     */
    public void setChoiceListener(OnButtonClickListener choiceListener) {
        // The field is read when a row is clicked, not when rows are built, so the listener can be
        // set before or after the views are created.
        this.choiceListener = choiceListener;
    }
    
    private void setKeyListener() {
        // getArguments() is null unless arguments were set, as newInstance does, so this method
        // depends on that factory.
        Bundle bundle = getArguments();
        //标题
        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }
        // Must be stored before addChoiceItems below, which builds rows using it.
        showSelectTip = bundle.getBoolean("key_dialog_single_select_tip", false);
        //选项
        addChoiceItems(bundle);
    }
    
    private void addChoiceItems(Bundle bundle) {
        String[] strings = bundle.getStringArray("key_dialog_single_name_arr");
        if (strings == null || strings.length == 0) {
            return;
        }
    
        // The default 0 applies only when the key is absent. For example, options {"A","B","C"}
        // with index 1 give only row 1 the selected icon.
        int index = bundle.getInt("key_dialog_single_choose_index", 0);
        for (int i = 0; i < strings.length; i++) {
            View view = createItemView(i, strings[i], index);
            llContainer.addView(view);
        }
    }
    
    /**
     * which is final so each row's click lambda keeps its own position.
     */
    private View createItemView(final int which, String text, int selectedIndex) {
        //创建view
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_single_choice_item, null);
        //显示文本
        TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_single_choice_item_name);
        tvName.setText(text);
        //选中指示器
        ImageView image = (ImageView) view.findViewById(R.id.iv_dialog_single_choice_item_choose);
        // With showSelectTip false the indicator is GONE, so the icon chosen on the next line is
        // not seen.
        ViewUtils.setVisibility(showSelectTip ? View.VISIBLE : View.GONE, new View[]{image});
        // Example: selectedIndex 2 with which 2 gives ic_single_select; which 0 or 1 gives
        // ic_single_un_select.
        image.setBackgroundResource(selectedIndex == which ? R.drawable.ic_single_select : R.drawable.ic_single_un_select);
        //关闭页面并返回点击项
        view.setOnClickListener((v) -> {
            if (choiceListener != null) {
                choiceListener.onClick(FragmentDialogSingleChoice.this, which);
            }
            // Runs whether or not a listener is set, so a click always closes the dialog.
            dismissSafely();
        });
        return view;
    }
    
}
