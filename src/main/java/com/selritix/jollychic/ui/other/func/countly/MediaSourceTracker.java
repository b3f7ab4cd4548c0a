/*
 * Tracks the acquisition source and campaign as pipe-separated strings, chooses which source to
 * keep by medium priority and lifetime, and reports both to CountlyAnalytics. The second field of
 * a source, lowercased, picks a medium model with a priority and a lifetime. The kept source and
 * its save time are persisted in UserPreferences. All state is static: initialize loads the stored
 * source and reports the cached campaign; updateSource reloads, replaces the source when the new
 * one ranks at least as high, and reports the campaign; checkSessionTimeout starts a direct
 * session once more than 30 seconds have passed since startSession.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.func.model.normal.BiMediaSourceModel;
import com.selritix.jollychic.ui.other.func.model.normal.BiSrcMediaModel;

import java.util.HashMap;

/**
 * Description：接收渠道管理
 */
public class MediaSourceTracker {
    private static HashMap<String, BiSrcMediaModel> mediaSourceMap;
    /**
     * Last source passed to sendSourceToBi; hasHigherPriority compares new sources against it.
     */
    private static String lastSource;
    private static String lastCampaignInfo;
    private static String uniqueId;
    private static long sessionStartTime;

    public static void initialize() {
        generateUniqueId();
        loadStoredSource();
        reportCachedSource();
    }

    /**
     * An expired session gets a new unique id and a direct campaign. In every case the stored
     * source is reloaded and the session time cleared, so a second call without startSession
     * cannot expire again.
     */
    public static void checkSessionTimeout() {
        if (isSessionExpired(sessionStartTime)) {
            CountlyAnalytics.getInstance().updateSession();

            //设置为直接来源
            generateUniqueId();
            sendCampaignToBi("(direct)|None|(unknown)|(not set)|(not set)|");
        }
        reloadSource();
        sessionStartTime = 0;
    }

    /**
     * Only a positive page count records the time; with 0 the timestamp keeps its old value, which
     * is 0 after checkSessionTimeout, so no timeout can fire.
     */
    public static void startSession(int visitedPageCount) {
        if (visitedPageCount > 0) {
            sessionStartTime = System.currentTimeMillis();
        }
    }

