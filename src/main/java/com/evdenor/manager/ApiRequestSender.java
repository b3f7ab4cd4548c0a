/*
 * Sends one API request by putting the parameters and a result receiver into an intent and
 * enqueuing it as work for PIOAPIConnectorService. The caller's listener is attached to that
 * receiver, which is built with a Handler bound to the main looper.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;

import java.util.HashMap;
import java.util.Map;

final class ApiRequestSender {

    public void sendRequest(Context context, Map<String, String> parameters, ResponseHandler resultListener) {

        PushUtils.dumpMap(parameters);

        PIOAPIResultReceiver resultReceiver = new PIOAPIResultReceiver(new Handler(Looper.getMainLooper()));
        resultReceiver.setResultListener(resultListener);

        // Copied into a HashMap because Intent.putExtra needs a Serializable value and the Map
        // interface is not one. Later changes to the caller's map do not reach the request.
        HashMap<String, String> requestParams = new HashMap<String, String>(parameters);

        Intent postEventIntent = new Intent(context, PIOAPIConnectorService.class);
        postEventIntent.putExtra("requestParams", requestParams);
        postEventIntent.putExtra("resultReceiver", resultReceiver);
        postEventIntent.setClassName(context, PIOAPIConnectorService.class.getName());


        JobIntentService.enqueueWork(context, PIOAPIConnectorService.class, 3000, postEventIntent);

    }
}
