// Stand-in for Twitter Kit's User model (not served by any registry).
package com.twitter.sdk.android.core.models;

public class User {

    public final String idStr;
    public final String name;
    public final String email;

    public User(long id, String name, String email) {
        this.idStr = String.valueOf(id);
        this.name = name;
        this.email = email;
    }
}
