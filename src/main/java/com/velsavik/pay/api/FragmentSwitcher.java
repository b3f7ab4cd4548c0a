/*
 * Swaps fragments inside one container of a FragmentActivity. The constructor commits the list's
 * first fragment at once, so the list must not be empty. switchFragment then builds a replace
 * transaction and either commits it or leaves it pending for commitTransaction.
 */
package com.velsavik.pay.api;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher 
{
	private final int REPLACE_MODE = 0;
	private final int ADD_MODE = 1;
	
	private FragmentActivity activity;
	private List<Fragment> fragments;
	private int containerId;
	private FragmentTransaction transaction;
	
	public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int fragmentContentId) 
	{
		this.fragments = fragments;
		this.activity = activity;
		containerId = fragmentContentId;
		transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.add(containerId, fragments.get(0));
		transaction.commit();
	}
	
	/**
	 * Returns 0 when committed now and 1 when pending; a second call before commitTransaction
	 * overwrites the pending transaction, which is then never committed.
	 */
	public int switchFragment(Fragment fragment, boolean commitImmediately)
	{
		transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(containerId, fragment);
		int tranMode;
		if( commitImmediately)
		{
			tranMode = REPLACE_MODE;
			commitTransaction();
		}
		else tranMode = ADD_MODE;
		
		return tranMode;
	}
	
	public void commitTransaction()
	{
		if( transaction != null ) transaction.commit();
	}
}