    /**
     * @param source 接收外界的渠道信息，并根据优先级选择最终的渠道
     */
    public static void updateSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            // Reloads first so lastSource holds the persisted source, or the default if it has
            // expired, before the priority comparison; the campaign is reported even when the
            // source is not replaced.
            reloadSource();
            saveIfHigherPriority(source);
            sendCampaignToBi(source);
        }
    }

    public static String getUniqueId() {
        return uniqueId == null ? generateUniqueId() : uniqueId;
    }

    /**
     * Takes the app's unique code without hyphens; it is regenerated on initialize and on each
     * session timeout.
     */
    private static String generateUniqueId() {
        uniqueId = ToolApp.getUniqueCode().replace("-", "");
        return uniqueId;
    }

    /**
     * A value of 0 means no session was started. Example: a start 31000 ms ago is expired, one
     * exactly 30000 ms ago is not.
     */
    private static boolean isSessionExpired(long lastSession) {
        return lastSession != 0 && (System.currentTimeMillis() - lastSession) > 30000L;
    }

    private static void reportCachedSource() {
        sendCampaignToBi(TextUtils.isEmpty(lastCampaignInfo) ? "(direct)|None|(unknown)|(not set)|(not set)|" : lastCampaignInfo);
    }

    private static void loadStoredSource() {
        sendSourceToBi(resolveSource(getStoredSource()));
    }

    private static void reloadSource() {
        loadStoredSource();
    }

    /**
     * An empty stored source, or one older than its medium's lifetime, is replaced by the direct
     * default, which is also persisted.
     */
    private static String resolveSource(String source) {
        if (TextUtils.isEmpty(source)) {
            source = useDefaultSource();
        } else if (isSourceExpired(source)) {
            source = useDefaultSource();
        }
        return source;
    }

    /**
     * sendSourceToBi sets lastSource to the default string, which is then saved with the current
     * time and returned.
     */
    private static String useDefaultSource() {
        sendSourceToBi("(direct)|None|(unknown)|(not set)|(not set)|");
        saveSourceTimestamp(lastSource);
        return lastSource;
    }

    /**
     * The none medium never expires. Example: a cpi source saved 91 days ago is older than 90 ×
     * 86400000 = 7776000000 ms and is expired.
     */
    private static boolean isSourceExpired(String source) {
        BiSrcMediaModel existingModel = getMediaModel(source);
        if ("none".equalsIgnoreCase(existingModel.getMedia())) {
            return false;
        }
        return (System.currentTimeMillis() - getSourceTimestamp()) >= existingModel.getExpiryTime();
    }

    private static void saveIfHigherPriority(String newSource) {
        if (hasHigherPriority(newSource, lastSource)) {
            sendSourceToBi(newSource);
            saveSourceTimestamp(newSource);
        }
    }

    private static boolean hasHigherPriority(String newS, String existS) {
        BiSrcMediaModel newModel = getMediaModel(newS);
        BiSrcMediaModel existingModel = getMediaModel(existS);
        // Uses >=, so an equal priority replaces the current source: email (2) replaces social
        // (2), while none (1) never replaces display (5).
        return newModel.getPriority() >= existingModel.getPriority();
    }

    private static String getStoredSource() {
        return UserPreferences.getInstance().getBiSrc();
    }

    private static void saveSourceTimestamp(String source) {
        UserPreferences.getInstance()
            .setBiSrc(source)
            .setBiSrcTime(System.currentTimeMillis())
            .commit();
    }

    private static long getSourceTimestamp() {
        return UserPreferences.getInstance().getBiSrcTime();
    }

    @NonNull
    private static BiSrcMediaModel getMediaModel(String source) {
        String medium;
        if (TextUtils.isEmpty(source)) {
            return getNoneModel();
        } else {
            String[] data = source.toLowerCase().split("\\|");
            if (data.length < 2 || TextUtils.isEmpty(data[1])) {
                return getNoneModel();
            }
            medium = data[1];
        }

        BiSrcMediaModel model = getMediaModels().get(medium);
        return (model == null) ? getNoneModel() : model;
    }

    @NonNull
    private static BiSrcMediaModel getNoneModel() {
        return getMediaModels().get("none");
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel> getMediaModels() {
        // An empty map is rebuilt as well, so getNoneModel finds the none entry.
        if (mediaSourceMap == null || mediaSourceMap.isEmpty()) {
            mediaSourceMap = createMediaModels();
        }
        return mediaSourceMap;
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel> createMediaModels() {
        // Lifetimes are in milliseconds: a week is 7 × 86400000, cpi lasts 90 days, affiliate 15
        // days, and none Long.MAX_VALUE.
        long oneWeek = 604800000L;
        long oneDay = 86400000L;
        BiSrcMediaModel display = new BiSrcMediaModel("display", (byte) 5, oneWeek);
        BiSrcMediaModel cpi = new BiSrcMediaModel("cpi", (byte) 4, 90 * oneDay);
        BiSrcMediaModel referral = new BiSrcMediaModel("referral", (byte) 3, oneWeek);
        BiSrcMediaModel social = new BiSrcMediaModel("social", (byte) 2, oneWeek);
        BiSrcMediaModel email = new BiSrcMediaModel("email", (byte) 2, oneWeek);
        BiSrcMediaModel affiliate = new BiSrcMediaModel("affiliate", (byte) 2, 15L * oneDay);
        BiSrcMediaModel none = new BiSrcMediaModel("none", (byte) 1, Long.MAX_VALUE);

        HashMap<String, BiSrcMediaModel> map = new HashMap<>(6);
        map.put(display.getMedia(), display);
        map.put(cpi.getMedia(), cpi);
        map.put(referral.getMedia(), referral);
        map.put(social.getMedia(), social);
        map.put(email.getMedia(), email);
        map.put(affiliate.getMedia(), affiliate);
        map.put(none.getMedia(), none);
        return map;
    }

    private static void sendSourceToBi(String source) {
        lastSource = source;

        BiMediaSourceModel model = parseMediaSource(source);
        CountlyAnalytics.getInstance().recordSource(model.getMedia(), model.getSource(), model.getCampaign());
    }

    private static void sendCampaignToBi(String campaignInfo) {
        lastCampaignInfo = campaignInfo;

        BiMediaSourceModel model = parseMediaSource(campaignInfo);
        CountlyAnalytics.getInstance().recordReferral(model.getMedia(), model.getSource(), model.getCampaign());
    }

    @NonNull
    private static BiMediaSourceModel parseMediaSource(String source) {
        String defData = "(direct)|None|(unknown)|(not set)|(not set)|";
        // Strings with fewer than three fields fall back to the direct default. String.split drops
        // trailing empty fields, so the default yields five fields, while "a|b|" yields two and is
        // replaced.
        String trueData = TextUtils.isEmpty(source) || (source.split("\\|").length < 3) ? defData : source;

        String[] data = trueData.split("\\|");
        return new BiMediaSourceModel(data[0], data[1], data[2]);
    }
}
