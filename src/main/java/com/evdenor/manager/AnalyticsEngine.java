/*
 * A single shared instance collects key/value context from registered providers, keeps tracking
 * identifiers in a preference store, and sends engagement or conversion reports through
 * RequestManager. reportConversionDetails picks the engagement path for actions 1 and 2 and the
 * conversion path for every other code. The chosen dump method refills the shared params map, and
 * buildExtraPayload extends it and turns it into a query string sent as the "payload" body entry.
 * As a StringCallback for both RequestManager and WebLinkRequest, onSuccess parses the JSON reply,
 * stores _ei_, _ri_, max-age and a timestamp, opens any deep or web link, and then calls each
 * entry of callbacks. init must run first, because it sets the context, preference store, request
 * manager and link tracker that the other methods dereference.
 */
package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evdenor.manager.image.ResultListener;

import org.json.JSONObject;

/**
 * Internal class for engagement and conversion tracking
 */
enum AnalyticsEngine implements StringCallback
{
    INSTANCE;
    private Context context;
    private PersistenceManager preferenceStore;
    /**
     * Scratch map shared by the dump methods and buildExtraPayload: a dump clears and refills it,
     * then buildExtraPayload adds to it and serializes it, so the two must run in that order
     * within one report.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Filled with the default providers by init only while the list is still empty.
     */
    private List<ContextProvider> contextProviders = new ArrayList<>();
    private List<ResultListener> callbacks = new ArrayList<>();

    private WebLinkRequest linkTracker;
    private RequestManager requestManager;

    /**
     * Order matters: context must be set before addDefaultContextProviders, which only warns and
     * adds nothing when context is null.
     */
    void init(Context context)
    {
        this.context = context;
        this.preferenceStore = new PersistenceManager(context);
        // Keeps a repeated init from adding the same default providers a second time.
        if(contextProviders.isEmpty())
            addDefaultContextProviders();

        // do network initialization
        this.requestManager = RequestManager.getInstance();
        requestManager.init(this.context);
        // Registers this object for request results; RequestManager skips a listener it already
        // holds, so calling init again does not double the onSuccess calls.
        requestManager.addListener(this);

        linkTracker = WebLinkRequest.getInstance();
        linkTracker.init(this.context);
    }

    private void addDefaultContextProviders()
    {
        if(context == null)
            Logger.warn("PIOEngM rCP Context missing.. call init");
        else {
            ConfigManager configMgr = ConfigManager.INSTANCE;
            contextProviders.add(configMgr);
            DeviceParamsProvider deviceProvider = DeviceParamsProvider.INSTANCE;
            contextProviders.add(deviceProvider);
        }
    }

    /**
     * Builds the parameter set for an engagement report. ENGAGEMENT context is merged from each
     * provider in list order, so for a key two providers share, the later provider's value wins.
     */
    void dumpEngagementContext()
    {
        // clear old params
        if( params != null )
            params.clear();

        Logger.verbose("PIOEngM pED dumping contexts..");
        for(ContextProvider provider : contextProviders )
        {
            Map<String, String> values = provider.getContext(ContextType.ENGAGEMENT);
            if( values == null )
                continue;

            PushUtils.dumpMap(values);
            params.putAll(values);
        }

        // add bi and ci
        Logger.verbose("PIOEngM pED "+getBi()+getCi());
        params.put("bi",getBi());
        params.put("ci",getCi());
        // Overwrites the stored bi and ci with null once they have been copied into params, so
        // each stored value goes out with only this engagement report.
        setBi(null);
        setCi(null);
    }

