/*
 * Static information page. It gives BaseFragment its layout, page code, screen name and log tag,
 * and sets up a toolbar whose left button uses the activity's titleLeftClickListener and whose
 * centre shows the intro title.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * "什么是身份证"页面
 */
public class IdNumberIntroFragment extends BaseFragment {

    /**
     * Built from the simple class name, so the tag follows a rename of the class.
     */
    private static final String logTag = "Jollychic:" + IdNumberIntroFragment.class.getSimpleName();

    /**
     * Sets no arguments; the page needs no input.
     */
    public static IdNumberIntroFragment newInstance() {
        return new IdNumberIntroFragment();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.id_number_intro_title, null);
    }

    @Override
    public short getPageCode() {
        return 62;
    }

    @Override
    public String getTagGAScreenName() {
        return "IdNumber";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_id_number_intro;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }
}
