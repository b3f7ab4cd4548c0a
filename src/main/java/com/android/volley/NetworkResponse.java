package com.android.volley;

import java.util.Map;

/**
 * Data and headers returned from {@link Network#performRequest(com.android.volley.request.base.Request)}.
 */
public class NetworkResponse {
	/** The HTTP status code. */
	public final int statusCode;

	/** Raw data from this response. */
	public final byte[] data;

	/** Response headers. */
	public final Map<String, String> headers;

	/** Whether the content was not modified. */
	public final boolean notModified;

	/**
	 * The given array and map references are stored as-is, without copying.
	 */
	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
		this.notModified = notModified;
	}

	/**
	 * Shorthand for a fresh response: status 200 and notModified false.
	 */
	public NetworkResponse(byte[] data, Map<String, String> headers) {
		this(200, data, headers, false);
	}

}