    /**
     * Builds the parameter set for a conversion report: CONVERSION context from each provider,
     * then the email fields when hasEmailIdAndRequestId is true, then caller payload entries for
     * keys not yet present.
     */
    void dumpConversionContext(int action,Map<String,String> payload,boolean hasEmailIdAndRequestId){
        Logger.verbose("PIOEngM pCD");

        // clear old params
        if( params != null )
            params.clear();
        else
           params = new HashMap<>();


        Logger.verbose("PIOEngM pCD dumping contexts..");
        for(ContextProvider provider : contextProviders )
        {
            Map<String, String> values = provider.getContext(ContextType.CONVERSION);
            if( values == null )
                continue;

            PushUtils.dumpMap(values);
            params.putAll(values);
        }

        // Get Action Name for Action Code
        String actionName = getActionName(action);

        // conversion_type is the action name, so it is null for codes outside 1 to 7.
        if (hasEmailIdAndRequestId) {
            params.put("conversion_type", actionName);
            params.put("_ri_", getRequestId());
            params.put("_ei_", getEmailId());
            params.put("_nt_", getNotificationType());
        }
        if(payload != null) {
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                // Payload entries never overwrite provider or email values; for example, with
                // params already holding "a", a payload {"a":"2","b":"3"} adds only b=3.
                if(!params.containsKey(entry.getKey()))
                    params.put(entry.getKey(), entry.getValue()); }
        }

