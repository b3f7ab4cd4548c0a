/*
 * Forwards an Intent to the given Context, so callers start an activity through one static call.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
	/**
	 * Activity跳转
	 */
	public static void startActivity(Context context, Intent intent) {

		context.startActivity(intent);
	}
}
