/*
 * Presents an order-cancel dialog with a title, optional notes, a single-choice list of reasons
 * built from a string array, a free-text box and two buttons. newInstance stores everything in the
 * argument Bundle. initViews then runs bindArguments, which fills the views and inflates one row
 * per reason, and setListeners, which wires the text watcher and the buttons. Tapping a row moves
 * the check mark and records selectedIndex, which the caller reads through getSelectedIndex
 * alongside getInputText. The negative button closes the dialog, while the positive button only
 * notifies its listener and leaves dismissal to the caller.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.lang.reflect.Field;

public class FragmentDialogOrderCancel extends SimpleDialogFragment {

    @BindView(R.id.tv_dialog_scroll_content_title)       //内容标题
    TextView                           tvContentTitle;

    @BindView(R.id.v_dialog_scroll_title_line)           //标题栏分割线
    View                               vTitleLine;

    @BindView(R.id.tv_notes)
    TextView                           tvNotes;

    @BindView(R.id.tv_dialog_scroll_positive)            //正面按钮文字
    TextView                           tvPositiveBtn;

    @BindView(R.id.tv_dialog_scroll_negative)            //负面按钮文字
    TextView                           tvNegativeBtn;

    @BindView(R.id.v_dialog_scroll_bottom_line)          //底部分割线
    View                               vBottomLine;

    @BindView(R.id.ll_dialog_scroll_content)             //内容区域
    LinearLayout                       llContent;

    @BindView(R.id.cet_order_cancel)
    CustomEditInputBox                 etOrderCancel;

    @BindView(R.id.sv_dialog_scroll_content)
    ScrollView                         scrollView;

    /**
     * -1 means no row has been chosen yet; otherwise it is the index into the reason array, and
     * clearSelection relies on it also being that row's child position in llContent.
     */
    private int selectedIndex = -1;
    /**
     * Read by createItemView, so it has to be loaded from the arguments before any rows are built.
     */
    private boolean checkBoxVisible;

    /**
     * Receives the tapped row's index through the which argument instead of a button constant.
     */
    private OnButtonClickListener itemClickListener;
    private OnButtonClickListener positiveListener;
    private OnButtonClickListener negativeListener;

    private CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox
            .TextWatcherForInputBox() {

        // This watcher only flags the limit and never cuts the text.
        private final int maxLength = 200;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, a length of 199 clears the error and a length of 200 sets it.
            if(s.length() >= maxLength){
                // The scroll is posted so it runs after the newly shown error has been laid out,
                // letting fullScroll reach the true bottom.
                etOrderCancel.setError(getContext().getString(R.string.refund_desc_error));
                //滚动到底部
                scrollView.post(() -> {
                    //调用ScrollView的fullScroll(int directions)方法即可。其中，
                    // directions表示来指定要移动的方向，例如：FOCUS_DOWN、FOCUS_UP.
                    if(scrollView != null){
                        // The posted runnable may run after unbind has nulled scrollView, which is
                        // why the null check is needed.
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }else{
                // Below the limit, the error is removed by turning error display off.
                etOrderCancel.setErrorEnabled(false);
            }
        }
    };

    /**
     * contentArr may be null, which gives no reason rows; checkBoxVisible decides whether each
     * row's check mark view is shown at all.
     */
    public static FragmentDialogOrderCancel newInstance(String title, String[] contentArr, String notes,
                                                        String positiveText, String negativeText,
                                                        boolean checkBoxVisible) {
        FragmentDialogOrderCancel fragment = new FragmentDialogOrderCancel();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_notes", notes);
        bundle.putStringArray("key_dialog_single_name_arr", contentArr);
        bundle.putString("key_dialog_positive_btn", positiveText);
        bundle.putString("key_dialog_negative_btn", negativeText);
        bundle.putBoolean("key_dialog_check_box_visibility", checkBoxVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        // After super.onStart shows the dialog, the window is set to the screen width minus 40dp
        // and to content height, for example 1080 - 120 = 960px at density 3.
        super.onStart();
        //设置Dialog窗口大小
        getDialog().getWindow().setLayout(ScreenManager.getInstance().getScreenWidth()
                - DensityUtils.dp2px(getContext(), 40f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_order_cancel;
    }

    @Override
    public void initViews() {
        // bindArguments must come first because it sets checkBoxVisible and builds the rows; both
        // steps use the bound views directly.
        bindArguments();
        setListeners();
    }

    public void setItemClickListener(OnButtonClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPositiveListener(OnButtonClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(OnButtonClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Stays -1 until a row is tapped.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void bindArguments() {
        Bundle bundle = getArguments();

        // Unlike the notes, the title is never hidden; a null title just leaves the view blank.
        tvContentTitle.setText(bundle.getString("key_dialog_title"));

        //提示内容
        String notes = bundle.getString("key_dialog_notes");
        // The notes view is hidden when the notes are null or empty, but its text is set in either
        // case.
        tvNotes.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
        tvNotes.setText(notes);

        //按钮文字
        tvPositiveBtn.setText(bundle.getString("key_dialog_positive_btn"));
        tvNegativeBtn.setText(bundle.getString("key_dialog_negative_btn"));
        // Read before the row loop below, because createItemView checks it for every row; it
        // defaults to true when the key is absent.
        checkBoxVisible = bundle.getBoolean("key_dialog_check_box_visibility", true);

        String[] contents = bundle.getStringArray("key_dialog_single_name_arr");
        if (contents != null) {
            // Row i carries index i, so selection follows array order; for example, ["A","B"]
            // gives rows 0 and 1.
            for (int i = 0; i < contents.length; i++) {
                View view = createItemView(i, contents[i]);
                llContent.addView(view);
            }
        }

        //修改EditText光标样式
        try {
            // Points the private mCursorDrawableRes field of TextView on the inner EditText at the
            // custom cursor drawable through reflection. If the field is absent or cannot be set,
            // the exception is swallowed and the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etOrderCancel.getEditText(), R.drawable.div_cursor_style);
        } catch (Exception ignored) {
        }
    }

    private void setListeners() {
        //EditText
        etOrderCancel.setTextWatcherForInputBox(textWatcher);

        // Unlike the negative button, this one does not dismiss; its listener decides what
        // happens, for example after reading getSelectedIndex and getInputText.
        tvPositiveBtn.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(FragmentDialogOrderCancel.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        tvNegativeBtn.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(FragmentDialogOrderCancel.this, DialogInterface.BUTTON_NEGATIVE);
            }
            // The dialog closes even when no negative listener is set, after calling that listener
            // when one exists.
            dismissSafely();
        });
    }

    /**
     * Showing the box focuses it and opens the keyboard on its inner EditText; hiding it clears
     * focus and then hides the keyboard for the activity. It can only be called once the views are
     * bound.
     */
    public void setInputVisible(boolean visible){
        etOrderCancel.setVisibility(visible? View.VISIBLE : View.GONE);
        if(visible){
            etOrderCancel.requestFocus();
            KeyboardUtils.showKeyboard(getContext(), etOrderCancel.getEditText());
        }else{
            etOrderCancel.clearFocus();
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    private View createItemView(int index, String text) {
        // The row is inflated with no parent, so layout_ attributes on the row's root are ignored
        // and llContent applies its default params when the row is added.
        View view = getDialogInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);
        ((TextView) view.findViewById(R.id.tv_dialog_scroll_item_name)).setText(text);

        View checkView = view.findViewById(R.id.tv_dialog_scroll_item_choose);
        checkView.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        // Order matters here: clearSelection uses the old selectedIndex to uncheck the previous
        // row, then this row is checked, the listener is told, and only then is selectedIndex
        // updated. For example, with row 0 selected, tapping row 2 unchecks 0, checks 2, passes 2
        // to the listener and stores 2; tapping the same row again simply re-checks it.
        view.setOnClickListener(v -> {
            clearSelection();
            checkView.setBackgroundResource(R.drawable.ic_single_select);
            if (itemClickListener != null) {
                itemClickListener.onClick(FragmentDialogOrderCancel.this, index);
            }
            selectedIndex = index;
        });
        return view;
    }

    /**
     * When nothing has been selected yet, there is no row to uncheck.
     */
    private void clearSelection() {
        if (selectedIndex != -1) {
            llContent.getChildAt(selectedIndex).findViewById(R.id.tv_dialog_scroll_item_choose)
                    .setBackgroundResource(R.drawable.ic_single_un_select);
        }
    }

    public String getInputText() {
        // Leading and trailing whitespace is trimmed, so input made only of spaces comes back
        // empty.
        return etOrderCancel.getText().trim();
    }

    @Override
    public void onDestroyView() {
        // The watcher is detached before super tears down the view, while etOrderCancel is still
        // bound.
        etOrderCancel.removeTextChangedListener();
        super.onDestroyView();
    }

}
