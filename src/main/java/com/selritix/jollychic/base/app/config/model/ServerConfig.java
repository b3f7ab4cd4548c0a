/*
 * Describes one server, plus the environment of the app that talks to it. The first group of
 * fields holds URL parts set through chained setters. getBaseUrl joins scheme, host, port and path
 * prefix into an API root unless a full base URL was set, and the home and web roots fall back
 * along the chain web, then home, then base. The second group holds the environment byte, which
 * drives the release, debug, test and dev checks and the default environment name. It also holds
 * switches, channels and third-party keys that are stored and read back unchanged.
 */
package com.selritix.jollychic.base.app.config.model;

import android.support.annotation.NonNull;

public class ServerConfig {
    private String host;
    /**
     * Starts true, so a server counts as usable until setEnabled(false) is called; isDisabled is
     * just the inverse.
     */
    private boolean enabled = true;
    /**
     * Read by both getType and getAppTypeId, so the two always return the same value.
     */
    private byte type;
    private String path;
    private String port;
    private String scheme;
    private String subdomain;
    private String domainSuffix;
    private String apiVersion;
    private String region;
    private String pathPrefix;
    private String queryTemplate;

    public String getHost() {
        return host;
    }

    public ServerConfig setHost(@NonNull String host) {
        this.host = host;
        return this;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * 此服务是否可用
     * */
    public boolean isEnabled() {
        return enabled;
    }

    public ServerConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public byte getType() {
        return type;
    }

    public ServerConfig setType(byte type) {
        this.type = type;
        return this;
    }

    public String getPath() {
        return path;
    }

    public ServerConfig setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    public String getPort() {
        return port;
    }

    public ServerConfig setPort(@NonNull String port) {
        this.port = port;
        return this;
    }

    public String getSchemePrefix() {
        // Joins the scheme with "://" as it stands; with no scheme set, the text begins with
        // "null", so set the scheme before building a URL from the host.
        return scheme + "://";
    }

    public ServerConfig setScheme(@NonNull String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public ServerConfig setSubdomain(@NonNull String subdomain) {
        this.subdomain = subdomain;
        return this;
    }

    public String getDomainSuffix() {
        return domainSuffix;
    }

    public ServerConfig setDomainSuffix(@NonNull String domainSuffix) {
        this.domainSuffix = domainSuffix;
        return this;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public ServerConfig setApiVersion(@NonNull String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public ServerConfig setRegion(@NonNull String region) {
        this.region = region;
        return this;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public ServerConfig setPathPrefix(@NonNull String pathPrefix) {
        this.pathPrefix = pathPrefix;
        return this;
    }

    public String getQueryTemplate() {
        return queryTemplate;
    }

    public ServerConfig setQueryTemplate(@NonNull String queryTemplate) {
        this.queryTemplate = queryTemplate;
        return this;
    }

    //==============================================================================================
    // Environment and endpoints of the running app. The application fills these from its settings,
    // so every host can point at whatever machine serves the app.

    /** Release build environment: errors are logged, not thrown. */
    public static final byte ENV_RELEASE = 0;
    /** Test environment: a release-like build talking to a test server. */
    public static final byte ENV_TEST = 1;
    /** Development environment: debug checks on, the API host may be changed in the app. */
    public static final byte ENV_DEV = 2;

    /**
     * Defaults to release, so a config that never calls setEnv reports isRelease true and isDebug
     * false.
     */
    private byte env = ENV_RELEASE;
    private String envName;
    private boolean logEnabled;
    private boolean trackingEnabled;
    private boolean crashReportEnabled;
    private String baseUrl;
    private String homeUrl;
    private String webBaseUrl;
    private String configUrl;
    private String reinstallUrl;
    private String appLinkPrefix;
    private String wrapperConfig;
    private String channel;
    private String appChannel;
    private String terminalType;
    private String tid;
    private String fcmSenderId;
    private String twitterConsumerKey;
    private String twitterConsumerSecret;
    private String appsFlyerDevKey;

    public ServerConfig setEnv(byte env) {
        this.env = env;
        return this;
    }

    public boolean isRelease() {
        // Only the exact ENV_RELEASE value counts as release; any other byte, including values
        // outside the three constants, makes isDebug true.
        return env == ENV_RELEASE;
    }

    /**
     * Every environment but release counts as debug.
     */
    public boolean isDebug() {
        return !isRelease();
    }

    public boolean isTestEnv() {
        return env == ENV_TEST;
    }

    public boolean isDevEnv() {
        return env == ENV_DEV;
    }

    public boolean isDebugEnv() {
        // Gives the same answer as isDebug, so both the test and dev environments return true.
        return isDebug();
    }

    /**
     * Name shown for the environment, e.g. in the about page; falls back to the env constant's name.
     */
    public String getEnvName() {
        // A name that was set explicitly wins. Otherwise the byte is mapped: ENV_DEV gives "dev",
        // ENV_TEST gives "test", and every other value, such as 5, gives "release" even though
        // isDebug is true for it.
        if (envName != null) {
            return envName;
        }
        return isDevEnv() ? "dev" : isTestEnv() ? "test" : "release";
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public ServerConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public ServerConfig setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        return this;
    }

    public ServerConfig setCrashReportEnabled(boolean crashReportEnabled) {
        this.crashReportEnabled = crashReportEnabled;
        return this;
    }

    /**
     * 应用类型 id (sent as appTypeId)
     */
    public byte getAppTypeId() {
        return type;
    }

    /**
     * API root, ending with "/": the one set, else scheme://host[:port]/[pathPrefix/].
     */
    public String getBaseUrl() {
        // A base URL set through setBaseUrl is returned exactly as given, with no trailing slash
        // added, and the parts below are not used.
        if (baseUrl != null) {
            return baseUrl;
        }
        // With no host there is nothing to build, so null comes back. getServerUrl, getHomeUrl and
        // getWebBaseUrl then also return null unless their own values are set.
        if (host == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(getSchemePrefix()).append(host);
        // An empty port string is treated like no port, so no ":" is added and the scheme's
        // default port applies.
        if (port != null && !port.isEmpty()) {
            url.append(':').append(port);
        }
        url.append('/');
        if (pathPrefix != null && !pathPrefix.isEmpty()) {
            url.append(pathPrefix);
            if (!pathPrefix.endsWith("/")) {
                url.append('/');
            }
        }
        return url.toString();
    }

    /**
     * Where this server is reached; same as {@link #getBaseUrl()}.
     */
    public String getServerUrl() {
        return getBaseUrl();
    }

    public ServerConfig setBaseUrl(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Root of the shop's web pages; the API root when none is set.
     */
    public String getHomeUrl() {
        // With no home URL set, this returns the API root, which may itself be the value built
        // from the host.
        return homeUrl != null ? homeUrl : getBaseUrl();
    }

    public ServerConfig setHomeUrl(@NonNull String homeUrl) {
        this.homeUrl = homeUrl;
        return this;
    }

    /**
     * Root of the H5 pages; the home url when none is set.
     */
    public String getWebBaseUrl() {
        // Resolves along web base, then home, then base URL, so setting only the host makes all
        // three roots the same string.
        return webBaseUrl != null ? webBaseUrl : getHomeUrl();
    }

    public ServerConfig setWebBaseUrl(@NonNull String webBaseUrl) {
        this.webBaseUrl = webBaseUrl;
        return this;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public ServerConfig setConfigUrl(@NonNull String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public String getReinstallUrl() {
        return reinstallUrl;
    }

    public ServerConfig setReinstallUrl(@NonNull String reinstallUrl) {
        this.reinstallUrl = reinstallUrl;
        return this;
    }

    /**
     * Scheme prefix of the app's own deep links; "" when unset.
     */
    public String getAppLinkPrefix() {
        // Never returns null, so callers can add a path to the result without checking it first.
        return appLinkPrefix == null ? "" : appLinkPrefix;
    }

    public String getWrapperConfig() {
        return wrapperConfig;
    }

    public ServerConfig setWrapperConfig(@NonNull String wrapperConfig) {
        this.wrapperConfig = wrapperConfig;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public ServerConfig setChannel(@NonNull String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Channel reported as appChannel; the channel when none is set.
     */
    public String getAppChannel() {
        // Falls back to channel, which is itself null when nothing was set, so the result can be
        // null.
        return appChannel != null ? appChannel : channel;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public ServerConfig setTerminalType(@NonNull String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public ServerConfig setTid(@NonNull String tid) {
        this.tid = tid;
        return this;
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }

    public ServerConfig setFcmSenderId(@NonNull String fcmSenderId) {
        this.fcmSenderId = fcmSenderId;
        return this;
    }

    public String getTwitterConsumerKey() {
        return twitterConsumerKey;
    }

    public String getTwitterConsumerSecret() {
        return twitterConsumerSecret;
    }

    public ServerConfig setTwitterConsumer(@NonNull String key, @NonNull String secret) {
        // Key and secret are set in one call, so the pair always changes together.
        this.twitterConsumerKey = key;
        this.twitterConsumerSecret = secret;
        return this;
    }

    public String getAppsFlyerDevKey() {
        return appsFlyerDevKey;
    }

    public ServerConfig setAppsFlyerDevKey(@NonNull String appsFlyerDevKey) {
        this.appsFlyerDevKey = appsFlyerDevKey;
        return this;
    }

}
