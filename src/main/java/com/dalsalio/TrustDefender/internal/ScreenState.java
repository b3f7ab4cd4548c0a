/*
 * Reports whether the device is interactive through PowerManager.isInteractive, and returns true
 * instead whenever hasPowerService is false, the API level is too low, the service is not a
 * PowerManager, or a call throws.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;

import javax.annotation.Nonnull;

class ScreenState {
	private final static String tag = TrustLog.getTag(ScreenState.class);
	
	@TargetApi(20)
	static boolean isInteractive2(@Nonnull Context context){
		if(!Config2.Capabilities.hasPowerService()) return true;
		
		// isInteractive exists only from API 20; a SecurityException is swallowed silently, while
		// any other exception is logged before falling back.
		if(Config2.SdkLevels.CURRENT.apiLevel >= Config2.SdkLevels.KITKAT_WATCH) try{
			Object powerMngr = context.getSystemService(Context.POWER_SERVICE);
			if(powerMngr != null && powerMngr instanceof PowerManager) 
				return ((PowerManager)powerMngr).isInteractive();
		}catch(SecurityException ex) {
		}catch(Exception ex){
			TrustLog.log(tag, ex.toString());
		}
		
		return true; // on any problem, just assume that the screen is on.
	}
}
