/*
 * Shows or hides the soft keyboard for a given EditText through InputMethodManager; both helpers
 * do nothing when either argument is null.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    //输入框获取焦点并显示软键盘
    public static void showKeyboard(EditText editText,Context context){
        if (editText==null || context==null) return;
        editText.requestFocus();
        InputMethodManager im= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //关闭软键盘
    public static void hideKeyboard(EditText editText,Context context){
        if (editText==null || context==null) return;
        InputMethodManager im= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the EditText's window, so the view must be attached for the hide
        // request to apply.
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
