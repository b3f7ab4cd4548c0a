/*
 * On each new messaging token, starts an asynchronous token report; the token argument itself is
 * not passed on.
 */
package com.selritix.jollychic.common.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.selritix.jollychic.ui.account.notification.FcmTokenReporter;

public class FireBaseIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        new FcmTokenReporter().registerFcmTokenAsync();
    }
}
