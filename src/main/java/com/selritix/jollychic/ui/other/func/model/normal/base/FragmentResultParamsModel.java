/*
 * Bundles the values that describe a fragment result: request and response codes, an int flag, the
 * previous view's name and an optional Bundle of results. Every setter returns this so that calls
 * can be chained, for example new
 * FragmentResultParamsModel(name).setRequestCode(1).setResponseCode(2).
 */
package com.selritix.jollychic.ui.other.func.model.normal.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

public class FragmentResultParamsModel {

    /**
     * requestCode, responseCode and flag all stay 0 until their setters are called.
     */
    private int requestCode;

    private int responseCode;

    private int flag;

    private String previousViewName;

    private Bundle result;

    public FragmentResultParamsModel(@NonNull String previousViewName) {
        // The empty-name check runs only in debug builds. In release builds an empty or null name
        // is stored without complaint, and setPreviousViewName never checks again.
        if (ToolApp.getEnvHome().isDebug() && (TextUtils.isEmpty(previousViewName))) {
            ToolException.throwIllegalStateExceptionError("BaseFragmentResultParamsModel构造函数", "previousViewName值为kong");
        }

        this.previousViewName = previousViewName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public FragmentResultParamsModel setRequestCode(int requestCode) {
        this.requestCode = requestCode;

        return this;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public FragmentResultParamsModel setResponseCode(int responseCode) {
        this.responseCode = responseCode;

        return this;
    }

    public int getFlag() {
        return flag;
    }

    public FragmentResultParamsModel setFlag(int flag) {
        this.flag = flag;

        return this;
    }

    public String getPreviousViewName() {
        return previousViewName;
    }

    public FragmentResultParamsModel setPreviousViewName(String previousViewName) {
        this.previousViewName = previousViewName;

        return this;
    }

    /**
     * Stays null until setResult is called, and setResult accepts null as well.
     */
    @Nullable
    public Bundle getResult() {
        return result;
    }

    public FragmentResultParamsModel setResult(Bundle result) {
        this.result = result;

        return this;
    }

}
