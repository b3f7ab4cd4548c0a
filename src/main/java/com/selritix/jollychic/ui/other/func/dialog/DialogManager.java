/*
 * Holds a process-wide registry of the home container fragment, the fragment currently in front,
 * and the dialog fragments opened over them. Screens register dialogs with addDialog and
 * removeDialog. dismissAllDialogs closes every registered dialog that is still added, choosing
 * dismiss or dismissAllowingStateLoss by whether the current base fragment is resumed.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DialogManager {

    	private static DialogManager instance;

    	private HomeContainerFragment saleHomeFragment;
    	private BaseFragment          baseFragment;

    	private ArrayList<DialogFragment> dialogFragments;

    	private DialogManager() {}

    	/**
    	 * Synchronized so that concurrent first calls create only one instance.
    	 */
    	public static synchronized DialogManager getInstance() {
    		if (instance == null) {
    			instance = new DialogManager();
    		}
    		return instance;
    	}

    	public void initWithSaleHome(HomeContainerFragment saleHomeFragment) {
    		// A null argument is reported through ToolException; if that call returns, both fields
    		// keep their previous values.
    		if (saleHomeFragment == null) {
                ToolException.throwIllegalAccessError(DialogManager.class.getSimpleName(),
                    "init(BaseFragment) -> fragment==null ");
    			return;
    		}
    		this.baseFragment   = saleHomeFragment;
    		this.saleHomeFragment = saleHomeFragment;
    	}

    	public void changeFragment2(BaseFragment fragment) {
    		if (fragment == null) {
                ToolException.throwIllegalAccessError(DialogManager.class.getSimpleName(),
                    "changeFragment(BaseFragment) -> fragment==null");
    			return;
    		}
    		this.baseFragment = fragment;
    	}

    	@Nullable
	    public BaseFragment getBaseFragment() {
    		return baseFragment;
    	}

    	@Nullable
	    public HomeContainerFragment getSaleHomeFragment() {
    		return saleHomeFragment;
    	}

    	/****************************** 操作弹出式Fragment弹出框开始 ******************************/

    	/**
    	 * 添加弹出式对话框
    	 */
	    public boolean addDialog(DialogFragment dialogFragment) {
			// The list is created lazily on first add. Duplicates are allowed, and removeDialog
			// drops one occurrence per call.
			if (dialogFragments == null) {
				dialogFragments = new ArrayList<>(2);
			}
	    	return dialogFragments.add(dialogFragment);
	    }

    	/**
    	 * 移除弹出式对话框
    	 */
	    public boolean removeDialog(DialogFragment dialogFragment) {
	    	return dialogFragments != null && dialogFragments.remove(dialogFragment);
	    }

    	/**
    	 * 关闭所有Fragment弹出框
    	 */
	    public void dismissAllDialogs() {
        // Without a base fragment the method returns before clearing, so registered dialogs stay
        // in the list.
        if (ListUtils.size(dialogFragments) == 0 || getBaseFragment() == null) {
            return;
        }

			for (int i = 0; i < dialogFragments.size(); i++) {
				if (dialogFragments.get(i) == null || !dialogFragments.get(i).isAdded()) {
					continue;
				}
	            // dismiss fails once the host has saved its state, so a fragment that is not
	            // resumed uses dismissAllowingStateLoss instead.
	            if (getBaseFragment().isResumed()) {
					dialogFragments.get(i).dismiss();
				} else {
					dialogFragments.get(i).dismissAllowingStateLoss();
	            }
			}
	    	// Clears every entry, including the null or detached ones skipped above.
	    	ListUtils.clear(dialogFragments);
		}

    	/****************************** 操作弹出式Fragment弹出框结束 ******************************/

}
