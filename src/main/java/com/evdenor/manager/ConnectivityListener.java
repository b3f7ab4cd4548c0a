package com.evdenor.manager;

/**
 * Represents interface defining connectivity change updates
 */
public interface ConnectivityListener {

	/**
	 * @param isConnected {@code true} if network is connected else {@code false}
	 */
	public void onConnectivityChanged(boolean isConnected);
}
