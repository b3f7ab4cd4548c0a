/*
 * Holds two string values of a push message and is passed around through Java serialization rather
 * than a Parcel.
 */
package com.selritix.jollychic.data.entity.account.notification.gcm;

import java.io.Serializable;

/**
 * Function:GCM 推送消息详情
 */

public class GcmDeepLinkEntity implements Serializable {

    private String any;
    private String login;

    public String getAny() {
        return any;
    }

    public void setAny(String any) {
        this.any = any;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
