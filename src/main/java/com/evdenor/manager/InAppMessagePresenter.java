package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evdenor.manager.iam.IamMessage;
import com.evdenor.manager.iam.IamStyle;
import com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity;

import java.net.URL;

/**
 * Shows in-app messages at once if the app is open, or after launching it if it is closed.
 */
class InAppMessagePresenter {

	private Context context;

	public InAppMessagePresenter(Context context) {
		Logger.verbose("PIOCP init");
		this.context = context;
	}

	protected void showMessage(IamMessage pio) {
		showMessageView(pio.getContent(), pio.getUrl(), pio.getStyle());
	}

	/**
	 * Shows the in-app message.
	 *
	 * When the application is closed it is launched first and the
	 * message is shown once it is open.
	 * @param content  message content text
	 * @param url  message returnUrl
	 * @param style  IAMStyle
	 */
	protected void showMessageView(String content, URL url,
			IamStyle style) {
		Logger.verbose("PIOCP showMessageView: " + content + ", " +
				url + ", " + style);

		// PIOApplication tracks the application state; it must be
		// declared in the Manifest
		PIOApplication application = PIOApplication.getInstance();
		if (application == null) {
			Logger.error("PIOCP sMV Unable to display IAM");
			Logger.error("PIOCP sMV Have you declared " +
					"`com.evdenor.manager.PIOApplication` in the Manifest?");
			return;
		}
		PIOApplication.ActivityState appStatus = application.getAggregateState();
		Logger.verbose("PIOCP App Status: " + appStatus);
		// If the app is closed and there is no launch intent, the message is dropped silently.
		if (appStatus.equals(PIOApplication.ActivityState.CLOSED)) {
			// Launch the app
			Intent launchIntent =
					context.getPackageManager().getLaunchIntentForPackage(
					context.getPackageName());
			if (launchIntent != null) {
				launchIntent.setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				context.startActivity(launchIntent);

				// Launch the IAM after a delay
				DelayedLaunchTask task = new DelayedLaunchTask(
						content, url, style);
				// Runs in the background so the wait for the app to open does not block the
				// caller.
				task.execute( );
			}
		} else {
 			Intent starter = new Intent(context,
 					EvdeNorMessageViewActivity.class);
 			starter.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
 					Intent.FLAG_ACTIVITY_NEW_TASK |
 					Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
 			starter.putExtra("content", content);
 			starter.putExtra("url", (url != null ? url.toString() : null));
 			// style must be non-null here or toString throws.
 			starter.putExtra("type", style.toString());

 			try {
 				context.startActivity(starter);
 			} catch (ActivityNotFoundException e) {
 				Logger.error(e.getMessage());
 				Logger.error("Have you declared " +
 						"`com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity` " +
 						"Activity in the Manifest?");
 			}
		}
	}

	/**
	 * Waits until the application is open and then launches the
	 * in-app message after a short delay.
	 */
	private class DelayedLaunchTask extends AsyncTask<Void, Void, Void> {
		private String content;
		private URL url;
		private IamStyle type;

		DelayedLaunchTask(String content, URL url, IamStyle type) {
			super( );
			this.content = content;
			this.url = url;
			this.type = type;
		}

		/**
		 * Waits until the application is open.
		 * Cancel task after wait succeeds or after application went
		 * missing.
		 *
		 * @param v  no params
		 * @return <code>null</code>
		 */
		@Override
		protected Void doInBackground(Void... v) {
			// Polls without sleeping until the app is OPEN or its instance disappears; either way
			// it ends by cancelling.
			while (!isCancelled( )) {
				PIOApplication application =
						PIOApplication.getInstance();
				if (application == null) {
					cancel(true);
					break;
				}
				if (application.getAggregateState( )
						.equals(PIOApplication.ActivityState.OPEN)) {
					try {
						synchronized(this){
							// Three-second pause after the app opens before the message is shown.
							wait(3000);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Cancelling, not returning, is what leads to onCancelled and the launch;
					// onPostExecute does nothing.
					cancel(true);
				}
			}

			return null;
		}

		/**
		 * Posts an intent to start
		 * {@link com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity}
		 * with the in-app message.
		 */
		@Override
		protected void onCancelled( ) {
			Logger.verbose("PIOActDT launching IAM container...");
			Intent starter = new Intent(context,
					EvdeNorMessageViewActivity.class);
			starter.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			starter.putExtra("content", content);
			starter.putExtra("url", (url != null ? url.toString() : null));
			starter.putExtra("type", type.toString());

			try {
				context.startActivity(starter);
			} catch (ActivityNotFoundException e) {
				Logger.error(e.getMessage());
				Logger.error("Have you declared " +
						"`com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity` " +
						"Activity in the Manifest?");
			}
		}

		/**
		 * No-op
		 * @param v  void
		 */
		@Override
		protected void onPostExecute(Void v) {
		}
	}

}
