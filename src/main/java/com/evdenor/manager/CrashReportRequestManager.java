/*
 * Lazily created singleton that posts crash-report JSON to the crash-report URL built by
 * ConfigManager, then passes the HTTP outcome to each registered StringCallback. init must run
 * before addListener, since init creates the listener list.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends crash reports to the server
 */
final class CrashReportRequestManager extends BaseRequest {
	private static CrashReportRequestManager instance;
	private List<StringCallback> listeners;

	private CrashReportRequestManager() {
		// no op
	}

	public static CrashReportRequestManager getInstance() {
		if(instance == null) {
			instance = new CrashReportRequestManager();
		}

		return instance;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		if (listeners == null) {
			listeners = new ArrayList<StringCallback>();
		}
	}

	void addListener(StringCallback stringCallback) {
		if (listeners == null) {
			Logger.warn("PIOCRReqM rCL call init first");
		} else if (!listeners.contains(stringCallback)) {
			listeners.add(stringCallback);
		}
	}

	void sendCrashReport(String payload) {
		String url = getUrl();
		Logger.debug("PIOCRReqM sCL Request Url: " + url);
		// An empty URL, for example when no API key is configured, drops the payload without
		// sending.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		// The request is described to dispatchRequest as a string map of URL, JSON content type,
		// POST method and body.
		Map<String, String> params = new HashMap<String, String>();
		params.put("httpRequestUrl", url);
		params.put("httpRequestContentType", "application/json");
		params.put("httpRequestType", "POST");
		params.put("payload", payload);

		dispatchRequest(params);
	}

	@Override
	protected String getUrl() {
		return ConfigManager.INSTANCE.getUrl(RequestType.TYPE_CRASH_REPORT);
	}

	@Override
	public void handleResponse(ServerResponse response) {
	  if(response != null && listeners != null) {
			for(StringCallback listener : listeners) {
				// Only status 200 or 202 counts as success; every listener receives the same body
				// on either path.
				if(response.getStatusCode() == 200 ||
						response.getStatusCode() == 202) {
		      Logger.debug("PIOCRReqM oS " + response.getBody());
		      listener.onSuccess(response.getBody());
		    } else {
		      Logger.warn("PIOCRReqM oF " + response.getBody());
		      listener.onFailure(response.getBody());
		    }
			}
    }
	}

	@Override
	public void onConnectivityChanged(boolean isConnected) {
		// no op
	}
}
