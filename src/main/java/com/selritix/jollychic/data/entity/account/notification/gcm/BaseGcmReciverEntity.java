/*
 * Plain data holder for the fields of a push message, with getters and setters and no behaviour of
 * its own. It relies on Java serialization instead of Parcel, so fields are stored by name and
 * their declaration order doesn't affect reading back, unlike the Parcelable beans. Every field is
 * a String, int or boolean, and these serialize with no extra code.
 */
package com.selritix.jollychic.data.entity.account.notification.gcm;

import java.io.Serializable;

/**
 * Function:GCM 推送消息
 * The "jolly" payload of a push message, parsed with fastjson; carried to screens as a Serializable
 * extra.
 */
public class BaseGcmReciverEntity implements Serializable {

    private String id;
    private String userId;
    private String deepLink;
    /**
     * Integer codes kept as received; this class does not interpret them or limit their range.
     */
    private int mainType;
    private String subType;
    private String title;
    private String showText;
    private String imgIcon;
    private int sound;
    private int vibrate;
    private String blaze;
    private boolean forceMsgPush;
    /**
     * Both flags default to false when the payload or a constructor leaves them unset.
     */
    private boolean responsys;

    public BaseGcmReciverEntity() {
    }

    /**
     * Fills only the id, user, deep link and the two type fields. Title, text, icon, sound,
     * vibrate, blaze and the two flags keep their defaults of null, 0 and false until their
     * setters are called.
     */
    public BaseGcmReciverEntity(String id, String userId, String deepLink, int mainType, String subType) {
        this.id = id;
        this.userId = userId;
        this.deepLink = deepLink;
        this.mainType = mainType;
        this.subType = subType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public String getBlaze() {
        return blaze;
    }

    public void setBlaze(String blaze) {
        this.blaze = blaze;
    }

    public boolean isForceMsgPush() {
        return forceMsgPush;
    }

    public void setForceMsgPush(boolean forceMsgPush) {
        this.forceMsgPush = forceMsgPush;
    }

    public boolean isResponsys() {
        return responsys;
    }

    public void setResponsys(boolean responsys) {
        this.responsys = responsys;
    }
}
