/*
 * Collects details of the device's SIM subscriptions into a flat map with string keys. Active
 * subscriptions from SubscriptionManager are written first, keyed by a short prefix plus the SIM
 * slot index, and each one's ICC ID joined to its number is remembered. Subscriptions reported
 * only by getAllSubscriptionInfoList, reached through reflection, are then added under separate
 * prefixes with a running counter. All values except roaming go through NetworkUtils.putValue with
 * the privateAppInstall flag, and the returned map may be empty or partial but is never null.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

class SimInfoCollector {
    private static final String logTag = TrustLog.getTag(SimInfoCollector.class);

    /**
     * SubscriptionManager needs API 22. The runtime check below returns an empty map on older
     * platforms, and a missing phone-state capability does the same.
     */
    @TargetApi(22)
    @Nonnull
    static HashMap getSimInfo(Context context, boolean privateAppInstall) {
        HashMap map = new HashMap();

        if (Config2.SdkLevels.CURRENT.apiLevel < 22) {
            return map;
        }

        if (!Config2.Capabilities.hasPhoneStateAccess()) return map;

        // Holds the ICC ID joined to the number for each active subscription, used later to skip
        // those entries when walking the full list; a null part is joined as the text null.
        List<String> subKeys = new ArrayList<>();

        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        if (subscriptionManager != null) {
            try {
                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                        // Keys carry the slot index; for example, a SIM in slot 1 gives cna1,
                        // dna1, ssa1, na1, ca1 and ra1.
                        String index = String.valueOf(subscriptionInfo.getSimSlotIndex());
                        NetworkUtils.putValue(subscriptionInfo.getCarrierName().toString(),
                                privateAppInstall,
                                "cna".concat(index),
                                map);

                        NetworkUtils.putValue(subscriptionInfo.getDisplayName().toString(),
                                privateAppInstall,
                                "dna".concat(index),
                                map);

                        // String.valueOf turns a null ICC ID into the text null instead of passing
                        // null on.
                        NetworkUtils.putValue(String.valueOf(subscriptionInfo.getIccId()),
                                privateAppInstall,
                                "ssa".concat(index),
                                map);

                        NetworkUtils.putValue(subscriptionInfo.getNumber(),
                                privateAppInstall,
                                "na".concat(index),
                                map);

                        NetworkUtils.putValue(subscriptionInfo.getCountryIso(),
                                privateAppInstall,
                                "ca".concat(index),
                                map);

                        // Roaming is stored with map.put directly, not through putValue, so
                        // privateAppInstall does not change it. A value of 0 reads as disabled and
                        // any other value as enabled.
                        map.put("ra".concat(index), subscriptionInfo.getDataRoaming() == 0 ? "disabled" : "enabled");

                        subKeys.add(subscriptionInfo.getIccId() + subscriptionInfo.getNumber());
                    }
                }


                // the reflection method is used to identify inactive SIM cards not in the active list
                Method m = ReflectionBase.findMethod(SubscriptionManager.class, "getAllSubscriptionInfoList");
                // When the method is not found, only active subscriptions are reported.
                if (m != null) {
                    Object ob = ReflectionBase.invokeMethod(subscriptionManager, m);
                    if (ob != null && ob instanceof List) {
                        @Nonnull List<SubscriptionInfo> subscriptionInfoList2 = (List<SubscriptionInfo>) ob;
                        int i = 0;
                        // The full list is walked only when there is no active list or the active
                        // list is shorter. For example, with one active SIM out of two known, the
                        // one missing from subKeys becomes cno0, dno0, sso0, no0, co0 and ro0. The
                        // counter i is independent of slot index and advances only for entries
                        // that are not skipped.
                        if (subscriptionInfoList == null || subscriptionInfoList.size() < subscriptionInfoList2.size()) {
                            for (SubscriptionInfo ss : subscriptionInfoList2) {
                                if (subKeys.contains(ss.getIccId() + ss.getNumber())) continue;
                                NetworkUtils.putValue(ss.getCarrierName().toString(),
                                        privateAppInstall,
                                        "cno".concat(String.valueOf(i)),
                                        map);

                                NetworkUtils.putValue(ss.getDisplayName().toString(),
                                        privateAppInstall,
                                        "dno".concat(String.valueOf(i)),
                                        map);

                                NetworkUtils.putValue(String.valueOf(ss.getIccId()),
                                        privateAppInstall,
                                        "sso".concat(String.valueOf(i)),
                                        map);

                                NetworkUtils.putValue(ss.getNumber(),
                                        privateAppInstall,
                                        "no".concat(String.valueOf(i)),
                                        map);

                                NetworkUtils.putValue(ss.getCountryIso(),
                                        privateAppInstall,
                                        "co".concat(String.valueOf(i)),
                                        map);

                                map.put("ro".concat(String.valueOf(i)), ss.getDataRoaming() == 0 ? "disabled" : "enabled");
                                i++;
                            }

                        }
                    }
                }


            } catch (SecurityException ignore) {
            } catch (Exception e) {
                // A SecurityException ends collection silently and other exceptions are logged at
                // debug level; in both cases, entries already put stay in the returned map.
                TrustLog.debug(logTag, e.toString());
            }
        }


        return map;
    }
}