        PushUtils.dumpMap(params);
    }

    /**
     * track engagement event
     */
    void reportConversion(int action, String campaignId) {
        reportConversionDetails(action, campaignId, null, null);
    }

    /**
     * report custom conversion details
     */
    void reportConversionDetails(int action, String campaignId, String details, Map<String,String> payload) {
        // For actions 1 and 2 hasEmailIdAndRequestId stays unassigned; it is only read in the
        // default branch, and the comparison on requestType below is false for engagement.
        RequestType requestType;
        boolean hasEmailIdAndRequestId;
        switch (action) {
            case 1:
            case 2:
                dumpEngagementContext();
                requestType = RequestType.TYPE_ENGAGEMENT;
                break;

            default:

                // The email conversion path needs both a stored _ri_ and a stored _ei_; if either
                // is empty the report is a plain conversion.
                hasEmailIdAndRequestId = !TextUtils.isEmpty(getRequestId()) && !TextUtils.isEmpty(getEmailId()) ? true : false;
                if(hasEmailIdAndRequestId)
                    requestType = RequestType.TYPE_EMAIL_CONVERSION;
                else
                    requestType = RequestType.TYPE_CONVERSION;
                dumpConversionContext(action,payload,hasEmailIdAndRequestId);
                break;
        }

        // The last argument is true only for an email conversion, which leaves the ei and m keys
        // out of the payload.
        String extra = buildExtraPayload(action, campaignId, details, requestType == RequestType.TYPE_EMAIL_CONVERSION);
        Logger.verbose("PIOEngM tE extra: " + extra);
        // A null or empty payload, returned when no reference or ids exist, means no request is
        // sent at all.
        if (!TextUtils.isEmpty(extra)) {
            Map<String, String> body = new HashMap<>();
            body.put("payload", extra);
            // The body holds only the "payload" entry; RequestManager adds the HTTP fields to this
            // same map.
            requestManager.sendRequest(body, requestType);
        }
    }

    /**
     * Returns the query string for a report, or null when there is no campaignId, no stored event
     * id, and no stored _ri_ or _ei_. The stored event id stands in for an empty campaignId. For
     * example, action 3 with campaignId "c1" adds ei=c1 and m=iap to params before serializing.
     */
    private String buildExtraPayload(int action, String campaignId, String details, boolean hasEmailIdAndRequestId)
    {
        String result = null;
        HashMap<String, String> map = new HashMap<>();
        String code = "ei";
        String reference = TextUtils.isEmpty(campaignId) ? getEventId() : campaignId;
        // validate if reference is available
        if(TextUtils.isEmpty(reference) && TextUtils.isEmpty(getRequestId()) && TextUtils.isEmpty(getEmailId())) {
            Logger.info("PIOEngM bE "+(hasEmailIdAndRequestId?"conversion":"engagement")+"not reported. '_ei_/_ri_/ei' missing");
            return result;
        }

        // Email conversions identify themselves through _ri_ and _ei_ in params, so ei and m are
        // added only for the other report types.
        if(!hasEmailIdAndRequestId) {
            map.put(code, reference);
            // add action
            if(action == 6 && !TextUtils.isEmpty(details))
                map.put("m", details);
            else
                map.put("m", getActionName(action));
        }

        // add defaultValues
        if( this.params != null )
            this.params.putAll(map);

        result = PushUtils.toUrlQuery(this.params, hasEmailIdAndRequestId);
        return result;
    }

    private String getActionName(int action)
    {
        // Maps action codes 1 to 7 to their names, for example 7 to "purchase"; any other code,
        // such as 0, yields null.
        String name = action == 1?"launch":
                action == 2?"active":
                        action == 3?"iap":
                                action == 4?"premium":
                                        action == 5?"social":
                                                action == 6?"other":
                                                        action == 7?"purchase":
                                                                null;
        return name;
    }

    private void storeEventId(String eventId)
    {
        // An empty id is ignored, so the previously stored event id stays in place.
        if(!TextUtils.isEmpty(eventId))
            preferenceStore.putString("evdenor_eid",eventId);
    }

    String getEventId()
    {
        return preferenceStore.getString("evdenor_eid");
    }

    void setBi(String bi){
        preferenceStore.putString("bi",bi);
    }

    String getBi()
    {
        return preferenceStore.getString("bi");
    }

    void setCi(String ci){
        preferenceStore.putString("ci",ci);
    }

    String getCi()
    {
        return preferenceStore.getString("ci");
    }


    /**
     * A notification carrying an event id starts a new attribution. The id is stored as the event
     * id and as _nt_, and the previous _ri_, _ei_, max-age and timestamp are cleared. Conversions
     * after this take the non-email path until a link response stores new ids.
     */
    void handleNotificationIntent(Intent intent){
        if(intent!=null && intent.hasExtra(EvdeNorManager.eventIdKey))
        {
            String eventId = intent.getStringExtra(EvdeNorManager.eventIdKey);
            storeEventId(eventId);
            // _nt_ receives the same value as the event id, even when it is empty, whereas
            // storeEventId skips empty ids.
            saveNotificationType(eventId);
            //Clear Previous data
            saveRequestId(null);
            saveEmailId(null);
            saveMaxAge(-1);
            setEventTimestamp(null);
        }
    }

    /**
     * Handles success from both RequestManager and WebLinkRequest.
     */
    @Override
    public void onSuccess(String message) {
        String eventId = null;
        String requestId = null;
        long maxAge = -1;
        Logger.debug("PIOEngM oS "+message);
        //Remove the listener
        if(linkTracker != null)
            linkTracker.removeListener(this);

        if(TextUtils.isEmpty(message) == false){
            try {
                JSONObject jsonObject = new JSONObject(message);
                eventId = PushUtils.optString(jsonObject, "_ei_");
                requestId =  PushUtils.optString(jsonObject, "_ri_");
                Logger.verbose("PIOEngM oS ri: "+requestId+", ei: "+eventId+", nt: "+getNotificationType());
                // max-age is stored even when the ids are missing, with -1 when the key is absent.
                maxAge =  jsonObject.optLong("max-age", -1);

                //Save Max Age
                saveMaxAge(maxAge);
                Logger.verbose("PIOEngM oS Max-age :"+maxAge);
                //Save event id and request id
                if (TextUtils.isEmpty(eventId) == false && TextUtils.isEmpty(requestId) == false) {


                    boolean emailIdSaved = saveEmailId(eventId);
                    boolean requestIdSaved = saveRequestId(requestId);
                    Logger.verbose("PIOEngM oS res1: "+emailIdSaved+", res2: "+requestIdSaved);
                    //Save Notification Type
                    saveNotificationType(null);

                    //Save TimeStamp
                    setEventTimestamp(PushUtils.currentDateString("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                    Logger.verbose("PIOEngM oS TimeStamp : "+getEventTimestamp());

                }

                String deepLink =  PushUtils.optString(jsonObject, "mobileDeepLinkUrl");
                String webLink =  PushUtils.optString(jsonObject, "webLinkUrl");
                Logger.verbose("PIOEngM oS Deeplink: "+deepLink+", Weblink: "+webLink);
                // A deep link takes priority; the web link opens only when no deep link is
                // present.
                if(TextUtils.isEmpty(deepLink) == false){
                    openUrl(deepLink);
                }else if(TextUtils.isEmpty(webLink) == false){
                    openUrl(webLink);
                }
            }catch (Exception e){
                Logger.verbose("PIOEngM oS error parsing E2A JSON");
                Logger.debug("PIOEngM oS "+e.getMessage());
            }
        }

        if(callbacks != null)
        {
            // Each entry gets onComplete whether or not the body parsed.
            for (ResultListener listener: callbacks)
                listener.onComplete();
        }
    }

    /**
     * Failure also unregisters from the link tracker and passes the message to each entry's
     * onResult.
     */
    @Override
    public void onFailure(String message) {
        Logger.warn("PIOEngM oF "+message);
        //Remove listener from WeblinkRequest
        if(linkTracker != null)
            linkTracker.removeListener(this);

        if(callbacks != null)
        {
            for (ResultListener listener: callbacks)
                listener.onResult(message);
        }
    }

    protected boolean saveRequestId(String requestId){
        // Returns whatever the preference store reports for the write.
        return preferenceStore.putString("_ri_", requestId);
    }

    public String getRequestId(){
        Logger.verbose("PIOEngM gERI _ri_: "+preferenceStore.getString("_ri_"));
        return preferenceStore.getString("_ri_");
    }

    protected boolean saveEmailId(String eventID){
       return preferenceStore.putString("_ei_", eventID);
    }

    public String getEmailId(){
        Logger.verbose("PIOEngM gEEI _ei_: "+preferenceStore.getString("_ei_"));
        return preferenceStore.getString("_ei_");
    }

    public void saveNotificationType(String eventId){
        // Writes the given value under _nt_; null clears it.
        preferenceStore.putString("_nt_", eventId);

    }

    public String getNotificationType(){
        return preferenceStore.getString("_nt_");
    }

    /**
     * Requires init, since linkTracker is set there. The listener is added before resolving, so
     * the result reaches onSuccess or onFailure, which remove it again.
     */
    public void trackLink(String url){
        //Add listener to get callbacks
        linkTracker.addListener(this);
        linkTracker.resolveUrl(url);
    }

    public void saveMaxAge(long maxage){
        preferenceStore.putLong("max-age", maxage);
    }

    public void setEventTimestamp(String timeStamp){
        preferenceStore.putString("_ets_", timeStamp);
    }

    public String getEventTimestamp(){
        return preferenceStore.getString("_ets_");
    }

    /**
     * Only URIs whose path contains "/pub/acc" or "/pub/cc" are tracked, and the full URI string
     * is passed on. For example, "/pub/cc/x" is tracked and "/home" is ignored.
     */
    public void handleLinkIntent(Intent intent) {
        if(intent != null) {
            Uri uri = intent.getData();
            Logger.debug("PIOEngM tEC uri: " + uri);
            if (uri != null) {
                String urlPath = uri.getPath();
                Logger.debug("PIOEngM tEC uri path: " + urlPath);
                if (TextUtils.isEmpty(urlPath) == false) {
                    if (urlPath.contains("/pub/acc") || urlPath.contains("/pub/cc")) {
                        trackLink(uri.toString());
                    }
                }
            }
        }
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the stored context need not be an Activity; SINGLE_TOP and
        // CLEAR_TOP reuse an existing instance of the target activity rather than stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_RETAIN_IN_RECENTS exists only from API 21, so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
        }
        try {
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            Logger.error("Incorrect URI: " + url);
            Logger.debug("PIOEngM oU No application found to handle "+url);
            Logger.debug("PIOEngM oU "+e.getMessage());
        }
    }
}
