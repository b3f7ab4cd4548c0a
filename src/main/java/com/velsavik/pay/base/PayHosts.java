/*
 * Resolves the pay and wallet base URLs afresh on each call, so a setter call or a changed system
 * property applies to the next lookup. The two volatile fields are the only state. Both public
 * lookups go through pick, each with its own field and property name.
 */
package com.velsavik.pay.base;

/**
 * Hosts the pay and wallet requests go to. A setting wins over the addresses written into the
 * code (the api and wallet host constants; BuildConfig.HOST and WalletHOST are never read): first
 * setHost/setWalletHost, then the system property "velsavik.pay.host" / "velsavik.pay.walletHost".
 */
public final class PayHosts {

    /**
     * Volatile, so a value set on one thread is seen by a lookup on another.
     */
    private static volatile String host;
    private static volatile String walletHost;

    private PayHosts() {
    }

    public static void setHost(String payHost) {
        host = payHost;
    }

    public static void setWalletHost(String walletHostUrl) {
        walletHost = walletHostUrl;
    }

    /**
     * The pay host setting, or the given fixed host when none is set.
     */
    public static String host(String fixedHost) {
        return pick(host, "velsavik.pay.host", fixedHost);
    }

    /**
     * The wallet host setting, or the given fixed host when none is set.
     */
    public static String walletHost(String fixedHost) {
        return pick(walletHost, "velsavik.pay.walletHost", fixedHost);
    }

    private static String pick(String set, String property, String fixedHost) {
        String value = set != null && !set.isEmpty() ? set : System.getProperty(property);
        if (value == null || value.isEmpty()) {
            return fixedHost;
        }
        // "http://host:port/" and "http://host:port" name the same base
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }
}
