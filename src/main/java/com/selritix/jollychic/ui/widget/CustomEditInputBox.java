/*
 * Wraps a TextInputLayout and its EditText, inflated from a configurable layout, into one
 * FrameLayout whose underline is the EditText's bottom compound drawable. processViews reads the
 * styleable, inflates the views and applies the hint, input type, line, length and IME settings;
 * initListener then chains the focus and text watchers. The underline tracks three states: red
 * while an error shows, the focus drawable while focused, and grey otherwise. Any text change
 * clears the error. Outside focus and text listeners are called after the box updates itself, and
 * an only-jump mode makes the box a tappable, non-editable field.
 */
package com.selritix.jollychic.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;

public class CustomEditInputBox extends FrameLayout{
    private OnFocusChangeListenerForInputBox mFocusChangeListener;
    private TextWatcherForInputBox mTextWatcherForInputBox;
    private View.OnFocusChangeListener mOriginalFocusChangeListener;
    private TextInputLayout tilEdit;
    private EditText etEdit;
    @LayoutRes
    private int mLayoutResId;
    @DrawableRes
    private int mFocusBottomDrawableResId;
    @DrawableRes
    private int mBottomDrawableResId;
    /**
     * These hold the start, top and end drawables last passed to
     * setCompoundDrawablesRelativeWithIntrinsicBounds. The bottom one is not stored but is
     * recomputed from error and focus state each time.
     */
    @DrawableRes
    private int mStartDrawableResId,mTopDrawableResId,mEndDrawableResId;

    //是否单纯作为文字Text显示
    private boolean mIsOnlyJump;
    private boolean mIsErrorViewShowing;

    /**
     * When false, the hint goes on the EditText itself and the TextInputLayout's floating hint is
     * turned off.
     */
    private boolean hintEnable;

    public CustomEditInputBox(Context context){
        super(context);
    }

    public CustomEditInputBox(Context context, AttributeSet attrs){
        super(context, attrs);
        processViews(context, attrs);
        initListener();
    }

    public String getText(){
        return StringUtils2.trimToNull(etEdit.getText().toString());
    }

    public void setText(Object text){
        ViewUtils.setText(etEdit, text);
    }

    public void setHintText(String text){
        tilEdit.setHintEnabled(hintEnable);
        if(hintEnable){
            tilEdit.setHint(text);
        }else{
            etEdit.setHint(text);
        }
    }

    /**
     * Turns the error state on first if needed, which also switches the underline to red, then
     * sets the message on the TextInputLayout.
     */
    public void setError(CharSequence error){
        if(!mIsErrorViewShowing){
            setErrorEnabled(true);
        }
        tilEdit.setError(error);
    }

    public void setErrorEnabled(boolean enabled){
        setErrorEnabled(enabled,mStartDrawableResId,mTopDrawableResId,mEndDrawableResId, 0);
    }

    /**
     * A bottomStart of 0 means the underline is chosen from state: red when enabling the error,
     * otherwise grey in only-jump mode or without focus, and the focus drawable when focused. For
     * example, clearing the error while the field has focus gives mFocusBottomDrawableResId, which
     * is div_edit_rect_black_default unless the styleable supplies one.
     */
    public void setErrorEnabled(boolean enabled, @DrawableRes int startStart, @DrawableRes int start, @DrawableRes int end, @DrawableRes int bottomStart){
        mIsErrorViewShowing = enabled;
        tilEdit.setErrorEnabled(enabled);

        if(bottomStart == 0){
            if(enabled){
                bottomStart = R.drawable.div_edit_rect_red_default;
            }else{
                if(mIsOnlyJump || !etEdit.hasFocus()){
                    bottomStart = mBottomDrawableResId;
                }else {
                    bottomStart = mFocusBottomDrawableResId;
                }
            }
        }

        setCompoundDrawablesRelativeWithIntrinsicBounds(startStart, start, end, bottomStart);
    }

