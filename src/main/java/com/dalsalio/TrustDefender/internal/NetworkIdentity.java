package com.dalsalio.TrustDefender.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/***
 * Internal class for handling network identifiers returned from the HashLookup info
 */
class NetworkIdentity {
	private static final String TAG = TrustLog.getTag(NetworkIdentity.class);

	@Nullable
	String sessionId = null;
	@Nullable
	String accountId = null;
	@Nullable
	String deviceToken = null;
	@Nullable
	String clientId = null;

	@Nullable
	String ipv4Names = null;
	@Nullable
	String ipv6Names = null;
	@Nullable
	String macNames = null;

	@Nullable
	String signature = null;

	/**
	 * Builds the sorted address and MAC lists once, preferring the interface info from HashLookup
	 * and falling back to enumerating interfaces only when that info is null or empty.
	 */
	NetworkIdentity() {
		// TreeMaps keep the joined strings in key order, so the same set of addresses always
		// yields the same text; a repeated address keeps the last interface name put for it.
		TreeMap<String, String> ipv4Map = new TreeMap<>();
		TreeMap<String, String> ipv6Map = new TreeMap<>();
		TreeMap<String, String> macMap = new TreeMap<>();

		final InterfaceInfo[] qInfo = HashLookup.getInstance().getInterfaceInfo();

		if (qInfo != null && qInfo.length > 0) {
			for (final InterfaceInfo info : qInfo) {
				// MAC addresses
				if (NetworkUtils.isUsableMac(info.macAddress)) {
					macMap.put(info.macAddress, info.interfaceName);
				}

				// IP addresses
				if (!info.interfaceName.startsWith("dummy") && info.addresses.length > 0) {
					for (final InetAddress inetAddress : info.addresses) {
						addAddress(inetAddress, info.interfaceName, ipv4Map, ipv6Map);
					}
				}
			}
		} else {
			// no interface info available, enumerate the network interfaces directly
			Enumeration<NetworkInterface> networkInterfaceEnumeration;
			try {
				networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
				if (networkInterfaceEnumeration != null) {
					while (networkInterfaceEnumeration.hasMoreElements()) {
						NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
						String interfaceName = networkInterface.getName();

						// MAC addresses
						byte[] macBytes = networkInterface.getHardwareAddress();
						if (macBytes != null) {
							String macAddress = NetworkUtils.formatMac(macBytes);
							if (NetworkUtils.isValidMac(macAddress)) {
								macMap.put(macAddress, interfaceName);
							}
						}

						// IP addresses
						if (!interfaceName.startsWith("dummy")) {
							Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
							while (inetAddresses.hasMoreElements()) {
								addAddress(inetAddresses.nextElement(), interfaceName, ipv4Map, ipv6Map);
							}
						}
					}
				}
			} catch (SocketException igbored) {
			}
		}

		// extract IP addresses and MAC address
		ipv4Names = NetworkUtils.joinEntries(ipv4Map);
		ipv6Names = NetworkUtils.joinEntries(ipv6Map);
		macNames = NetworkUtils.joinEntries(macMap);
	}

	static class InterfaceInfo {
		@Nonnull
		final String interfaceName;
		@Nullable
		final String macAddress;
		@Nonnull
		final InetAddress[] addresses;

		public InterfaceInfo(@Nonnull String interfaceName,
							 @Nullable String macAddress,
							 @Nonnull InetAddress[] addresses) {
			this.interfaceName = interfaceName;
			this.macAddress = macAddress;
			this.addresses = addresses;
		}
	}

	/**
	 * merges the NetworkIdentity properties with the the passed in properties.
	 *
	 * @param identity String array of properties ( accountId, sessionId, clientId, deviceToken )
	 * @return true if all properties have values, false otherwise
	 */
	final boolean mergeAll(@Nullable final String[] identity) {
		// Arrays shorter than four entries are ignored entirely, but the completeness check below
		// still runs.
		if (identity != null && identity.length >= 4) {
			// A field already set is never overwritten; only null fields take the incoming value,
			// and a null incoming value changes nothing.
			if ((accountId == null) && (identity[0] != null)) {
				accountId = identity[0];
			}
			if ((sessionId == null) && (identity[1] != null)) {
				sessionId = identity[1];
			}
			if ((clientId == null) && (identity[2] != null)) {
				clientId = identity[2];
			}
			if ((deviceToken == null) && (identity[3] != null)) {
				deviceToken = identity[3];
			}
		}
		// True only when all four identity fields are non-null, whether filled now or earlier.
		return !((accountId == null) || (sessionId == null) || (clientId == null) || (deviceToken == null));
	}

	/**
	 * Compares only the identity properties; the network names and the signature are not compared.
	 *
	 * @param identity object to compare
	 * @return true if equal, false otherwise
	 */
	@Override
	public boolean equals(@Nullable final Object identity) {
		if (identity != null && identity instanceof NetworkIdentity) {
			if (identity == this) {
				return true;
			}
			final NetworkIdentity id = (NetworkIdentity) identity;
			return ((sessionId != null && sessionId.equals(id.sessionId)) || (sessionId == null && id.sessionId == null)) &&
					((clientId != null && clientId.equals(id.clientId)) || (clientId == null && id.clientId == null)) &&
					((deviceToken != null && deviceToken.equals(id.deviceToken)) || (deviceToken == null && id.deviceToken == null)) &&
					((accountId != null && accountId.equals(id.accountId)) || (accountId == null && id.accountId == null));
		} else {
			return false;
		}
	}

	/**
	 * Add the IP address to the passed in ipv4Map or ipv6Map, skipping loopback addresses
	 * and stripping the scope suffix of IPv6 addresses.
	 */
	private static void addAddress(@Nonnull InetAddress inetAddress,
			@Nonnull String interfaceName,
			@Nonnull TreeMap<String, String> ipv4Map,
			@Nonnull TreeMap<String, String> ipv6Map) {
		// Loopback addresses are dropped for both families; addresses that are neither IPv4 nor
		// IPv6 are ignored too.
		if (!inetAddress.isLoopbackAddress()) {
			if (inetAddress instanceof Inet4Address) {
				ipv4Map.put(inetAddress.getHostAddress(), interfaceName);
			} else if (inetAddress instanceof Inet6Address) {
				String ipv6AddressString = inetAddress.getHostAddress();
				int scopeSep = ipv6AddressString.indexOf("%");
				// Only a '%' after the first character is treated as a scope suffix, so
				// "fe80::1%wlan0" is stored as "fe80::1"; stripping it lets the same address from
				// different scopes share one key.
				ipv6Map.put(scopeSep > 0 ? ipv6AddressString.substring(0, scopeSep) : ipv6AddressString, interfaceName);
			}
		}
	}

	/*
	 * Network connection types.
	 */
	enum ConnectionType {
		BLUETOOTH("bluetooth tethering"),
		CELLULAR("cellular"),
		MOBILE("mobile"),
		WIFI("wifi"),
		ETHERNET("ethernet");

		final String label;

		ConnectionType(final String label) {
			this.label = label;
		}
	}
}
