/*
 * Records exceptions as JSON trace files in app storage and later uploads them in one batch.
 * handleException writes one "<uuid>.piotrace" file per exception, up to 10 files, each holding
 * the stack trace and selected context values. sendCrashLogs gathers device context, reads all
 * trace files into a single payload and hands it to CrashReportRequestManager. This class
 * registers itself as that manager's listener, so onSuccess deletes the trace files once the
 * server accepts the report. Both paths do nothing when the stored "crashLoggingEnabled" flag is
 * false.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CrashLogger implements StringCallback {

	/**
	 * Created lazily by getInstance; the Context passed on later calls is ignored.
	 */
	private static CrashLogger instance;
	/**
	 * Held weakly so the logger does not keep the context alive; it is assigned in the constructor
	 * before registerProviders checks it, so the provider list gets filled.
	 */
	private static WeakReference<Context> contextRef;

	private CrashReportRequestManager requestManager;
	private PersistenceManager storage;
	private List<ContextProvider> contextProviders;
	/**
	 * Reused map, cleared and refilled by each collectContextData call.
	 */
	private Map<String, String> contextData;

  /**
   * Matches only the ".piotrace" suffix that handleException writes.
   */
  private static final FilenameFilter TRACE_FILTER = new FilenameFilter() {
		@Override
    public boolean accept(File dir, String name) {
      return name.endsWith(".piotrace");
    }
  };

	private CrashLogger(Context context) {
		storage = new PersistenceManager(context);
		contextRef = new WeakReference<Context>(context);
		contextProviders = new ArrayList<ContextProvider>();
		registerProviders();

		requestManager = CrashReportRequestManager.getInstance();
		requestManager.init(context);
		// Registers for upload results; addListener ignores duplicates and relies on the init call
		// just above to have created its list.
		requestManager.addListener(this);
	}

	static CrashLogger getInstance(Context context) {
		if(instance == null) {
			instance = new CrashLogger(context);
		}
		return instance;
	}

	private void registerProviders() {
		// add providers as needed
		if(contextRef == null) {
			Logger.warn("PIOCLM rCP Context missing.. call init");
		} else {
			contextProviders.add(DeviceParamsProvider.INSTANCE);
		}
	}

	boolean isCrashLoggingEnabled() {
		// Enabled unless the flag has been stored as false.
		return storage.getBooleanOrDefault("crashLoggingEnabled", true);
	}

	void handleException(Exception exception, Thread thread) {
		if(!isCrashLoggingEnabled()) {
			Logger.debug("PIOCLM hE Crash logging feature disabled.");
			Logger.debug("PIOCLM hE Exception: " + exception.getMessage());
			return;
		}

		// Without a context, or with 10 or more trace files already present, the exception is not
		// stored; at 10 pending files an 11th crash is only printed.
		if (contextRef == null) {
			Logger.debug("PIOCLM hE Call init first.");

			return;
		} else if(getTraceFileCount() >= 10) {
			Logger.verbose("PIOCLM hE Max file limit reached. Ignoring the exception.");
			// respect the max file limit
			exception.printStackTrace();
			return;
		}

		StringWriter string = new StringWriter();
		exception.printStackTrace(new PrintWriter(string));

		// A random UUID names both the JSON record and its file, so each crash gets its own file.
		String crashId = UUID.randomUUID().toString();
		String stacktrace = string.toString();

		// create JSON obj
		JSONObject obj = new JSONObject();
		collectContextData();

		try {
			obj.put("crashId", crashId);
			obj.put("stackTrace", stacktrace);
			obj.put("sdkVer", EvdeNorManager.getVersion());

			// Only context keys that are present get copied, and the disk-space values are stored
			// as numbers rather than strings.
			if (contextData != null) {
				if (contextData.containsKey("appVer")) {
					obj.put("appVer", contextData.get("appVer"));
				}
				if (contextData.containsKey("osVer")) {
					obj.put("osVer", contextData.get("osVer"));
				}
				if (contextData.containsKey("freeDiskSpace")) {
					obj.put("freeDiskSpace", Integer.parseInt(contextData.get("freeDiskSpace")));
				}
				if (contextData.containsKey("availableDiskSpace")) {
					obj.put("availableDiskSpace", Integer.parseInt(contextData.get("availableDiskSpace")));
				}
			}

		} catch (JSONException e) {
			Logger.verbose("PIOCLM hE " + e.getMessage());
		}

		// write to file
		boolean result = storage.writeFile(contextRef, crashId + ".piotrace", obj.toString());
		// The write result is only logged, so a failed write loses that crash.
		Logger.verbose("PIOCLM wTF result: " + result);
	}

	private void collectContextData() {
		// collect context data from providers
		Logger.verbose("PIOCLM pCLD");
		if(contextData != null) {
			contextData.clear();
		} else {
			contextData = new HashMap<String, String>();
		}
		// pull context from parameter providers
		Logger.verbose("PIOCLM pCD dumping contexts..");
		// On duplicate keys, putAll lets later providers overwrite earlier ones; a provider that
		// returns null for CRASH_REPORT adds nothing.
		for(ContextProvider provider : contextProviders) {
			Map<String, String> providerData = provider.getContext(ContextType.CRASH_REPORT);
			if(providerData != null) {
				PushUtils.dumpMap(providerData);
				contextData.putAll(providerData);
			}
		}
	}

  private void deleteTraceFiles() {
    // Deletes every trace file present at the moment the success callback runs.
    String[] files = storage.listFiles(contextRef, TRACE_FILTER);

    if (files != null && files.length > 0) {
      Logger.debug("PIOCLM dCL Found " + files.length + " stacktrace(s)");

      for (String file : files) {
        try {
          if (contextRef != null) {
            Logger.debug("PIOCLM dCL Delete file: " + file);
            if(storage.deleteFile(contextRef, file)) {
							Logger.verbose("PIOCLM dCL " + file + " deleted successfully");
						} else {
							Logger.verbose("PIOCLM dCL Failed to delete file: " + file);
						}
          }
        } catch (Exception e) {
          Logger.verbose("PIOCLM dCL Failed to delete file: " + e.getMessage());
        }
      }
    }
  }

	private List<String> readTraceFiles() {
		List<String> traceFiles = new ArrayList<String>();
		String[] files = storage.listFiles(contextRef, TRACE_FILTER);
		if (files != null) {
			for (String file : files) {
				// Empty files are skipped; the rest are returned as raw JSON text and parsed in
				// sendCrashLogs.
				String fileContent = storage.readFile(contextRef, file);
				if (!TextUtils.isEmpty(fileContent)) {
					traceFiles.add(fileContent);
				} else {
					Logger.verbose("PIOCLM gST file: " + file +
							" is empty");
				}
			}
		}
		return traceFiles;
	}

	/**
	 * Preps the stacktraces and related data before sending to the
	 * server
	 */
	void sendCrashLogs() {
		// check whether crashlogging is enabled or not
		if(!isCrashLoggingEnabled()) {
			Logger.debug("PIOCLM sCL Crash logging feature disabled");
			return;
		}
		// read stacktraces and related data
		JSONObject payload = new JSONObject();

		collectContextData();

		if(contextData == null) {
			Logger.verbose("PIOCLM sCL no context provided");
			return;
		} else {
			try {
				// A missing rooted flag parses as false, and putOpt leaves out deviceId and model
				// when they are null. The payload looks like {"jailbroken-rooted":...,
				// "deviceId":..., "model":..., "crashLogs":[...]}.
				payload.putOpt("jailbroken-rooted", Boolean.parseBoolean(contextData.get("jailbroken-rooted")));
				payload.putOpt("deviceId", contextData.get("deviceId"));
				payload.putOpt("model", contextData.get("model"));

				JSONArray crashLogs = new JSONArray();
				List<String> traces = readTraceFiles();
				// With no readable trace files the method returns, so no request goes out for an
				// empty batch.
				if(traces != null && !traces.isEmpty()) {
					for (String trace : traces) {
						// A malformed trace file is skipped so the remaining ones are still sent.
						try {
							crashLogs.put(new JSONObject(trace));
						} catch (JSONException e) {
							Logger.verbose("PIOCLM sCL Skipping malformed trace: " + e.getMessage());
						}
					}
				} else {
					Logger.verbose("PIOCLM sCL No stacktraces found.");
					return;
				}
				// A batch whose traces were all malformed is still sent, with an empty crashLogs
				// array.
				payload.put("crashLogs", crashLogs);
			} catch (JSONException e) {
				Logger.verbose("PIOCLM sCL Error building JSON: " + e.getMessage());
			}

			// send the stacktrace data
			requestManager.sendCrashReport(payload.toString());
		}
	}

	int getTraceFileCount() {
		// Lists the directory on every call; handleException uses the count to enforce its file
		// limit.
		String[] files = storage.listFiles(contextRef, TRACE_FILTER);
		return (files != null ? files.length : 0);
	}

	@Override
	public void onSuccess(String data) {
    // Called by CrashReportRequestManager for HTTP 200 or 202 responses.
    Logger.debug("PIOCLM oS " + data);

		// delete the trace data
		deleteTraceFiles();
	}

	@Override
	public void onFailure(String data) {
		// On failure the trace files stay, so the next sendCrashLogs sends them again.
		Logger.debug("PIOCLM oF " + data);
	}
}
