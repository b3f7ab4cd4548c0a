/*
 * Turns a device-credential confirmation into a StrongAuth status. When a callback is given and
 * the keyguard service yields a confirm-credential intent, the callback launches that intent and
 * its activity result code is mapped to OK, cancelled or failed. Every other path reports that
 * strong auth is not possible.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.dalsalio.TrustDefender.StrongAuth;

import javax.annotation.Nullable;

class KeyguardAuthenticator
{
	@SuppressWarnings( "unused" )
	private static final String LOG_TAG = TrustLog.getTag( KeyguardAuthenticator.class );

	/**
	 * Get the status of the KeyguardAuthentication
	 */
	@TargetApi( 21 )
	static StrongAuth.AuthenticationStatus showCredentialPrompt( final Context applicationContext, final String title,
	 final String description, @Nullable final StrongAuth.StrongAuthCallback listener )
	{
		// Without a callback there is nothing to launch the intent, so the keyguard is never
		// queried.
		if ( listener == null )
		{
			return StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_NOT_POSSIBLE;
		}
		// Ask the keyguard for a confirm-credential intent
		final Object service = applicationContext.getSystemService( Context.KEYGUARD_SERVICE );
		if ( service != null && service instanceof KeyguardManager )
		{
			final KeyguardManager keyGuardManager = (KeyguardManager) service;
			final Intent intent = keyGuardManager.createConfirmDeviceCredentialIntent( title,
				description );
			// The keyguard returns no intent when the device has no secure lock screen, so there
			// is nothing to confirm.
			if ( intent == null )
			{
				return StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_NOT_POSSIBLE;
			}
			final int result = listener.callIntent( intent );
			// RESULT_OK (-1) maps to OK and RESULT_CANCELED (0) to cancelled. Any other code, such
			// as RESULT_FIRST_USER, counts as failed.
			return result == Activity.RESULT_OK ? StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_OK : result ==
			 Activity.RESULT_CANCELED ? StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_CANCELLED :
			 StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_FAILED;
		}
		else
		{
			return StrongAuth.AuthenticationStatus.THM_STRONG_AUTH_NOT_POSSIBLE;
		}
	}
}
