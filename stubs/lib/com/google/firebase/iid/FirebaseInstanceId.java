// Stand-in for Firebase's FirebaseInstanceId (not served by any registry; there is no Firebase
// service here): hands out a token made on this device, the same for one sender id and scope
// while the process lives.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String instanceId = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Token for the sender id and scope; IOException when no sender id is given. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        if (authorizedEntity == null || authorizedEntity.trim().isEmpty()) {
            throw new IOException("MISSING_SENDER_ID");
        }
        String key = authorizedEntity + "|" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = instanceId + ":" + UUID.nameUUIDFromBytes(key.getBytes("UTF-8")).toString().replace("-", "");
            tokens.put(key, token);
        }
        return token;
    }
}
