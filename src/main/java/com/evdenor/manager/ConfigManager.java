/*
 * Holds SDK configuration in a PersistenceManager and turns it into request URLs and small context
 * maps. init creates the storage and then calls loadConfigFile, which picks a JSON asset by the
 * stored notification service and hands it to parseConfig; parseConfig writes each field back
 * through the setters. Last, init caches the app label. getUrl assembles scheme, host, an optional
 * account token, a per-request path and the API key, and getMessageCenterUrl adds a query string
 * on top. A non-empty evdenor.server system property overrides the scheme and hosts each time they
 * are read, without touching storage.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * provides access to config
 */
public enum ConfigManager implements ContextProvider {

	INSTANCE;

	/**
	 * Compared with the int stored under "scheme"; getScheme's caller treats any value other than
	 * SCHEME_HTTP, including whatever storage returns when nothing was stored, as https.
	 */
	public static int SCHEME_HTTP = 1;
	public static int SCHEME_HTTPS = 2;

	/**
	 * Set by init; every getter and setter goes through it, so init must run before any of them.
	 */
	private PersistenceManager storage;

	private String appName;

	/**
	 * @param context
	 *            Application context
	 **/
	public void init(Context context) {
		// Storage must exist before loadConfigFile, because that method reads the stored
		// notification service and its parse writes through the setters.
		storage = new PersistenceManager(context);
		loadConfigFile(context);
		ApplicationInfo appInfo = context.getApplicationInfo();
		final PackageManager pm = context.getPackageManager();
		// Cached once; getAppName returns null until init has run.
		appName = pm.getApplicationLabel(appInfo).toString();
	}

	@Override
	public Map<String, String> getContext(ContextType contextType) {
		// Types other than REGISTER and CONVERSION leave the map null, so callers must handle a
		// null result.
		Map<String, String> map = null;
		switch (contextType) {
			case REGISTER :
				map = buildRegisterParams();
				break;
			case CONVERSION:
				map = buildConversionParams();
				break;
			default :
				// do nothing
		}
		return map;
	}

