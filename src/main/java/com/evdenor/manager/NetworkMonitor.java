package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Reusable instance to handle network connectivity
 */
enum NetworkMonitor {
	INSTANCE;

	private Context context;
	private List<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();

	/**
	 * @param context Application context
	 **/
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Adds a listener instance to the set of listeners
	 * @param listener Listener instance registering for connectivity change updates
	 */
	void addListener(ConnectivityListener listener) {
		listeners.add(listener);
	}

	/**
	 * @return {@code true} if network connected else {@code false}
	 */
	public boolean isNetworkConnected() {
		boolean isConnected = false;
		// Without setContext every check reports disconnected.
		if (context == null) {
			Logger.warn("PIOCM hIC Context missing.. call init");
			return isConnected;
		}

		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Below API 21 getAllNetworkInfo is used; newer levels go through getAllNetworks and
		// per-network info.
		if (Build.VERSION.SDK_INT < 21) {
			NetworkInfo info[] =  connectivityManager.getAllNetworkInfo();
			if (info != null) {
				for (NetworkInfo networkinfo : info) {
					Logger.verbose("PIOCM hIC network: " + networkinfo.toString());
					// Connecting counts as connected, so this can be true before traffic is
					// possible.
					if (networkinfo.isConnectedOrConnecting()) {
						isConnected = true;
						break;
					}
				}
			}
		} else {
			Network[] networks = connectivityManager.getAllNetworks();
			if(networks != null) {
				for (Network network : networks) {
					NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
					if (networkInfo != null) {
						Logger.verbose("PIOCM hIC network: " + networkInfo.toString());
						if (networkInfo.isConnectedOrConnecting()) {
							isConnected = true;
							break;
						}
					}
				}
			}
		}

		Logger.verbose("PIOCM hIC " + isConnected);
		return isConnected;
	}

	/**
	 * Notifies all listeners of the current connectivity state
	 * @param intent Network state change intent
	 */
	public void onReceive(Intent intent) {
		// The intent is ignored; state is re-queried, and every listener gets the same result.
		boolean isConnected = this.isNetworkConnected();

		if (listeners != null) {
			for (ConnectivityListener listener : listeners) {
				listener.onConnectivityChanged(isConnected);
			}
		}
	}
}
