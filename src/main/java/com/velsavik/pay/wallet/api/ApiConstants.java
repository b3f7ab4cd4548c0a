/*
 * Wallet server host, with common. swapped for wallet. below API 21, and the wallet page base URL.
 */
package com.velsavik.pay.wallet.api;

public interface ApiConstants {
    String serverHost = HostUtil.fixHostForLegacyOs("https://common.shopwallet.example");

    String walletBaseUrl = serverHost + "/wallet/#/";
}