    /**
     * The four ids go to the EditText as its start, top, end and bottom drawables, where 0 means
     * no drawable. Only the first three are remembered, so a later focus or error change replaces
     * a custom bottom drawable.
     */
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes int startStart, @DrawableRes int start, @DrawableRes int end, @DrawableRes int bottomStart){
        mStartDrawableResId = startStart;
        mTopDrawableResId = start;
        mEndDrawableResId = end;
        etEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(startStart,start,end,bottomStart);
    }

    public boolean isErrorViewSHowing(){
        return mIsErrorViewShowing;
    }

    public void setFocusChangeListener(OnFocusChangeListenerForInputBox listener){
        this.mFocusChangeListener = listener;
    }

    public void setTextWatcherForInputBox(TextWatcherForInputBox listener){
        this.mTextWatcherForInputBox = listener;
    }

    /**
     * Pair this with addTextChangedListener. Removing the watcher lets text be set without
     * clearing the error or notifying the outside watcher. Adding it again while it is still
     * attached registers it twice, and every callback then repeats.
     */
    public void removeTextChangedListener(){
        if(mTextWatcher != null){
            etEdit.removeTextChangedListener(mTextWatcher);
        }
    }

    public void addTextChangedListener(){
        if(mTextWatcher != null){
            etEdit.addTextChangedListener(mTextWatcher);
        }
    }

    public EditText getEditText(){
        return etEdit;
    }

    /**
     * This is a one-way switch, since no method here sets mIsOnlyJump back to false. With the
     * EditText disabled and unfocusable, and onInterceptTouchEvent returning true, touches reach
     * this FrameLayout, so a click listener set on the box handles them.
     */
    public void setIsOnlyJump(){
        mIsOnlyJump = true;
        etEdit.setEnabled(false);
        etEdit.setFocusable(false);
    }


    /** 最大行数 */
    public void setMaxLine(int maxLine){
        // A value of 1 switches to single-line mode; any other value turns that mode off and caps
        // the line count.
        if(maxLine == 1){
            etEdit.setSingleLine(true);
        }else{
            etEdit.setSingleLine(false);
            etEdit.setMaxLines(maxLine);
        }

    }

    /** 输入文字长度限制 */
    public void setLimitEditView(int maxLength){
        // Replaces every existing input filter with this one length filter.
        etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**设置输入类型 */
    public void setEditType(int editType){
        etEdit.setInputType(editType);
    }

    /**设置键盘图标 */
    public void setImeOption(int imeType){
        etEdit.setImeOptions(imeType);
    }

    //################################### private object #######################################//

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsOnlyJump;
    }

    private void initViews(Context context){
        @SuppressLint("InflateParams")
        ViewGroup vInputBox = (ViewGroup) LayoutInflater.from(context).inflate(mLayoutResId, null);
        tilEdit = (TextInputLayout) vInputBox.findViewById(R.id.til_custom_input_box);
        etEdit = tilEdit.getEditText();
        // The inner field takes the id this box was declared with, which the super constructor has
        // already read from XML.
        etEdit.setId(getId());
        BusinessLanguage.changeGravity4RTL(etEdit);
        addView(vInputBox);
    }

    private void processViews(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditInputBox);
        // The layout id must be read and initViews run before any setter below, because each
        // setter touches tilEdit or etEdit. A replacement layout needs a TextInputLayout with id
        // til_custom_input_box that holds an EditText.
        mLayoutResId = typedArray.getResourceId(5, R.layout.layout_custom_input_box);
        initViews(context);
        // This is read before the hint so that setHintText knows where to put it.
        hintEnable = typedArray.getBoolean(1, true);
        if(typedArray.hasValue(2)) {
            setHintText(typedArray.getString(2));
        }
        if(typedArray.hasValue(4)) {
            setEditType(typedArray.getInt(4,0));
        }
        if(typedArray.hasValue(7)) {
            setMaxLine(typedArray.getInt(7,1));
        }
        if(typedArray.hasValue(6)) {
            setLimitEditView(typedArray.getInt(6,0));
        }
        if(typedArray.hasValue(3)) {
            setImeOption(typedArray.getInt(3,0));
        }

        mFocusBottomDrawableResId = typedArray.getResourceId(0, R.drawable.div_edit_rect_black_default);
        // The unfocused underline is fixed grey; only the focused one comes from the styleable.
        mBottomDrawableResId = R.drawable.div_edit_rect_grey_default;

        typedArray.recycle();
    }

    private void initListener(){
        // Any focus listener the EditText already had is kept and called first from the wrapper,
        // since setOnFocusChangeListener replaces rather than adds.
        mOriginalFocusChangeListener = etEdit.getOnFocusChangeListener();
        etEdit.setOnFocusChangeListener(mOnFocusChangeListener);
        etEdit.addTextChangedListener(mTextWatcher);
    }

    private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if(mOriginalFocusChangeListener != null){
                mOriginalFocusChangeListener.onFocusChange(view,hasFocus);
            }
            changeDrawableForFocus(hasFocus);
            if(mFocusChangeListener != null){
                mFocusChangeListener.onFocusChange(view,hasFocus);
            }
        }
    };

    private void changeDrawableForFocus(boolean hasFocus){
        // Error state wins over focus, so a focused field with an error still shows the red
        // underline.
        if(hasFocus && !mIsErrorViewShowing){
            setCompoundDrawablesRelativeWithIntrinsicBounds(mStartDrawableResId,mTopDrawableResId,mEndDrawableResId,mFocusBottomDrawableResId);
        }else{
            setCompoundDrawablesRelativeWithIntrinsicBounds(mStartDrawableResId,mTopDrawableResId,mEndDrawableResId
                    ,mIsErrorViewShowing ? R.drawable.div_edit_rect_red_default : mBottomDrawableResId);
        }
    }

    public void setTextInputPaddingRelative(int start,int top,int end,int bottom){
        tilEdit.setPaddingRelative(start,top,end,bottom);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A failed restore is logged and reported as an analytics event instead of crashing, and
        // the box keeps whatever state it had.
        try{
            super.onRestoreInstanceState(state);
        }catch(Exception e){
            ToolException.printStackTrace(CustomEditInputBox.class.getSimpleName(), e);
            ToolsGA.sendEvent("Test", "CustomEditInputBoxRestoreException", "CustomEditInputBox");
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(mTextWatcherForInputBox != null){
                mTextWatcherForInputBox.beforeTextChanged(s,start,count,after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text change clears the error, including one made through setText, unless the
            // watcher was removed first.
            if(mIsErrorViewShowing){
                setErrorEnabled(false);
            }
            if(mTextWatcherForInputBox != null){
                mTextWatcherForInputBox.onTextChanged(s,start,before,count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mTextWatcherForInputBox != null){
                mTextWatcherForInputBox.afterTextChanged(s);
            }
        }
    };

    //################################### inner interface ######################################//
    public interface OnFocusChangeListenerForInputBox{
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface TextWatcherForInputBox{
        void beforeTextChanged(CharSequence s, int start,
                               int count, int after);

        void onTextChanged(CharSequence s, int start,
                           int before, int count);

        void afterTextChanged(Editable s);
    }
}
