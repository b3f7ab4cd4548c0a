/*
 * Wraps a FragmentResultParamsModel with an int show type and an optional array of BaseFragment
 * classes, so they travel as one value. The params and show type come in through the constructor,
 * while the class array stays null until setClearInnerFragmentClsArr is called.
 */
package com.selritix.jollychic.ui.other.func.model.normal.other;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

public class HomeContainerResultModel {

    private int showType;

    /**
     * The getter returns the stored array itself, so changes made through it are visible here.
     */
    private Class<? extends BaseFragment>[] clearInnerFragmentClsArr;

    private FragmentResultParamsModel fragmentResultParamsModel;

    public HomeContainerResultModel(@NonNull FragmentResultParamsModel fragmentResultParamsModel, int showType) {
        this.fragmentResultParamsModel = fragmentResultParamsModel;
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public FragmentResultParamsModel getFragmentResultParamsModel() {
        return fragmentResultParamsModel;
    }

    public void setFragmentResultParamsModel(FragmentResultParamsModel fragmentResultParamsModel) {
        this.fragmentResultParamsModel = fragmentResultParamsModel;
    }

    public Class<? extends BaseFragment>[] getClearInnerFragmentClsArr() {
        return clearInnerFragmentClsArr;
    }

    /**
     * SafeVarargs is allowed here only because the method is final. The varargs array is stored
     * directly, so a call with no arguments stores an empty array rather than null.
     */
    @SafeVarargs
    public final void setClearInnerFragmentClsArr(Class<? extends BaseFragment>... clearInnerFragmentClsArr) {
        this.clearInnerFragmentClsArr = clearInnerFragmentClsArr;
    }

}