	private Map<String, String> buildRegisterParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("libv", getLibVersion());
		return map;
	}

	/**
	 * Values come straight from storage and the cached name, so any of them may be null before
	 * configuration.
	 */
	private Map<String, String> buildConversionParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("app_name", getAppName());
		map.put("evdenor_api_key", getApiKey());
		map.put("ri_app_id", getRiAppId());
		return map;
	}

	/**
	 * @return library version number
	 */
	public static String getLibVersion() {
		return "6.38";
	}

	/**
	 * @return human readable application name
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * Builds a request url for a given {@link RequestType}
	 * @param requestType Request types defined at {@link RequestType}
	 * @return request url
	 */
	public String getUrl(RequestType requestType) {
		// Null is the failure result: a null type, a missing account token for message center or
		// batch requests, or an empty API key all end here.
		String requestUrl = null;
		if(requestType== null) {
			return requestUrl;
		}

		Logger.verbose("PIOConfM gUFRT requestType: " + requestType);

		StringBuilder urlBuilder = new StringBuilder();

		// schema
		if(getScheme()==SCHEME_HTTP) {
			// With a server override the scheme comes from its prefix; otherwise it comes from the
			// stored int.
			urlBuilder.append("http://");
		} else {
			urlBuilder.append("https://");
		}

		// host
		String engagementHost = getEngagementHost();
		// Only engagement requests use the engagement host, and only when it is non-empty; with a
		// server override getEngagementHost returns null, so every request goes to the override
		// host.
		if(!TextUtils.isEmpty(engagementHost) && requestType.equals(RequestType.TYPE_ENGAGEMENT)) {
			// engagement requests use the engagement host when set
			urlBuilder.append(engagementHost);
		} else {
			// otherwise the api host
			urlBuilder.append(getApiHost());
		}
		urlBuilder.append("/");

		// token
		String accountToken = getAccountToken();
		if(!TextUtils.isEmpty(accountToken)) {
			urlBuilder.append("v2/");
			urlBuilder.append(accountToken);
			urlBuilder.append("/");
		} else if (requestType == RequestType.TYPE_MESSAGE_CENTER ||
				requestType == RequestType.TYPE_BATCH) {
			// for mc and batch requests, accountToken is required
			return requestUrl;
		}

		// path
		switch (requestType) {
			// Conversion and engagement share the "e/" path; types without a case add no segment,
			// so the key follows the host or token directly.
			case TYPE_REGISTER :
				urlBuilder.append("r/");
				break;
			case TYPE_UNREGISTER:
				urlBuilder.append("d/");
				break;
			case TYPE_ENGAGEMENT:
				urlBuilder.append("e/");
				break;
			case TYPE_CONVERSION:
				urlBuilder.append("e/");
				break;
			case TYPE_MESSAGE_CENTER :
				urlBuilder.append("i/");
				break;
			case TYPE_BATCH :
				urlBuilder.append("events/");
				break;
			case TYPE_CRASH_REPORT:
				urlBuilder.append("ce/");
				break;
			case TYPE_EMAIL_CONVERSION:
				// A stored conversion URL is returned as it is, skipping scheme, host, token and
				// API key; only an empty one falls back to the "e/" path.
				String conversionUrl = getConversionUrl();
				Logger.verbose("PIOConfM gUFRT conversion url: " +
						conversionUrl);
				if (TextUtils.isEmpty(conversionUrl)) {
					urlBuilder.append("e/");
				} else {
					return conversionUrl;
				}
				break;
			default :
				// do nothing
		}

		// api key
		if(!TextUtils.isEmpty(getApiKey())) {
			// Even with a valid path, an empty API key leaves requestUrl null, and callers such as
			// CrashReportRequestManager then skip sending.
			urlBuilder.append(getApiKey());
			Logger.verbose("PIOConfM gUFRT url: " + urlBuilder.toString());
			requestUrl =  urlBuilder.toString();
		}

		return requestUrl;
	}

	/**
	 * builds url for message center request
	 * @param requestType Request type for which url is requested
	 * @return request url
	 */
	public String getMessageCenterUrl(Context context, RequestType requestType) {
		// getUrl returns null for a null requestType, so this method returns before
		// requestType.equals is reached.
		String baseUrl = this.getUrl(requestType);
		if (TextUtils.isEmpty(baseUrl)) {
			// no base url
			return null;
		}

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(baseUrl);

		// add params for message center request
		if(requestType.equals(RequestType.TYPE_MESSAGE_CENTER)) {
			// Both providers are initialised with this context before the device and user ids are
			// read from them below.
			RegistrationDataProvider.INSTANCE.init(context);
			DeviceParamsProvider.INSTANCE.init(context);

			// add params
			urlBuilder.append("?");

			// add ver for api version
			urlBuilder.append("ver=2");
			urlBuilder.append("&");

			// add deviceid
			urlBuilder.append("deviceId=" + DeviceParamsProvider.INSTANCE.getDeviceId());

			// add userid
			String userId = RegistrationDataProvider.INSTANCE.getUserId();
			// userID is always sent, as an empty value when there is no user id; if UTF-8 encoding
			// failed, the raw id would be appended instead.
			if(TextUtils.isEmpty(userId)) {
				userId = "";
			} else {
				try {
					userId = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.debug("PIOConfM cMCU encoding error for " + userId);
					Logger.debug("PIOConfM cMCU error:  " + e.getMessage());
				}
			}
			urlBuilder.append("&userID=" + userId);

			// add verifiedUserId
			String verifiedUserId = RegistrationDataProvider.INSTANCE.getVerifiedUserId();
			// Unlike userID, verifiedUserId is left out entirely when it is empty.
			if (!TextUtils.isEmpty(verifiedUserId)) {
				try {
					verifiedUserId = URLEncoder.encode(verifiedUserId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				urlBuilder.append("&verifiedUserId=" + verifiedUserId);
			}

			// modifiedSince
			Date modifiedSince = MessageCenterManager.getInstance(context).getModifiedSince();
			if(modifiedSince != null) {
				// The date carries a zone offset and is URL-encoded, since a raw '+' would be read
				// as a space. A full query looks like
				// "?ver=2&deviceId=D&userID=a%40b&modifiedSince=...&inbox=".
				String date = PushUtils.formatDate(modifiedSince, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
				try {
					urlBuilder.append("&modifiedSince=" + URLEncoder.encode(date, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					Logger.debug("PIOConfM cMCU " + e.getMessage());
				}
			}

			// inbox is sent with an empty value
			urlBuilder.append("&inbox=");
		}

		Logger.verbose("PIOConfM cMCU url: " + urlBuilder.toString());
		// Other request types get the base URL back unchanged, with no query string.
		return urlBuilder.toString();
	}

	/**
	 * @return  Maximum file limit
	 */
	public int getMaxFileLimit() {
		// Same value of 10 that CrashLogger.handleException compares the trace-file count against,
		// though that method uses its own literal.
		return 10;
	}

	/**
	 * @return  Maximum number of request retries
	 */
	public int getMaxRetries() {
		return 2;
	}

	String getApiKey() {
		return storage.getString("apiKey");
	}

	String getAccountToken() {
		return storage.getString("accountToken");
	}

	String getProjectId() {
		return storage.getString("project_id");
	}

	/**
	 * Base URL ("http://host:port") set in the system property evdenor.server; when set it
	 * replaces the configured scheme, API host and engagement host.
	 */
	static String getServerOverride() {
		String server = System.getProperty("evdenor.server");
		return TextUtils.isEmpty(server) ? null : server.trim().replaceAll("/+$", "");
	}

	String getApiHost() {
		if (getServerOverride() != null) {
			return getServerOverride().replaceFirst("^[a-zA-Z]+://", "");
		}
		String apiHost = storage.getString("apiHost");
		if(TextUtils.isEmpty(apiHost)) {
			// Falls back to a built-in host when none was stored.
			apiHost = "api.evdenor.com";
		}
		return apiHost;
	}

	int getScheme() {
		if (getServerOverride() != null) {
			return getServerOverride().startsWith("http://") ? SCHEME_HTTP : SCHEME_HTTPS;
		}
		return storage.getInt("scheme");
	}

	String getEngagementHost() {
		if (getServerOverride() != null) {
			// Returning null here makes getUrl send engagement requests to the override host as
			// well.
			return null;
		}
		String host = storage.getString(("engagementHost"));
		return host;
	}

	/**
	 * @return notification service name
	 */
	public String getNotificationService() {
		return storage.getString("notification_service");
	}

	/**
	 * Helper method to parse the json object
	 * @param json  Json object to be parsed
	 * @param notificationService Notification service
	 */
	void parseConfig(JSONObject json, String notificationService) {
		final String KEY_EVDENOR = "evdenor";
		try {
			// The "evdenor" object is required, and so are apiHost and apiKey: getString throws on
			// a missing key, which ends parsing. Fields written before that point stay stored, and
			// the ones after it keep their old values.
			JSONObject evdenor = json.getJSONObject(KEY_EVDENOR);
			if (evdenor.has("scheme")) {
				String scheme = evdenor.getString("scheme");
				// Any value other than exactly "http" stores https; an absent key leaves the
				// stored scheme unchanged.
				if(scheme.equals("http")) {
					setScheme(SCHEME_HTTP);
				} else {
					setScheme(SCHEME_HTTPS);
				}
			}
			setApiHost(evdenor.getString("apiHost"));
			setApiKey(evdenor.getString("apiKey"));
			setAccountToken(PushUtils.optString(evdenor,
					"accountToken"));
			// engagementHost is stored as null when absent, which getUrl treats as unset.
			setEngagementHost(PushUtils.optStringOr(evdenor, "engagementHost", null));
			setRiAppId(PushUtils.optString(evdenor, "riAppId"));
			setConversionUrl(PushUtils.optString(evdenor, "conversionUrl"));
			// Only for the "GCM" service is a project id read from a second top-level object; if
			// that object or key is missing, the exception comes after every evdenor field is
			// already stored.
			if("GCM".equals(notificationService)) {
				setProjectId(json.getJSONObject("google").getString("projectId"));
			}
 		} catch(JSONException e) {
			Logger.debug(e.getMessage());
 		}
	}

	/**
	 * Loads config details from the given json and stores the project id
	 * @param json Json object
	 * @param notificationService Notification service
	 * @param projectId Project id
	 */
	public void loadConfig(JSONObject json, String notificationService, String projectId) {
		// The explicit projectId is written after parsing, so it replaces any project id that
		// parseConfig stored.
		parseConfig(json, notificationService);
		setProjectId(projectId);
	}

	void setAccountToken(String token) {
		storage.putString("accountToken", token);
	}

	void setApiKey(String apiKey) {
		storage.putString("apiKey", apiKey);
	}

	/**
	 * @param projectId Project id
	 */
	void setProjectId(String projectId) {
		storage.putString("project_id", projectId);
	}

	void setEngagementHost(String host) {
		storage.putString("engagementHost", host);
	}

	void setApiHost(String host) {
		storage.putString("apiHost", host);
	}

	void setScheme(int scheme) {
		storage.putInt("scheme", scheme);
	}

	/**
	 * @param notificationService Notification service
	 */
	void setNotificationService(String notificationService) {
		storage.putString("notification_service", notificationService);
	}

	/**
	 * @return {@code true} if location is enabled else false. Location feature is enabled by default
	 */
	boolean isLocationEnabled() {
		// Defaults to true when the key was never stored.
		return storage.getBooleanOrDefault("useLocation", true);
	}

	public void setConversionUrl(String url) {
		storage.putString("conversionUrl", url);
	}

	public void setRiAppId(String riAppId) {
		storage.putString("riAppId", riAppId);
	}

	public String getConversionUrl() {
		return storage.getString("conversionUrl");
	}

	public String getRiAppId() { return storage.getString("riAppId"); }

	/**
	 * Loads config json file
	 * @param context Application context
	 */
	void loadConfigFile(Context context) {
		String notNotificationService = getNotificationService();
		String configFilename = null;
		// Only "GCM" or "ADM", compared ignoring case, map to an asset name; any other or empty
		// service returns without loading anything.
		if (!TextUtils.isEmpty(notNotificationService)) {
			if (notNotificationService.equalsIgnoreCase("GCM")) {
				configFilename = "evdenor_config.json";
			} else if (notNotificationService.equalsIgnoreCase("ADM")) {
				configFilename = "evdenor_config_adm.json";
			}
		}

		if (configFilename ==  null) {
			return;
		}

		boolean isGcm = false;
		if (configFilename.equalsIgnoreCase("evdenor_config.json")) isGcm = true;
		String jsonStr = "";
		try {
			InputStream inputStream = context.getAssets().open(configFilename);

			InputStreamReader inputStreamReader =
					new InputStreamReader ( inputStream );

			BufferedReader reader = new BufferedReader(inputStreamReader);

			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are rejoined with "\n"; an empty asset returns before any parsing.
				jsonStr += line + "\n";
			}
			if (TextUtils.isEmpty(jsonStr)) {
				return;
			}

			JSONObject json = new JSONObject(jsonStr);
			// The GCM asset is parsed directly; the ADM path goes through loadConfig and passes
			// the value from readAdmApiKey as its third argument.
			if (isGcm) {
				parseConfig(json, notNotificationService);
			} else {
				// App is running on ADM
				loadConfig(json, notNotificationService, readAdmApiKey(context));
			}

			// Messages are fetched and stored crash logs sent only once the JSON text parsed.
			// parseConfig swallows its own field errors, so these calls still run when evdenor
			// fields are missing, but a malformed file skips them.
			MessageCenterManager.getInstance(context).fetchMessages();

			// send any crash logs stored
			CrashLogger.getInstance(context).sendCrashLogs();
		} catch(IOException ioe) {
			// Only a missing asset is logged; any other IOException is ignored silently.
			if (ioe instanceof FileNotFoundException) {
				if ("ADM".equals(notNotificationService)) {
					Logger.error(String.format(
							"Error reading local %s. Ensure that you have downloaded the %s from manage.push.io, and include it in your application assets.",
							configFilename, configFilename));
					Logger.error("Running on an ADM device with no evdenor_config_adm.json file." +
							" Attempting to load the GCM config. Pushes on an ADM device will not " +
							"work without a valid evdenor_config_adm.json file.");
				} else {
					Logger.warn(String.format(
							"Local %s not found. Ensure that you have downloaded the %s from manage.push.io, and include it in your application assets.",
							configFilename, configFilename));
					Logger.warn("You can also use `EvdeNorManager.configure( " +
							")` to configure the SDK");
				}
			}
		} catch(JSONException je) {
			// Logs the raw text read so far together with the parse error.
			Logger.debug(String.format("unable to parse json: \"%s\"", jsonStr), je);
		}
	}

	String readAdmApiKey(Context context) {
		String apiKey = null;
		try {
			InputStream inputStream = context.getAssets().open("api_key.txt");
			InputStreamReader inputStreamReader =
					new InputStreamReader(inputStream);
			BufferedReader reader = new BufferedReader(inputStreamReader);

			// Only the first line is read, so the key must sit on one line; a null from an empty
			// file becomes "" below.
			apiKey = reader.readLine();
		} catch (IOException e) {
			Logger.debug("Error reading ADM API key. Ensure that you have placed the key in a " +
				"file at 'assets/api_key.txt' with no spaces or line breaks", e);
		}

		// never return null
		return apiKey == null ? "" : apiKey;
	}

}
